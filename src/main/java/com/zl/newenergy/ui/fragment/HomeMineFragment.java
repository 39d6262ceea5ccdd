/*
 * Shows the profile summary of the member whose id is stored under "id": avatar, masked phone,
 * group label, balance, prepaid-card total, points and coupon count. All of these values are read
 * from SpUtils string preferences, and taps on the page open other screens. loadUserInfo fills
 * every view once. After that, onSharedPreferenceChanged repaints only the view whose key changed,
 * so the listener must stay registered from initView until onDetach. loadData posts the member id
 * to getMemberInfo and hands the result to LoadCallback on creation, on every onResume and on
 * pull-to-refresh. saveJsonToPrefs copies a JSON object's top-level fields into the same
 * preferences.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.AuthorityRecordActivity;
import com.zl.newenergy.ui.activity.AvoidPayActivity;
import com.zl.newenergy.ui.activity.CarListActivity;
import com.zl.newenergy.ui.activity.CollectActivity;
import com.zl.newenergy.ui.activity.CustomerRecordActivity;
import com.zl.newenergy.ui.activity.FeedbackNewActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.PersonHomeActivity;
import com.zl.newenergy.ui.activity.PrefetchCardActivity;
import com.zl.newenergy.ui.activity.SettingActivity;
import com.zl.newenergy.ui.activity.TicketActivity;
import com.zl.newenergy.ui.activity.WalletActivity;
import com.zl.newenergy.utils.WxShareUtil;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.DialUtil;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的Fragment
 */
