/*
 * Shows one mall item using the Intent extras written by start(), and runs its exchange flow. The
 * goods type picks the input: type 1 asks for a recharge phone number, type 0 for a pickup site,
 * and type 3 for neither. The exchange button becomes enabled only when the agreement box is
 * checked and the stored points balance covers the item's cost. A click validates the input and
 * opens a TipDialog, whose confirm button calls exchange(), which posts the JSON parameters to
 * ConvertApi. Pickup sites come from siteNames when it has entries, otherwise from a network
 * request; the chosen site is stored in siteName.
 */
package com.zl.newenergy.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.remote.api.ConvertApi;
import com.zl.newenergy.dialog.SiteNameDialog;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.DoubleClickUtils;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.EventBusHelper;
import com.zl.newenergy.widget.CircleCropTransform;
import com.zl.newenergy.widget.GyroscopeImageView;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.util.HashMap;
import java.util.Map;

public class MallDetailActivity extends ToolbarActivity {
    /**
     * Cached site names; when this array has entries, loadSites opens the picker straight away
     * without a network request.
     */
    String[] siteNames;

    @BindView(R.id.iv_pic)
    GyroscopeImageView mIvPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_use_desc)
    TextView mTvUseDesc;
    @BindView(R.id.btn_convert)
    ButtonBgUi mBtnConvert;
    @BindView(R.id.cb_convert)
    CheckBox mCbConvert;
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_site)
    LinearLayout mLlSite;
    /**
     * Pickup site chosen in SiteNameDialog; exchange() requires it for type 0 goods.
     */
    private String siteName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on each resume and removal only in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @OnClick({R.id.btn_convert, R.id.ll_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_convert:
                int goodsType = getIntent().getIntExtra("goods_type", 0);
                // Type 1 is a phone recharge, so the confirm message repeats the points, item name
                // and trimmed phone number. A whitespace-only number passes this check, and
                // exchange() trims and rejects it afterwards.
                if (goodsType == 1) {
                    if ((null == mEtPhone.getText()) || TextUtils.isEmpty(mEtPhone.getText())) {
                        ToastUtils.show("请输入充值手机号码");
                        return;
                    }
                    showTipDialog("充值提示", String.format("您将使用%s积分兑换%s于%s号码？", getIntent().getIntExtra("goods_integral", 0), getIntent().getStringExtra("goods_name"), mEtPhone.getText().toString().trim()));
                } else {
                    showTipDialog("温馨提示", "是否确认兑换当前商品");
                }
                break;
            case R.id.ll_site:
                // Rapid repeat taps on the site row are dropped so the picker or the site request
                // does not start twice.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                loadSites();
                break;
        }
    }

    private void exchange() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // goodsId falls back to -1 when the extra is missing.
        params.put("goodsId", getIntent().getIntExtra("goods_id", -1));
        int goodsType = getIntent().getIntExtra("goods_type", 0);
        // Type 1 sends rechargePhone and type 0 requires siteName; any other type, such as 3,
        // sends only goodsId. Example: a type 0 item with id 12 and a chosen site sends
        // {"goodsId":12,"siteName":"<site>"}.
        if (goodsType == 1) {
            if (null == mEtPhone.getText()) {
                return;
            }
            if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                ToastUtils.show("请输入充值手机号码");
                return;
            }
            params.put("rechargePhone", mEtPhone.getText().toString().trim());
        } else if (goodsType == 0) {
            if (TextUtils.isEmpty(siteName)) {
                ToastUtils.show("请选择领取站点");
                return;
            }
            params.put("siteName", siteName);
        }

        RetrofitHelper.getInstance().create(ConvertApi.class)
                .exchange(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ExchangeObserver(this, getLoadingDialog(), disposables));
    }

    private void loadSites() {
        // Using the cached names avoids a second request once the list is known; choosing a site
        // updates both siteName and the site label.
        if (null != siteNames && siteNames.length > 0) {
            new SiteNameDialog(this, siteNames, s -> {
                siteName = s;
                mTvSite.setText(siteName);
            }).show();
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        RetrofitHelper.getInstance().create(ConvertApi.class)
                .siteList("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SiteListObserver(this, disposables));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("商品详情");
        Intent intent = getIntent();

        // Each known type shows at most one input row and sets its matching usage text; any other
        // value leaves the layout's default visibility.
        int goodsType = getIntent().getIntExtra("goods_type", 0);
        if (goodsType == 1) {
            mLlSite.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.VISIBLE);
            mTvUseDesc.setText(getString(R.string.convert_phone));
        } else if (goodsType == 0) {
            mLlPhone.setVisibility(View.GONE);
            mLlSite.setVisibility(View.VISIBLE);
            mTvUseDesc.setText(getString(R.string.convert_goods));
        } else if (3 == goodsType) {
            mLlPhone.setVisibility(View.GONE);
            mLlSite.setVisibility(View.GONE);
            mTvUseDesc.setText(getString(R.string.convert_visual));
        }

        mTvName.setText(intent.getStringExtra("goods_name"));

        // The stored balance is a string, so it must hold an integer, otherwise Integer.valueOf
        // throws; it is compared with the item's cost to decide the button state.
        Integer integralValue = Integer.valueOf(SpUtils.getString("integralValue", "0"));
        int goods_integral = intent.getIntExtra("goods_integral", 0);
        // Both branches leave the button disabled and differ only in its label; only the checkbox
        // listener below can enable it.
        if (integralValue < goods_integral) {
            mBtnConvert.setText("积分不足");
            mBtnConvert.setEnabled(false);
            mBtnConvert.setCustomBackground(Color.parseColor("#FF62B7FB"));
        } else {
            mBtnConvert.setText("立即兑换");
            mBtnConvert.setEnabled(false);
            mBtnConvert.setCustomBackground(Color.parseColor("#FF62B7FB"));
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.valueOf(goods_integral));
        // The cost number is drawn at 1.2 times the normal text size, and " 积分兑换" is appended
        // after it.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(" 积分兑换");
        mTvIntegral.setText(spannableStringBuilder);

        String num = String.format("库存 %s ", intent.getIntExtra("goods_num", 0));
        spannableStringBuilder = new SpannableStringBuilder(num);
        // The span runs from index 2 to length - 1. For a stock of 5, the text is "库存 5 " with
        // length 5, so indexes 2 to 4 cover " 5" and the trailing space is left out.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)),
                2, num.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(" 件");
        mTvNum.setText(spannableStringBuilder);

        String s = "我阅读并了解 积分协议";
        spannableStringBuilder = new SpannableStringBuilder(s);
        // "我阅读并了解" is six characters, so index 6 starts the span at the space before "积分协议", and
        // both the color and the click span cover the rest of the text.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)),
                6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AgreementClickSpan(this),
                6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for AgreementClickSpan to receive taps inside the CheckBox
        // label.
        mCbConvert.setMovementMethod(LinkMovementMethod.getInstance());
        mCbConvert.setText(spannableStringBuilder);
        mCbConvert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When points are short, checking the box does nothing and the button stays disabled
            // from the setup above.
            if (integralValue < goods_integral) {
            } else {
                if (!isChecked) {
                    mBtnConvert.setEnabled(false);
                    mBtnConvert.setCustomBackground(Color.parseColor("#FF62B7FB"));
                } else {
                    mBtnConvert.setEnabled(true);
                    mBtnConvert.setCustomBackground(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
                }
            }
        });

        //加载图片
        ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(intent.getStringExtra("goods_url"));
        // The picture is circle-cropped before it is loaded into the gyroscope image view.
        drawableImageRequest.transform(new CircleCropTransform());
        drawableImageRequest.into(mIvPic);
        // Sites are requested up front, so tapping the site row can use the cached list.
        loadSites();
    }

    /**
     * Writes the extras that initViews, onViewClicked and exchange read back by these same keys.
     */
    public static void start(Context context, int id, int type, int goods_integral, int num,
                             String name, String pic_url) {
        Intent intent = new Intent(context, MallDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("goods_type", type);
        intent.putExtra("goods_integral", goods_integral);
        intent.putExtra("goods_num", num);
        intent.putExtra("goods_name", name);
        intent.putExtra("goods_url", pic_url);
        context.startActivity(intent);
    }

    private void showTipDialog(String title, String message) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        // The whole message is drawn in the text3 color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text3)),
                0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Dialog tipDialog = new TipDialog(this, title, spannableStringBuilder, "取消", "确定", () -> exchange());
        // Because the dialog cannot be cancelled by back or by an outside touch, it closes only
        // through its two buttons, and only confirm ("确定") runs exchange().
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }
}
