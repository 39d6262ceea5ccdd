/*
 * Runs the recharge screen: the user picks a price package and a payment channel (Alipay, WeChat
 * or UnionPay), and the activity drives the order-and-pay chain. Each step is keyed by a request
 * code. request() is called with a code, doInBackground switches on it to call PayForChargeLogic
 * or a pay SDK, and onSuccess switches on it again to start the next step. Alipay and WeChat
 * results come back as a local broadcast on GBWXSYC. The receiver stores the channel and cancel
 * flag, then issues WX_SYC so the server is told the outcome. A successful sync navigates
 * according to the IS_INDEX_TITLE extra and the stored first_recharge flag.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.PayForChargeLogic;
import com.pelmerix.primeunioncharge.model.ServiceModel;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.pay.OrderInfoResponse;
import com.pelmerix.primeunioncharge.model.pay.PayResult;
import com.pelmerix.primeunioncharge.model.pay.wx.WXOrderInfoResponse;
import com.pelmerix.primeunioncharge.ui.adapter.PricePackageAdapter;
import com.pelmerix.primeunioncharge.utils.pay.WXPayLogic;
import com.pelmerix.primeunioncharge.view.NoScrollGridView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for its own clicks and for package taps on the grid. It also inherits
 * request()/doInBackground/onSuccess dispatch from BaseActivity.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Local broadcast action that starts the server sync. It is sent from REQ_RECHARGE after an
     * Alipay attempt and handled by mBroadcastReceiver.
     */
    public static final String GBWXSYC = "gbwxtb";
    /**
     * Boolean extra on the GBWXSYC broadcast. When true, the attempt is treated as cancelled or
     * failed, and the sync sends status "0" instead of "1".
     */
    public static final String GBWXSYCFLAGQX = "GBWXSYCFLAGQX";
    /**
     * String extra on the GBWXSYC broadcast naming the channel. "wx" syncs with ondread; any other
     * value, such as the "zfb" sent here, syncs with zfbonder.
     */
    public static final String CZFLAG = "CZFLAG";
    private static final int WXSY = 100001;
    private String orderId = "";
    private CheckBox radio_zfb, radio_weixin, radio_yl;
    private TextView tv_czxy;
    private ImageView iv_select;
    /**
     * "1" Alipay, "2" WeChat, "3" UnionPay, set from whichever checkbox is checked when the
     * recharge button is pressed.
     */
    private String payType = "";
    private NoScrollGridView noscrollgridview;
    private PricePackageAdapter mAdapter;
    private PayForChargeLogic payForChargeLogic;
    private String mPackageId = "";
    /**
     * Request codes. Each one names a step in doInBackground/onSuccess. The WeChat order step uses
     * the literal 7001 rather than a field.
     */
    private final int REQ_TAKEORDER = 6401;
    private final int REQ_RECHARGE = 6403;
    private final int REQ_YLZFOREAD = 6405;
    private final int REQ_YLZFPAY = 6407;
    private final int WX_SYC = 6409;
    /**
     * Handled by the same branch as REQ_YLZFOREAD in doInBackground, so it also places a UnionPay
     * order.
     */
    private final int GET_RECHARGE_ITEMS = 6402;
    /**
     * Values copied from the tapped ServiceModel. mPrice is parsed as a double for the order calls
     * and as an integer for the above-30 first-recharge check.
     */
    private String mUid = "", mCid = "", mPrice = "", mLovebi = "";
    /**
     * Mode string passed as the last argument to UPPayAssistEx.startPay.
     */
    private String PAYMODE = "00";
    /**
     * orderInfo holds the signed Alipay order string for PayTask.payV2. orderInfoOnion holds the
     * UnionPay transaction string for startPay.
     */
    private String orderInfo, orderInfoOnion;
    /**
     * Trade numbers for the Alipay and WeChat orders. Being static, they survive this instance and
     * can be read from other classes. The sync step picks one of them by czStatusFlag.
     */
    public static String zfbonder, ondread;
    /**
     * Whether the recharge agreement box is ticked. It starts ticked, and the button refuses to
     * pay while it is false.
     */
    private boolean isSelectXY = true;
    private Button recharge_txt;
    /**
     * Copied from the IS_INDEX_TITLE extra in onResume. "index_title", "index_cz" and "blance"
     * choose where to go after a successful payment; other values stay on this screen.
     */
    private String startToActivity = "hello";
    /**
     * Copied from the first_recharge preference in onResume. "1" marks a first recharge, and
     * toHomeServer later writes "9".
     */
    private String isFirst = "a";
    /**
     * Cancel flag from the last GBWXSYC broadcast. It selects status "0" in WX_SYC and suppresses
     * the success toast and navigation.
     */
    private boolean isRechargeqx = false;
    private boolean iswxcz = false;
    private RelativeLayout zfb_ray, weixin_ray;
    private String czStatusFlag = "";
    /**
     * User id captured as a string when a WeChat order is placed. It is static so it can be read
     * outside this activity.
     */
    public static String useridSy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_recharge_layout);
        // initView must run first because it creates mAdapter, which initGridViewData fills and
        // selects from.
        initView();
        initGridViewData();
        payForChargeLogic = new PayForChargeLogic();
        // Registered here and unregistered in onDestroy, so sync broadcasts are only handled while
        // this activity exists.
        registerBoradcastReceiver();
    }

    private void initView() {
        tv_title.setText(getString(R.string.recharge));
        radio_zfb = getViewById(R.id.radio_zfb);
        // The checkboxes are not clickable themselves. Taps on the surrounding zfb_ray/weixin_ray
        // rows toggle them in onClick.
        radio_zfb.setClickable(false);
        // Whenever the Alipay box becomes checked, the other two are cleared so only one channel
        // stays selected.
        radio_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (radio_zfb.isChecked()) {
                    radio_zfb.setChecked(true);
                    radio_weixin.setChecked(false);
                    radio_yl.setChecked(false);
                }
            }
        });
        radio_weixin = getViewById(R.id.radio_weixin);
        radio_weixin.setClickable(false);
        radio_yl = getViewById(R.id.radio_yl);
        radio_yl.setClickable(false);

        iv_select = (ImageView) findViewById(R.id.iv_select);
        // Tapping the image flips isSelectXY and swaps the checked/unchecked drawable to match.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectXY) {
                    iv_select.setImageResource(R.mipmap.check_box_default);
                    isSelectXY = false;
                } else {
                    isSelectXY = true;
                    iv_select.setImageResource(R.mipmap.check_box_checked);
                }
            }
        });
        tv_czxy = (TextView) findViewById(R.id.tv_czxy);
        tv_czxy.setOnClickListener(this);


        zfb_ray = (RelativeLayout) findViewById(R.id.zfb_ray);
        zfb_ray.setOnClickListener(this);

        weixin_ray = (RelativeLayout) findViewById(R.id.weixin_ray);
        weixin_ray.setOnClickListener(this);

        noscrollgridview = getViewById(R.id.noscrollgridview);

        noscrollgridview.setOnItemClickListener(this);

        recharge_txt = getViewById(R.id.recharge_txt);
        recharge_txt.setOnClickListener(this);
        mAdapter = new PricePackageAdapter(this);
        noscrollgridview.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_ray:
                // Checking WeChat clears Alipay, and the reverse holds in the zfb_ray branch. The
                // UnionPay box is not touched here.
                if (!radio_weixin.isChecked()) {
                    radio_weixin.setChecked(true);
                    radio_zfb.setChecked(false);
                }
                break;
            case R.id.zfb_ray:
                if (!radio_zfb.isChecked()) {
                    radio_zfb.setChecked(true);
                    radio_weixin.setChecked(false);
                }
                break;
            case R.id.recharge_txt:

                this.recharge_txt.setClickable(false);    //设置该按钮3秒内不可被点击
                // The one-shot timer re-enables the button 3000 ms later, and cancel() ends the
                // timer's thread after that single run.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        recharge_txt.setClickable(true);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 3000);

                // The checkbox order decides the channel. If none is checked, payType keeps
                // whatever it held before.
                if (radio_weixin.isChecked()) {
                    payType = "2";
                } else if (radio_zfb.isChecked()) {
                    payType = "1";
                } else if (radio_yl.isChecked()) {
                    payType = "3";
                }
                // Validation order: a channel first, then a package, then the agreement. Only the
                // first failing check shows a toast.
                if (TextUtils.isEmpty(payType)) {
                    Toast.makeText(this, "请选择充值方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mCid)) {
                    Toast.makeText(this, "请选择充值套餐", Toast.LENGTH_SHORT).show();
                } else if (!isSelectXY) {
                    Toast.makeText(this, "请阅读并遵守充值协议", Toast.LENGTH_SHORT).show();
                } else {
                    // Each channel starts its own first step. Alipay requests an order string,
                    // WeChat a prepay result and UnionPay a transaction string.
                    if (payType.equals("1")) {//阿里支付
                        request(REQ_TAKEORDER);
                    } else if (payType.equals("2")) {//微信支付
                        request(7001);
                    } else if (payType.equals("3")) {//银联支付
                        request(REQ_YLZFOREAD);
                    }
                }
                break;
            case R.id.tv_czxy:
                Intent intent = new Intent(this, RegularWebXYActivity.class);
                intent.putExtra("WEB_TITLE", "充值协议");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setSeclection(position);
        mAdapter.notifyDataSetChanged();
        mPackageId = position + "";
        ServiceModel bean = (ServiceModel) mAdapter.getDataSet().get(position);
        mPrice = bean.getPrice() + "";
        mCid = bean.getId() + "";
        mLovebi = bean.getLovebi() + "";
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 7001://微信支付下单
                // Missing userid in preferences falls back to 0, which is then sent as the string
                // "0".
                int use = TheSharePrefencesManager.get("userid", 0);
                useridSy = use + "";
                return payForChargeLogic.payWXPay(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0) + "", 0, 0);

            case REQ_TAKEORDER:
                return payForChargeLogic.payALiPay(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0) + "", 0, 0);

            case REQ_YLZFOREAD:
            case GET_RECHARGE_ITEMS:
                return payForChargeLogic.payUnion(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0) + "", 0, 0);

            case REQ_RECHARGE:
                try {
                    // PayTask.payV2 shows the Alipay UI and blocks until it finishes. That is why
                    // this runs in doInBackground rather than on the UI thread.
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // Status 9000 is Alipay's success code. Both branches send the same GBWXSYC
                    // broadcast, but the failure branch adds GBWXSYCFLAGQX=true, so the server
                    // sync reports "0".
                    if (Integer.valueOf(result.get("resultStatus")) == 9000) {
                        // The broadcast is only sent when an Alipay trade number was recorded by
                        // the REQ_TAKEORDER step.
                        if ("" != zfbonder && null != zfbonder) {
                            Intent mInt = new Intent(GBWXSYC);
                            mInt.putExtra(CZFLAG, "zfb");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
                        }
                    } else {
                        if ("" != zfbonder && null != zfbonder) {
                            Intent mInt = new Intent(GBWXSYC);
                            mInt.putExtra(CZFLAG, "zfb");
                            mInt.putExtra(GBWXSYCFLAGQX, true);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
                        }
                    }

                    // The raw result map is passed on to onSuccess, which checks the status again
                    // to decide on navigation.
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case REQ_YLZFPAY:
                // The UnionPay control must start on the main thread, so this step only posts to
                // mHandle and returns null.
                mHandle.sendEmptyMessage(0);
                break;
            case WX_SYC:
                BaseResponse mBaseResponse;
                int use1 = TheSharePrefencesManager.get("userid", 0);
                // The order number depends on the channel: "wx" uses ondread from the WeChat
                // order, anything else uses zfbonder. The status argument is "1" for success and
                // "0" when cancelled.
                if (czStatusFlag.equals("wx")) {//微信充值的
                    if (!isRechargeqx) {
                        mBaseResponse = payForChargeLogic.payWXTB(ondread, use1 + "", "1");
                    } else {
                        mBaseResponse = payForChargeLogic.payWXTB(ondread, use1 + "", "0");
                    }
                } else {
                    if (!isRechargeqx) {
                        mBaseResponse = payForChargeLogic.payWXTB(zfbonder, use1 + "", "1");
                    } else {
                        mBaseResponse = payForChargeLogic.payWXTB(zfbonder, use1 + "", "0");
                    }
                }
                return mBaseResponse;
        }
        return null;
    }

    // 在主线程中启动银联支付控件
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // orderInfoOnion comes from the REQ_YLZFOREAD response. The control reports back
            // through onActivityResult.
            UPPayAssistEx.startPay(RechargeActivity.this, null, null, orderInfoOnion, PAYMODE);//正式环境
        }
    };

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case WX_SYC:
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (null != mBaseResponse) {
                    // Flag 1 means the server accepted the sync. A cancelled attempt, where
                    // isRechargeqx is true, gets no toast and no navigation even then.
                    if (mBaseResponse.getFlag() == 1) {
                        if (!isRechargeqx) {
                            Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                            if (startToActivity.equals("index_title")) {
                                // A first recharge above 30 goes to HomeActivity's fragment 2 via
                                // toHomeServer. For example, isFirst "1" with price 50 qualifies,
                                // while price 30 falls to the plain home intent.
                                if (isFirst.equals("1") && Integer.valueOf(mPrice) > 30) {
                                    toHomeServer();
                                } else {
                                    Intent intent = new Intent(this, HomeActivity.class);
                                    startActivity(intent);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            } else if (startToActivity.equals("index_cz")) {
                                if (isFirst.equals("1") && Integer.valueOf(mPrice) > 30) {
                                    toHomeServer();
                                } else {
                                    Intent intent = new Intent(this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(0, R.anim.base_slide_right_out);
                                }
                            } else if (startToActivity.equals("blance")) {
                                if (isFirst.equals("1") && Integer.valueOf(mPrice) > 30) {
                                    toHomeServer();
                                } else {
                                    Intent intent = new Intent(this, BlanceActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, R.anim.base_slide_right_out);
                                }
                            }
                        }
                    }
                }
                break;
            case REQ_RECHARGE:
                // Wraps the map returned by payV2. Navigation here happens independently of the
                // WX_SYC sync that the broadcast also triggers.
                PayResult payResult = new PayResult((Map<String, String>) result);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (startToActivity.equals("index_title")) {
                        // Same above-30 first-recharge rule as the sync path. Storing "9"
                        // afterwards stops later recharges from being treated as first.
                        if (isFirst.equals("1") && Integer.valueOf(mPrice) > 30) {
                            Intent intent = new Intent(this, HomeActivity.class);
                            intent.putExtra("fragment", 2);
                            startActivity(intent);
                            TheSharePrefencesManager.put("first_recharge", "9");
                        } else {
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                        }
                    } else if (startToActivity.equals("index_cz")) {
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                    } else if (startToActivity.equals("blance")) {
                        Intent intent = new Intent(this, BlanceActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case REQ_TAKEORDER:
                OrderInfoResponse result_resp = (OrderInfoResponse) result;
                // Splits the signed order string on "&" only to log each field. The whole string
                // is kept unchanged for payV2.
                String[] str_arr = result_resp.getResult().split("&");
                for (int n = 0; n < str_arr.length; n++) {
                    Log.e("result", str_arr[n].toString());
                }

                // Both values must be stored before REQ_RECHARGE. payV2 needs orderInfo, and the
                // later broadcast and sync need zfbonder.
                orderInfo = result_resp.getResult();
                zfbonder = result_resp.getOutTradeNo();
                request(REQ_RECHARGE);
                break;
            case 7001:
                WXOrderInfoResponse wx_result_resp = (WXOrderInfoResponse) result;
                LogUtils.e(wx_result_resp.getResult());
                // The WeChat trade number is saved for the WX_SYC sync before WXPayLogic launches
                // the payment.
                ondread = wx_result_resp.getOutTradeNo();
                new WXPayLogic(this, wx_result_resp.getResult()).pay();
                break;
            case REQ_YLZFOREAD:
                OrderInfoResponse unPay = (OrderInfoResponse) result;
                // Only flag 1 carries a usable transaction string. Otherwise the user sees a
                // failure toast and no control is started.
                if (unPay.getFlag() == 1) {
                    orderInfoOnion = unPay.getResult();
                    request(REQ_YLZFPAY);
                } else {
                    Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Opens HomeActivity on fragment 2, marks first_recharge as used with "9", and plays the
     * slide-out exit animation.
     */
    public void toHomeServer() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment", 2);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        TheSharePrefencesManager.put("first_recharge", "9");
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 接收银联支付控件返回的支付结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the UnionPay result from the returned intent. A null intent returns at once.
        Log.e("RechargeActivity", "到这里没有-------------------------");
        String str;
        String result = "";
        if (data == null) {
            return;
        }
        /********************
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         ********************/
        str = data.getExtras().getString("pay_result");
        // Only "success" is examined further. The "sign" and "data" fields are read from
        // result_data, and a malformed JSON string is silently ignored.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    resultJson.getString("sign");
                    resultJson.getString("data");
                } catch (JSONException e) {
                }
            }

        }

    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
    }

    /**
     * Builds the six fixed price packages: 30, 50, 100, 500, 1000 and 2000, in that grid order.
     * Only the price is set, so id and lovebi keep ServiceModel's defaults.
     */
    private void initGridViewData() {
        List<ServiceModel> thedata = new ArrayList<ServiceModel>();
        ServiceModel sm = new ServiceModel();
        sm.setPrice(30);
        thedata.add(0, sm);

        ServiceModel sm1 = new ServiceModel();
        sm1.setPrice(50);
        thedata.add(1, sm1);

        ServiceModel sm2 = new ServiceModel();
        sm2.setPrice(100);
        thedata.add(2, sm2);

        ServiceModel sm3 = new ServiceModel();
        sm3.setPrice(500);
        thedata.add(3, sm3);

        ServiceModel sm4 = new ServiceModel();
        sm4.setPrice(1000);
        thedata.add(4, sm4);

        ServiceModel sm5 = new ServiceModel();
        sm5.setPrice(2000);
        thedata.add(5, sm5);

        mAdapter.addData(thedata);
        mAdapter.notifyDataSetChanged();
        // Preselects a package so mPrice and mCid are filled before any tap. Index 1 (50) is used
        // when isFirst is "1" and startToActivity is "index_title"; otherwise index 0 (30).
        if (isFirst.equals("1") && startToActivity.equals("index_title")) {//第一次的充值默认是50
            mAdapter.setSeclection(1);
            mAdapter.notifyDataSetChanged();
            mPackageId = "1";
            ServiceModel bean = (ServiceModel) mAdapter.getDataSet().get(1);
            mPrice = bean.getPrice() + "";
            mCid = bean.getId() + "";
            mLovebi = bean.getLovebi() + "";
        } else {//不是第一次充值默认是30
            mAdapter.setSeclection(0);
            mAdapter.notifyDataSetChanged();
            mPackageId = "0";
            ServiceModel bean = (ServiceModel) mAdapter.getDataSet().get(0);
            mPrice = bean.getPrice() + "";
            mCid = bean.getId() + "";
            mLovebi = bean.getLovebi() + "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the post-payment destination and the first-recharge rule follow
        // the current intent and preference.
        startToActivity = getIntent().getStringExtra("IS_INDEX_TITLE");
        // Falls back to "aa" when the preference is absent, which matches no "1" check.
        isFirst = TheSharePrefencesManager.get("first_recharge", "aa");
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a sync broadcast, the cancel flag (default false) and channel are stored before
            // WX_SYC runs, because doInBackground reads them from the fields.
            if (intent.getAction().equals(GBWXSYC)) {
                isRechargeqx = intent.getBooleanExtra(GBWXSYCFLAGQX, false);
                czStatusFlag = intent.getStringExtra(CZFLAG);
                request(WX_SYC);
            }
        }
    };

    public void registerBoradcastReceiver() {
        // Only the GBWXSYC action is accepted, and only through LocalBroadcastManager, so
        // broadcasts from other apps do not reach it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(GBWXSYC);
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not keep this activity
        // after it is destroyed.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }
}