public class HomeMineFragment extends CommonFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_car_type)
    ButtonBgUi mTvCarType;
    @BindView(R.id.tv_money)
    TextView  mTvMoney;
    @BindView(R.id.tv_phone_server)
    TextView  mTvPhoneServe;
    @BindView(R.id.tv_integral)
    TextView  mTvIntegral;
    @BindView(R.id.tv_prefetch_card)
    TextView  mTvPrefetchCard;
    @BindView(R.id.tv_discount_card)
    TextView  mTvDiscountCard;

    /**
     * Created in initView and unregistered in onDetach, so onDetach assumes initView has already
     * run.
     */
    private WxShareUtil shareUtil;     //微信的分享

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Loads the avatar URL stored under headPortrait, showing the default photo until the
        // image is ready and cropping it to a circle.
        ImageRequest<Drawable> imageRequest = ImageLoader.with(this)
                .load(SpUtils.getString("headPortrait", ""));
        imageRequest.placeholder(R.drawable.ic_default_photo);
        imageRequest.circleCrop();
        imageRequest.into(mIvPhoto);
        String phone = SpUtils.getString("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle four of eleven digits: 13812345678 becomes 138****5678. A value
            // with no run of eleven digits is shown unchanged, and 138123456789 has only its first
            // eleven digits rewritten, giving 138****56789.
            mTvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
        } else {
            mTvPhone.setText(phone);
        }

        String groupName = SpUtils.getString("groupName", "");
        // A missing value or the sentinel -1 hides the label. This method never sets it back to
        // VISIBLE; only onSharedPreferenceChanged does.
        if (!TextUtils.isEmpty(groupName) && !TextUtils.equals(groupName, "-1")) {
            mTvCarType.setText(groupName);
        } else {
            mTvCarType.setVisibility(View.GONE);
        }
        // Coupon count and points are shown as stored text, with 0 when the key is absent.
        mTvDiscountCard.setText(SpUtils.getString("couponSize", "0"));
        mTvIntegral.setText(SpUtils.getString("integralValue", "0"));
        // chargeBalance is held in hundredths and rounded half up to two places: 12345 becomes
        // 123.45, 5 becomes 0.05 and 12345.5 becomes 123.46. A stored value that is not a decimal
        // number makes the BigDecimal constructor throw NumberFormatException.
        mTvMoney.setText(String.format("可用余额  %s  元", new BigDecimal(SpUtils.getString("chargeBalance","0")).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        // Same hundredths conversion for the total prepaid-card balance, shown without the
        // surrounding text.
        mTvPrefetchCard.setText(new BigDecimal(SpUtils.getString("totalPrepayBalance", "0")).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        shareUtil = new WxShareUtil(activity);
        // Registering before the first load means any later write to these preference keys updates
        // the page without a manual redraw.
        SpUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
        loadUserInfo();
        loadData(false);
        mSwipe.setColorSchemeColors(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        // Only a user pull passes true, so only this path gives LoadCallback the refresh layout;
        // the loads from initView and onResume pass null instead.
        mSwipe.setOnRefreshListener(() -> loadData(true));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initView, so change callbacks stop once the fragment
        // leaves its activity.
        SpUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        shareUtil.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the page, so values changed on screens opened from here are
        // fetched again.
        loadData(false);
    }

    /**
     * Each branch checks the changed key on its own and redraws only its own view. Keys not listed
     * are ignored, and TextUtils.equals accepts a null key without throwing.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        //用户头像
        if (TextUtils.equals(key, "headPortrait")) {
            ImageRequest<Drawable> imageRequest = ImageLoader.with(this)
                    .load(SpUtils.getString("headPortrait", ""));
            imageRequest.placeholder(R.drawable.ic_default_photo);
            imageRequest.circleCrop();
            imageRequest.into(mIvPhoto);
        }
        //手机号码
        if (TextUtils.equals(key, "phone")) {
            String phone = SpUtils.getString("phone", "");
            if (!TextUtils.isEmpty(phone)) {
                mTvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
            } else {
                mTvPhone.setText(phone);
            }
        }
        //车型
        if (TextUtils.equals(key, "groupName")) {
            // Here a missing key defaults to -1 rather than empty, but both values hide the label.
            // A real name makes it visible again, undoing a hide from loadUserInfo or from an
            // earlier change.
            String groupName = SpUtils.getString("groupName", "-1");
            if (!TextUtils.isEmpty(groupName) && !TextUtils.equals("-1", groupName)) {
                mTvCarType.setText(groupName);
                if (mTvCarType.getVisibility() != View.VISIBLE)
                    mTvCarType.setVisibility(View.VISIBLE);
            } else {
                mTvCarType.setVisibility(View.GONE);
            }
        }
        //可用余额
        if (TextUtils.equals(key, "chargeBalance")) {
            // Same hundredths conversion as loadUserInfo: a stored 250 is shown as 2.50.
            mTvMoney.setText(String.format("可用余额  %s  元", new BigDecimal(SpUtils.getString("chargeBalance","0")).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        }
        //总预付卡余额
        if (TextUtils.equals(key, "totalPrepayBalance")) {
            mTvPrefetchCard.setText(new BigDecimal(SpUtils.getString("totalPrepayBalance","0")).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        //积分值
        if (TextUtils.equals(key, "integralValue")) {
            mTvIntegral.setText(SpUtils.getString("integralValue", "0"));
        }
        //优惠券数量
        if (TextUtils.equals(key, "couponSize")) {
            mTvDiscountCard.setText(SpUtils.getString("couponSize", "0"));
        }
    }

    /**
     * The iv_photo, tv_phone and cl_layout ids all open the person home screen. Every other listed
     * id opens one screen or shows a message, and an id not matched in the switch does nothing.
     */
    @OnClick({R.id.iv_photo, R.id.tv_phone, R.id.tv_setting, R.id.cl_layout, R.id.ll_money, R.id.tv_avoid_pay, R.id.tv_customer, R.id.tv_collect, R.id.tv_my_car,
            R.id.tv_feedback, R.id.tv_invite, R.id.ll_phone, R.id.layout_integral, R.id.layout_prefetch, R.id.layout_discount, R.id.tv_authority_record,
            R.id.tv_more_benefit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo://头像
            case R.id.tv_phone://手机号
            case R.id.cl_layout:
                startActivity(new Intent(activity, PersonHomeActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.ll_money://钱包
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.tv_avoid_pay:
                startActivity(new Intent(activity, AvoidPayActivity.class));
                break;
            case R.id.tv_customer:
                startActivity(new Intent(activity, CustomerRecordActivity.class));
                break;
            case R.id.tv_collect://收藏
                startActivity(new Intent(activity, CollectActivity.class));
                break;
            case R.id.tv_my_car://我的车辆
                startActivity(new Intent(activity, CarListActivity.class));
                break;
            case R.id.tv_feedback://意见反馈
                startActivity(new Intent(activity, FeedbackNewActivity.class));
                break;
            case R.id.tv_invite://邀请好友
                // The invite page opens only when isWeChatInstalled finds its package; otherwise a
                // toast asks the user to install the app first.
                if (isWeChatInstalled(activity)) {
                    AgentWebActivity.openUrl(activity, "邀请好友", ApiConfig.INVITE_FRIEND_URL) ;
                } else {
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.ll_phone://客服电话
                new TipDialog(activity, "客服电话", "400-0123-456", () -> {
                    // Dials the current text of the tv_phone_server view. If DialUtil returns
                    // null, the confirm action does nothing.
                    Intent intent = DialUtil.getDialIntent(mTvPhoneServe.getText().toString());
                    // Checking resolveActivity first keeps startActivity from throwing
                    // ActivityNotFoundException on a device with no app that can dial.
                    if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.layout_integral:
                startActivity(new Intent(activity, MallActivity.class));
                break;
            case R.id.layout_prefetch:
                // Blocked only when groupType is 2 and blockedType is 1. Both keys default to 0,
                // so a member with either key missing gets the prepaid-card screen.
                if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2")
                        && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1")) {
                    ToastUtils.show("总账户无须使用预付卡功能");
                } else {
                    startActivity(new Intent(activity, PrefetchCardActivity.class));
                }
                break;
            case R.id.layout_discount:
                startActivity(new Intent(activity, TicketActivity.class));
                break;
            case R.id.tv_authority_record:
                startActivity(new Intent(activity, AuthorityRecordActivity.class));
                break;
            case R.id.tv_more_benefit://更多权益
                AgentWebActivity.openUrl(activity, "更多权益", ApiConfig.MORE_BENEFIT_URL) ;
                break;
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    private void loadData(boolean isRefresh) {
        // The request body is the JSON text of a map holding memberId. With no stored id the value
        // is an empty string, and the request is still sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", SpUtils.getString("id", ""));
        // RxSchedulers.applySchedulers is applied before subscribing. The fragment, the refresh
        // layout or null, and the fragment's disposables container all go to LoadCallback, which
        // handles the response.
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getMemberInfo(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadCallback(HomeMineFragment.this, isRefresh ? mSwipe : null, disposables));
    }

    /**
     * 保存json数据
     *
     * @param object json
     */
    public void saveJsonToPrefs(JSONObject object) throws JSONException {
        // Every top-level field becomes a string preference under the same key, because getString
        // turns numbers and booleans into their text and nested objects or arrays into JSON text.
        // Keys written before a JSONException stay written.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            SpUtils.putString(key, object.getString(key));
        }
    }

    /**
     * Walks every package returned by getInstalledPackages looking for an exact package-name
     * match. It returns false when the list is null or has no match, and the cost grows with the
     * number of installed apps.
     */
    public boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
