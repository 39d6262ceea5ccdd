/*
 * Shows the signed-in user's account page. It inflates the profile layout, routes the page's rows
 * and buttons to one click handler, and requests the profile on each resume when the stored login
 * flag is set. Profile and share-code fetches use request codes 8002 and 8003: doInBackground
 * turns each code into a PersonInfoLogic call, and onSuccess turns the result into view updates.
 * The 8002 result fills the balances, a masked phone number and the avatar, and also stores the
 * phone number that the 8003 call needs. A successful 8003 result posts a message to mhandler,
 * which opens the share panel with the invite code.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.FrescoImageUtil;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.PersonInfoLogic;
import com.pelmerix.primeunioncharge.model.PersonInfoBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.BlanceActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.activity.CollectionListTestActivity;
import com.pelmerix.primeunioncharge.ui.activity.MineInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.PelmeRixBriefActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.CarInfoListAndDeleteActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.MyKaQuanActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.DriverDetailsActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.MyDiscountCardActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 我的
 */
public class HomeMineFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "HomeMineFragment";
    private View view;
    /**
     * Runs the profile and share-code calls. It is created in onCreateView, so it exists before
     * onResume can issue the first request.
     */
    private PersonInfoLogic mPersonInfoLogic;
    /**
     * Latest profile, written by doInBackground for code 8002. The wallet clicks read it and do
     * nothing while it or its result is null.
     */
    private PersonInfoBean mPersonInfoBean;
    private RelativeLayout mine_info_2_private_ly;
    private RelativeLayout charge_record_ly;
    private RelativeLayout collection_site_ly;
    private RelativeLayout bundle_plate_ly;
    private RelativeLayout my_credit_ly;
    private RelativeLayout rl_youhuiquan;
    private RelativeLayout ll_suggest;
    private RelativeLayout ll_share;
    private TextView user_nickname_tv, mine_info_account_tv;
    /**
     * Filled from the 8002 result, each to two decimals: tv_all_power shows the wx balance,
     * tv_cpaifang the balance and tv_all_money the act account.
     */
    private TextView tv_all_money, tv_all_power, tv_cpaifang;
    private TextView mine_info_charge_record_tv, charge_record_tv;
    private TextView feedback_tv;

    private SimpleDraweeView icon_user_head;
    private TextView about_tv;
    private RelativeLayout about_ly;
    private Button wallet_tv;
    private RelativeLayout rl_balance,rl_codequan;
    private ImageView user_telephone;

    /**
     * Read in onResume with fallback 1 and sent as WEB_USERID to the web pages. doInBackground
     * reads its own local copy with fallback 0.
     */
    private int UserId;
    /**
     * Phone number from the last successful 8002 result. It stays null until then, which makes the
     * 8003 branch skip the network call.
     */
    private String telPhone;
    /**
     * Last share-code response. doInBackground returns it for 8003 even when no new call was made.
     */
    private BaseResponse mBaseResponse;
    private Context mContext;
    /**
     * Static, so the avatar URL from the latest profile outlives this instance and can be read
     * without a reference to the fragment.
     */
    public static String headUrl;
    /**
     * Invite code from the last successful 8003 result, shown in the share description.
     */
    private String shareCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root element's layout_ attributes are not resolved
        // against container.
        view = inflater.inflate(R.layout.fragment_mine_info, null);
        wallet_tv = (Button) view.findViewById(R.id.mine_wallet_tv);
        wallet_tv.setOnClickListener(this);
        mPersonInfoLogic = new PersonInfoLogic();
        user_nickname_tv = (TextView) view.findViewById(R.id.user_nickname_tv);
        tv_all_power = (TextView) view.findViewById(R.id.tv_all_power);
        tv_cpaifang = (TextView) view.findViewById(R.id.tv_cpaifang);
        tv_all_money = (TextView) view.findViewById(R.id.tv_all_money);
        user_telephone = (ImageView) view.findViewById(R.id.user_telephone);
        user_telephone.setOnClickListener(this);
        icon_user_head = (SimpleDraweeView) view.findViewById(R.id.icon_user_head);
        about_ly = (RelativeLayout) view.findViewById(R.id.about_ly);
        about_ly.setOnClickListener(this);
        rl_codequan = (RelativeLayout) view.findViewById(R.id.rl_codequan);
        rl_codequan.setOnClickListener(this);
        rl_youhuiquan = (RelativeLayout) view.findViewById(R.id.rl_youhuiquan);
        rl_youhuiquan.setOnClickListener(this);
        ll_share= (RelativeLayout)view.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);
        rl_balance = (RelativeLayout) view.findViewById(R.id.rl_balance);
        rl_balance.setOnClickListener(this);
        bundle_plate_ly = (RelativeLayout) view.findViewById(R.id.bundle_plate_ly);
        bundle_plate_ly.setOnClickListener(this);
        my_credit_ly = (RelativeLayout) view.findViewById(R.id.my_credit_ly);
        my_credit_ly.setOnClickListener(this);
        charge_record_ly = (RelativeLayout) view.findViewById(R.id.mine_charge_record_ly);
        charge_record_ly.setOnClickListener(this);
        collection_site_ly = (RelativeLayout) view.findViewById(R.id.collection_site_ly);
        collection_site_ly.setOnClickListener(this);
        // charge_record_tv and mine_info_charge_record_tv look up the same view id, so both fields
        // point at one view, and the invoice case handles its clicks.
        charge_record_tv = (TextView) view.findViewById(R.id.mine_info_charge_record_tv);
        charge_record_tv.setOnClickListener(this);


        mine_info_2_private_ly = (RelativeLayout) view.findViewById(R.id.mine_info_2_private_ly);
        mine_info_2_private_ly.setOnClickListener(this);
        mine_info_account_tv = (TextView) view.findViewById(R.id.mine_info_account_tv);

        // Logs the stored user id, balance, username and power charge, falling back to 0 or "a"
        // when a key is absent.
        Log.i(TAG, "id" + TheSharePrefencesManager.get("userid", 0));
        Log.i(TAG, "balance" + TheSharePrefencesManager.get("balance", "a"));
        Log.e(TAG, "KEY_USERNAME" + TheSharePrefencesManager.get("username", "a"));
        Log.i(TAG, "KEY_POWER_CHARGE" + TheSharePrefencesManager.get("power_charge", "a"));

        mine_info_charge_record_tv = (TextView) view.findViewById(R.id.mine_info_charge_record_tv);
        mine_info_charge_record_tv.setOnClickListener(this);
        feedback_tv = (TextView) view.findViewById(R.id.feedback_tv);
        ll_suggest = (RelativeLayout) view.findViewById(R.id.ll_suggest);
        feedback_tv.setOnClickListener(this);
        ll_suggest.setOnClickListener(this);



        return view;
    }

    /**
     * Returns null; the real view is built in onCreateView, which this class overrides directly.
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested only when the stored login flag is true. A logged-out user
        // keeps whatever the layout shows by default.
        Boolean is_login = TheSharePrefencesManager.get("is_login", false);
        UserId = TheSharePrefencesManager.get("userid", 1);
        Log.e("RegularWebActivity", "id1111到底是多少home:" + UserId);
        if (is_login) {
            // Runs on every resume, so the balances and avatar refresh each time the page comes
            // back into view.
            request(8002);
        }
    }

    @Override
    public void onClick(View v) {
        // No destination opens unless verifyLogin returns true; what happens for a logged-out user
        // is decided in the base class.
        if(verifyLogin()){
            switch (v.getId()) {
                case R.id.bundle_plate_ly:
                    Intent intent_bundle = new Intent(getActivity(), CarInfoListAndDeleteActivity.class);
                    startActivity(intent_bundle);
                    break;
                case R.id.mine_info_2_private_ly:
                    Intent intent_private = new Intent(getActivity(), MineInfoActivity.class);
                    startActivity(intent_private);
                    break;
                case R.id.user_telephone:
                    Intent intent_call = new Intent(getActivity(), DriverDetailsActivity.class);
                    startActivity(intent_call);
                    break;
                case R.id.rl_balance:
                    // Before the first successful profile fetch the bean is null, so the tap is
                    // ignored instead of opening the balance page without amounts.
                    if (mPersonInfoBean == null || mPersonInfoBean.getResult() == null) {
                        break;
                    }
                    Intent intent_wallet = new Intent(getActivity(), BlanceActivity.class);
                    intent_wallet.putExtra("WEB_MONEY", mPersonInfoBean.getResult().getAllMoney());
                    intent_wallet.putExtra("WX_MONEY", mPersonInfoBean.getResult().getWxBalance());
                    intent_wallet.putExtra("WEB_APPMONEY", mPersonInfoBean.getResult().getBalance());
                    startActivity(intent_wallet);
                    break;
                case R.id.mine_wallet_tv:
                    if (mPersonInfoBean == null || mPersonInfoBean.getResult() == null) {
                        break;
                    }
                    // Same target as rl_balance, but without the WX_MONEY extra.
                    Intent intent_wallett = new Intent(getActivity(), BlanceActivity.class);
                    intent_wallett.putExtra("WEB_MONEY", mPersonInfoBean.getResult().getAllMoney());
                    intent_wallett.putExtra("WEB_APPMONEY", mPersonInfoBean.getResult().getBalance());
                    startActivity(intent_wallett);
                    Log.i(TAG, "id" + TheSharePrefencesManager.get("userid", 0));
                    Log.i(TAG, "balance" + TheSharePrefencesManager.get("balance", "a"));
                    Log.i(TAG, "KEY_USERNAME" + TheSharePrefencesManager.get("username", "a"));
                    Log.i(TAG, "KEY_POWER_CHARGE" + TheSharePrefencesManager.get("power_charge", "a"));
                    break;
                case R.id.mine_info_charge_record_tv:
                    // Opens the invoice web page, passing the title, user id and a relative page
                    // path as extras.
                    Intent intent_invoice = new Intent(getActivity(),RegularWebActivity.class);

                    intent_invoice.putExtra("WEB_TITLE", "发票");
                    intent_invoice.putExtra("WEB_USERID", UserId);
                    Log.e("RegularWebActivity", "iauthorization3333到底是多少:" + UserId);
                    intent_invoice.putExtra("web_url", "/appH5/fa.html");
                    startActivity(intent_invoice);
                    break;
                case R.id.mine_charge_record_ly:
                    Intent intent_charge_r = new Intent(getActivity(), ChargeRecordActivity.class);
                    startActivity(intent_charge_r);
                    break;
                case R.id.my_credit_ly:
                    Intent intent_credit = new Intent(getActivity(), RegularWebActivity.class);
                    intent_credit.putExtra("web_url", "/appH5/jifen.html");
                    intent_credit.putExtra("WEB_USERID", UserId);
                    // Only the points page sets WEB_FLAST and WEB_WDJF, both to true.
                    intent_credit.putExtra("WEB_FLAST", true);
                    intent_credit.putExtra("WEB_WDJF", true);
                    Log.e("RegularWebActivity", "iauthorization3333到底是多少:" + UserId);
                    intent_credit.putExtra("WEB_TITLE", "我的积分");
                    startActivity(intent_credit);
                    break;
                case R.id.collection_site_ly:
                    Intent intent_station = new Intent(getActivity(), CollectionListTestActivity.class);
                    startActivity(intent_station);
                    break;
                case R.id.rl_codequan:
                    Intent intent_codequan = new Intent(getActivity(), MyKaQuanActivity.class);
                    startActivity(intent_codequan);
                    break;
                case R.id.rl_youhuiquan:
                    Intent intent_youhuiquan = new Intent(getActivity(), MyDiscountCardActivity.class);
                    startActivity(intent_youhuiquan);
                    break;
                // The suggestion row and the feedback text below open the same feedback page with
                // identical extras.
                case R.id.ll_suggest:
                    Intent intent_suggest = new Intent(getActivity(),RegularWebActivity.class);
                    intent_suggest.putExtra("WEB_TITLE", "意见反馈");
                    intent_suggest.putExtra("WEB_USERID", UserId);
                    Log.e("RegularWebActivity", "iauthorization3333到底是多少:" + UserId);
                    intent_suggest.putExtra("web_url", "/appH5/feedback.html");
                    startActivity(intent_suggest);
                    break;
                case R.id.feedback_tv:
                    Intent intent_suggestt = new Intent(getActivity(),RegularWebActivity.class);
                    intent_suggestt.putExtra("WEB_TITLE", "意见反馈");
                    intent_suggestt.putExtra("WEB_USERID", UserId);
                    Log.e("RegularWebActivity", "iauthorization3333到底是多少:" + UserId);
                    intent_suggestt.putExtra("web_url", "/appH5/feedback.html");
                    startActivity(intent_suggestt);
                    break;
                case R.id.about_ly:
                    Intent intent_about = new Intent(getActivity(), PelmeRixBriefActivity.class);
                    startActivity(intent_about);
                    break;
                case R.id.ll_share:
                    // Starts the share-code fetch. The panel opens later from mhandler once the
                    // result arrives, so the next line logs whatever code an earlier fetch left,
                    // or null.
                    request(8003);
                    Log.e("shareCode",shareCode+"");
                    break;
            }
        }
    }

    /**
     * Shows a toast on success or error; onStart and onCancel do nothing. The error toast says the
     * app is not installed, whatever the Throwable is.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(),"分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(),"分享失败,未安装应用",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Runs the network call for each request code and returns the object that onSuccess receives
     * under the same code.
     */
    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            // personal info
            case 8002:
                // Shadows the field with fallback 0, so without a stored id the request asks for
                // user "0".
                int UserId = TheSharePrefencesManager.get("userid", 0);
                // Kept in the field as well as returned, so the wallet clicks can read it later.
                mPersonInfoBean = mPersonInfoLogic.getPersonInfo(""+UserId, "");
                LogUtils.e(mPersonInfoBean);
                return mPersonInfoBean;

            // invitation code for sharing
            case 8003:
                int UserId1 = TheSharePrefencesManager.get("userid", 0);


                // Skipped until an 8002 result has filled telPhone. In that case the earlier
                // mBaseResponse is returned, which is null if no share code has been fetched yet.
                if(!TextUtils.isEmpty(telPhone)){
                    mBaseResponse = mPersonInfoLogic.getShareCode(""+UserId1, ""+telPhone);
                    LogUtils.e(mBaseResponse);
                }
                return mBaseResponse;
        }
        // Any other request code yields null.
        return null;

    }

    /**
     * Applies results by request code. Only the null-result paths reach super.onSuccess through
     * break; every non-null result returns early.
     */
    @Override
    public void onSuccess(int request_code, Object result) {
        switch (request_code) {
            case 8002:
                // Shadows the field of the same name within this case.
                PersonInfoBean mPersonInfoBean = (PersonInfoBean) result;
                if (mPersonInfoBean != null) {
                    // A flag other than 1 leaves the views unchanged and shows no message.
                    if (mPersonInfoBean.getFlag() == 1) {
                        //总余额.
                        double delay_double = mPersonInfoBean.getResult().getAllMoney();
                        //存入余额

                        TheSharePrefencesManager.put("balance", "" + delay_double);

                        // Two-decimal format, so 3.5 is shown as "3.50".
                        mine_info_account_tv.setText("总余额：" + String.format("%.2f", delay_double));
                        // Saved for the 8003 share-code request, which sends nothing while this is
                        // empty.
                        telPhone = mPersonInfoBean.getResult().getTel();

                        // Keeps the first three characters and everything from index 7 on, so
                        // 13812345678 becomes 138****5678. A number shorter than seven characters
                        // throws here.
                        String masknumber = mPersonInfoBean.getResult().getTel().substring(0, 3) + "****" + mPersonInfoBean.getResult().getTel().substring(7, mPersonInfoBean.getResult().getTel().length());
                        user_nickname_tv.setText(masknumber);

                        //微信电池
                        double wxBalance = mPersonInfoBean.getResult().getWxBalance();
                        //电池币
                        double ptBalance = mPersonInfoBean.getResult().getBalance();
                        double actAcount = mPersonInfoBean.getResult().getActAcount();

                        // A value of 1 shows the phone icon, which opens DriverDetailsActivity;
                        // any other value hides it.
                        int subGroupName = mPersonInfoBean.getSubGroupName();
                        if (subGroupName == 1) {
                            user_telephone.setVisibility(View.VISIBLE);
                        } else {
                            user_telephone.setVisibility(View.GONE);
                        }

                        //积分价值
                        TheSharePrefencesManager.put("integral_vavle", mPersonInfoBean.getResult().getIntegralValue());
                        tv_all_power.setText("" + String.format("%.2f", wxBalance));
                        tv_cpaifang.setText("" + String.format("%.2f", ptBalance));
                        tv_all_money.setText("" + String.format("%.2f", actAcount));

                        Log.e("Home", mPersonInfoBean.getResult().getHeadPortrait());
                        //根据连接设置头像
                        headUrl = mPersonInfoBean.getResult().getHeadPortrait();
                        // Loads the same head-portrait value that was just saved to headUrl into
                        // the drawee, passing the marker drawable id as the third argument.
                        FrescoImageUtil.loadNetworkImage(icon_user_head, mPersonInfoBean.getResult().getHeadPortrait(), R.drawable.icon_primeunioncharge_marker);
                    }
                    // Returns for any non-null profile, so only the null case shows the failure
                    // toast and falls through to super.onSuccess.
                    return;
                } else {
                    Toast.makeText(getActivity(), "获取个人信息失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 8003:
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse != null) {
                    if (mBaseResponse.getFlag() == 1) {
                          // Saved before the message is sent, because the handler reads this field
                          // and the message carries no data.
                          shareCode = mBaseResponse.getInvitedCode();
                        // Hands the opening of the share panel to mhandler's thread.
                        mhandler.sendEmptyMessage(1);

                    }
                    return;
                }
                break;

        }
        super.onSuccess(request_code, result);
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the fragment. Only what == 1 is handled.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Log.e("shareCode",shareCode+"");
                    // The shared link is HOME_URL followed by SHARE.
                    UMWeb web = new UMWeb(TheHTTPConfig.HOME_URL+TheHTTPConfig.SHARE);
                    UMImage image = new UMImage(getActivity(), R.drawable.share_img);//本地文件
                    web.setTitle("星河充电");//标题
                    web.setThumb(image);  //缩略图
                    // The description carries the invite code and a note that it is valid for
                    // seven days.
                    web.setDescription("邀请码:" + shareCode+"\n（有效期为7天）");//描述
                    // Offers QQ, WeChat and WeChat Moments as targets and reports each outcome
                    // through shareListener.
                    new ShareAction(getActivity()).withText("hello")
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .withMedia(web)
                            .open();
                    break;
            }
        }
    };


}
