/*
 * Shows a recharge screen with a plain amount grid and a package grid, and runs three payment
 * paths: zfb through the Alipay SDK's PayTask, weixin through WXPayLogic, and yl through
 * UnionPay's UPPayAssistEx. Each server or SDK step is started with request(code), and the same
 * code selects the work in doInBackground and the handling in onSuccess, so one step's onSuccess
 * often queues the next. The zfb step posts a local broadcast on GBWXSYC, and the receiver here
 * turns any such broadcast into a WX_SYC call that reports the outcome through payWXTB, using
 * ondread when CZFLAG is "wx" and zfbonder otherwise. State passed between steps lives in fields
 * such as mPrice, mPrice_tc, mCid_tc, isRechargeptcz and the static order numbers.
 */
package com.pelmerix.primeunioncharge.ui.activity.pageview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.PayForChargeLogic;
import com.pelmerix.primeunioncharge.model.RechargeTcBean;
import com.pelmerix.primeunioncharge.model.ServiceModel;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.pay.OrderInfoResponse;
import com.pelmerix.primeunioncharge.model.pay.PayResult;
import com.pelmerix.primeunioncharge.model.pay.wx.WXOrderInfoResponse;
import com.pelmerix.primeunioncharge.ui.activity.BlanceActivity;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebXYActivity;
import com.pelmerix.primeunioncharge.ui.adapter.PricePackageAdapter;
import com.pelmerix.primeunioncharge.ui.adapter.PricePackageTcAdapter;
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
 * Receives clicks from its own buttons, rows and tabs, and item clicks from both grids; the
 * package data is requested once in onCreate and its default selections are made in
 * initGridViewData.
 */
public class RechargeAndTActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final int WXSY = 100001;

    private RelativeLayout zfb_ray;
    private RelativeLayout weixin_ray;
    /**
     * The three checkboxes are made non-clickable in initView, so their state changes only through
     * the row clicks in onClick and the listener on radio_zfb.
     */
    private CheckBox radio_zfb;
    private CheckBox radio_weixin;
    private CheckBox radio_yl;
    private NoScrollGridView noscrollgridview;
    private PricePackageAdapter mAdapter;
    private NoScrollGridView noscrollgridview_tc;
    private PricePackageTcAdapter mAdapter_tc;
    private Button recharge_txt;
    private String orderId = "";
    /**
     * Set from the checked checkbox on each recharge click: "1" for zfb, "2" for weixin, "3" for
     * yl. It stays empty until a box is checked and keeps its last value after that.
     */
    private String payType = "";
    private String mPackageId = "";
    private PayForChargeLogic payForChargeLogic;
    /**
     * Request codes passed to request() and switched on in doInBackground and onSuccess; the
     * weixin order uses the literal 7001, and GET_RECHARGE_ITEMS is declared further down.
     */
    private final int REQ_TAKEORDER = 6401;
    private final int REQ_RECHARGE = 6403;
    private final int REQ_YLZFOREAD = 6405;
    private final int REQ_YLZFPAY = 6407;
    private final int REQ_RECHARGEMONEY = 6500;//请求新充值接口
    private final int WX_SYC = 6409;

    /**
     * Signed order string from the REQ_TAKEORDER response, handed unchanged to PayTask.payV2 in
     * the REQ_RECHARGE step.
     */
    private String orderInfo;
    /**
     * Built from the package map's activity and use descriptions joined by a newline, and shown
     * under the "说明:" prefix by switchTaocan.
     */
    private String hintText;

    private TextView tv_putong;
    private TextView tv_taocan;

    private TextView tv_hint;

    private TextView tv_select_money;
    /**
     * ll_over and ll_recharge swap visibility: switchTaocan shows ll_over when the package list is
     * empty, and switchPutong always restores ll_recharge.
     */
    private LinearLayout ll_over;
    private LinearLayout ll_recharge;
    /**
     * Out-trade number of the current zfb order; static, so it outlives this instance and is
     * visible to other classes. The REQ_RECHARGE step broadcasts only when it is non-null, and
     * WX_SYC reports with it unless CZFLAG was "wx".
     */
    public static String zfbonder;
    /**
     * Out-trade number from the weixin order response, used by WX_SYC when CZFLAG is "wx".
     */
    public static String ondread;
    /**
     * The user id as a string, stored just before the weixin order is requested.
     */
    public static String useridSy;

    /**
     * Package list rebuilt by initGridViewData, with gift items first and cut items after them. It
     * is null until the package response arrives, and switchTaocan treats that as empty.
     */
    private List<ServiceModel> thedata_tc;
    /**
     * Values of the selected plain item, filled by onItemClick and by the default selection in
     * initGridViewData; mPrice is parsed as a double for the order calls and as an int for the
     * first-recharge routing check.
     */
    private String mUid="";
    private String mCid="";
    private String mPrice="";
    private String mLovebi="";

    /**
     * Same values for the selected package item; mCid_tc goes to every order call as the package
     * id, together with the flag 1.
     */
    private String mUid_tc="";
    private int mCid_tc;
    private String mPrice_tc="";
    private String mLovebi_tc="";
    /**
     * Mode string passed as the last argument of UPPayAssistEx.startPay.
     */
    private String PAYMODE = "00";
    /**
     * Taken from the package response and set as the status of each cut item in initGridViewData,
     * so onSuccess stores it before calling that method.
     */
    private int subGroupName;
    private final int GET_RECHARGE_ITEMS  = 6402;

    /**
     * Whether the agreement box is ticked; it starts true and iv_select flips it. A recharge click
     * is refused while it is false.
     */
    private boolean isSelectXY = true;

    private ImageView iv_select;
    private ImageView iv_send;

    /**
     * Read in onCreate with default 1, while the order calls read the same key with default 0. It
     * is sent with the package request and with the WX_SYC report.
     */
    private int UserId;//用户ID

    /**
     * Replaced in onCreate by the IS_INDEX_TITLE extra. After a payment it picks the next screen:
     * "index_title" and "index_cz" lead to HomeActivity, and "blance" leads to BlanceActivity.
     */
    private String startToActivity = "hello";

    /**
     * Value of the first_recharge preference, default "aa". Only "1" enables the preselection of
     * index 1 and the fragment 2 route; toHomeServer stores "9", which takes effect at the next
     * onCreate.
     */
    private String isFirst = "a";
    /**
     * Account description shown in red after the amount prompt in switchTaocan.
     */
    private String top;

    /**
     * Built with the no-argument constructor, so handleMessage runs on the thread that constructed
     * the activity. REQ_YLZFPAY posts message 0 here, and case 0 starts the UnionPay payment with
     * the tn saved in orderInfoOnion; other message codes are ignored.
     */
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Log.e("RechargeAndTActivity", "到这里没有111111111111111111-------------------------：" + orderInfoOnion);
                    String tn   = orderInfoOnion;
                    UPPayAssistEx.startPay(RechargeAndTActivity.this, null, null, tn, PAYMODE);
                    Log.e("RechargeAndTActivity", "到这里没有222222222222222222-------------------------");
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Payment tn from a REQ_YLZFOREAD response whose flag is 1.
     */
    private String orderInfoOnion;

    private TextView tv_czxy;
    /**
     * Extra key naming the path that sent the broadcast; this class sends "zfb" and also handles
     * "wx".
     */
    public static final String CZFLAG = "CZFLAG";
    /**
     * Action of the local broadcast that triggers the WX_SYC report; the receiver is registered in
     * onCreate and removed in onDestroy.
     */
    public static final String GBWXSYC = "gbwxtb";
    /**
     * Boolean extra that the zfb step sets to true when the status is not 9000; the receiver
     * copies it into isRechargeqx, defaulting to false.
     */
    public static final String GBWXSYCFLAGQX = "GBWXSYCFLAGQX";
    public static final String INTENTCUP = "INTENTCUP";

    /**
     * When true, WX_SYC reports "0" instead of "1", and onSuccess skips the success toast and the
     * navigation.
     */
    private boolean isRechargeqx =false;//是否取消
    private boolean iswxcz =false;
    private String czStatusFlag = "";//判断是那种方式成功的。wx,或者zfb

    /**
     * Preference value, default 4; the values 1 and 2 change only the package tab label.
     */
    private int WORDLDCUPISOPEN;

    /**
     * True while the plain grid is shown. Every order request uses mPrice with package arguments
     * 0,0 when this is true, and mPrice_tc with 1 and mCid_tc when it is false.
     */
    private boolean isRechargeptcz = true;

    /**
     * The receiver is registered before any request, so no broadcast from the zfb step is missed.
     * The package request is sent last, after UserId has been read, because REQ_RECHARGEMONEY
     * sends UserId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_recharge_layout_activity);
        initView();
        payForChargeLogic = new PayForChargeLogic();
        registerBoradcastReceiver();
        startToActivity = getIntent().getStringExtra("IS_INDEX_TITLE");
        Log.e("RechargeAndTActivity",startToActivity);
        isFirst = TheSharePrefencesManager.get("first_recharge","aa");
        UserId = TheSharePrefencesManager.get("userid", 1);
        request(REQ_RECHARGEMONEY);

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Binds the views and sets the listeners; both grid adapters start empty until
        // initGridViewData fills them.
        tv_putong = (TextView) findViewById(R.id.tv_putong);
        tv_taocan = (TextView) findViewById(R.id.tv_taocan);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_select_money = (TextView) findViewById(R.id.tv_select_money);
        ll_over = (LinearLayout) findViewById(R.id.ll_over);
        ll_recharge = (LinearLayout) findViewById(R.id.ll_recharge);

        tv_putong.setOnClickListener(this);
        tv_taocan.setOnClickListener(this);

        WORDLDCUPISOPEN = TheSharePrefencesManager.get("WORDLDCUPISOPEN", 4);
        if(WORDLDCUPISOPEN==1||WORDLDCUPISOPEN==2){
            tv_taocan.setText("世界杯套餐");
        }else{
            tv_taocan.setText("套餐充值");
        }
        tv_title.setText(getString(R.string.recharge));
        radio_zfb = (CheckBox) getViewById(R.id.radio_zfb);
        radio_zfb.setClickable(false);
        // Only radio_zfb has a listener. When it becomes checked it clears radio_weixin and
        // radio_yl, which are assigned further down, before any click can fire it. Unchecking it
        // does nothing.
        radio_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (radio_zfb.isChecked()) {
                    radio_zfb.setChecked(true);
                    radio_weixin.setChecked(false);
                    radio_yl.setChecked(false);
                } else {
                }
            }
        });
        radio_weixin = (CheckBox) getViewById(R.id.radio_weixin);
        radio_weixin.setClickable(false);
        radio_yl = (CheckBox) getViewById(R.id.radio_yl);
        radio_yl.setClickable(false);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        iv_send = (ImageView) findViewById(R.id.iv_send);
        // Toggles the agreement flag and swaps the tick image to match.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectXY) {
                    iv_select.setImageResource(R.mipmap.isfalse);
                    isSelectXY = false;
                } else {
                    isSelectXY = true;
                    iv_select.setImageResource(R.mipmap.isture);
                }
            }
        });
        tv_czxy = (TextView) findViewById(R.id.tv_czxy);
        tv_czxy.setOnClickListener(this);
        zfb_ray = (RelativeLayout) findViewById(R.id.zfb_ray);
        zfb_ray.setOnClickListener(this);
        weixin_ray = (RelativeLayout) findViewById(R.id.weixin_ray);

        weixin_ray.setOnClickListener(this);
        //普通充值的金额
        noscrollgridview = (NoScrollGridView) getViewById(R.id.noscrollgridview);
        noscrollgridview.setOnItemClickListener(this);
        //套餐充值的金额
        noscrollgridview_tc = (NoScrollGridView) getViewById(R.id.noscrollgridview_tc);
        noscrollgridview_tc.setOnItemClickListener(this);

        recharge_txt = (Button) getViewById(R.id.recharge_txt);
        recharge_txt.setOnClickListener(this);

        // Each adapter is attached to its grid here, and onItemClick later reads the selected item
        // back through getDataSet.
        mAdapter = new PricePackageAdapter(this);
        noscrollgridview.setAdapter(mAdapter);

        mAdapter_tc = new PricePackageTcAdapter(this);
        noscrollgridview_tc.setAdapter(mAdapter_tc);
    }

    /**
     * Each row click checks its own box and clears the other, and does nothing if its box is
     * already checked. The recharge button starts the first step of the chosen path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_ray:
                if (radio_weixin.isChecked() == false) {
                    radio_weixin.setChecked(true);
                    radio_zfb.setChecked(false);
                }
                break;
            case R.id.zfb_ray:
                if (radio_zfb.isChecked() == false) {
                    radio_zfb.setChecked(true);
                    radio_weixin.setChecked(false);
                }
                break;
            case R.id.recharge_txt:
                //防止快速点击
                recharge_txt.setClickable(false);
                // The button is enabled again by a Timer 3000 ms later, and the timer cancels
                // itself after that one run.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        recharge_txt.setClickable(true);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 3000);
                // The first checked box wins, in the order weixin, zfb, yl; if none is checked,
                // payType keeps its value from an earlier click.
                if (radio_weixin.isChecked()) {
                    payType = "2";
                } else if (radio_zfb.isChecked()) {
                    payType = "1";
                } else if (radio_yl.isChecked()) {
                    payType = "3";
                }

                if (TextUtils.isEmpty(payType)) {
                    Toast.makeText(this, "请选择充值方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The agreement check comes after the pay type check, so when neither is set only
                // the pay type toast appears.
                if (!isSelectXY) {
                    Toast.makeText(this, "请阅读并遵守充值协议", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Each type starts the first step of its path; onSuccess chains the rest of
                    // each path.
                    if (payType.equals("1")) {//支付宝支付
                        request(REQ_TAKEORDER);
                    } else if (payType.equals("2")) {//微信
                        request(7001);
                    } else if (payType.equals("3")) {//银联支付
                        request(REQ_YLZFOREAD);
                    }
                }
                break;
            case R.id.tv_czxy:
                // Opens the agreement page, passing its title in the WEB_TITLE extra.
                Intent intent = new Intent(this, RegularWebXYActivity.class);
                intent.putExtra("WEB_TITLE", "充值协议");
                startActivity(intent);
                break;
            case R.id.tv_taocan:
                switchTaocan();
                break;
            case R.id.tv_putong:
                switchPutong();
                break;
        }
    }

    /**
     * 切换到普通充值
     */
    public void switchPutong() {
        // Swaps the tab backgrounds and colours and shows the plain grid. It also hides ll_over
        // and shows ll_recharge, undoing what switchTaocan does for an empty package list.
        tv_putong.setBackgroundResource(R.drawable.icon_search_shape_29);
        tv_taocan.setBackgroundResource(R.drawable.icon_search_shape_13);
        tv_putong.setTextColor(getResources().getColor(R.color.white));
        tv_taocan.setTextColor(getResources().getColor(R.color.colorPrimary));
        noscrollgridview.setVisibility(View.VISIBLE);
        noscrollgridview_tc.setVisibility(View.GONE);
        isRechargeptcz = true;
        tv_hint.setVisibility(View.GONE);
        ll_over.setVisibility(View.GONE);
        ll_recharge.setVisibility(View.VISIBLE);
        tv_select_money.setText("请选择您要充值的金额");
    }

    /**
     * 切换到套餐
     */
    public void switchTaocan() {
        // Reads top and hintText, so the package response must set them before this is called; if
        // they are null, string concatenation shows "null".
        tv_putong.setBackgroundResource(R.drawable.icon_search_shape_13);
        tv_taocan.setBackgroundResource(R.drawable.icon_search_shape_29);
        tv_putong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_taocan.setTextColor(getResources().getColor(R.color.white));
        noscrollgridview.setVisibility(View.GONE);
        noscrollgridview_tc.setVisibility(View.VISIBLE);
        isRechargeptcz = false;
        tv_hint.setVisibility(View.VISIBLE);
        String str="请选择您要充值的金额<font color='#FF0000'>"+top+"</font>";
        tv_select_money.setText(Html.fromHtml(str));
        tv_hint.setText("说明:\n"+hintText);
        // Only the empty case changes the panels; switching to a non-empty list leaves them as
        // they were.
        if (thedata_tc == null || "".equals(thedata_tc) || thedata_tc.size() < 1) {
            ll_over.setVisibility(View.VISIBLE);
            ll_recharge.setVisibility(View.GONE);
        }

    }



    /**
     * Both grids share this listener and are told apart by parent id. Each branch marks the item,
     * then copies its price, id and lovebi into that grid's fields, which the order requests read.
     * Example: tapping position 2 in the package grid sets mPackageId to "2" and mCid_tc to that
     * item's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.noscrollgridview) {
            mAdapter.setSeclection(position);
            mAdapter.notifyDataSetChanged();
            mPackageId = position + "";
            ServiceModel bean = mAdapter.getDataSet().get(position);
            mPrice = bean.getPrice() + "";
            mCid = bean.getId() + "";
            mLovebi = bean.getLovebi() + "";
            Log.e("mspisno", "有没到这里3333333333333");
        }
        if (parent.getId() == R.id.noscrollgridview_tc) {
            mAdapter_tc.setSeclection(position);
            mAdapter_tc.notifyDataSetChanged();
            mPackageId = position + "";
            ServiceModel bean = mAdapter_tc.getDataSet().get(position);
            mPrice_tc = bean.getPrice() + "";
            mCid_tc = bean.getId();
            mLovebi_tc = bean.getLovebi() + "";
            Log.e("mspisno", "有没到这里4444444444");
        }
    }

    /**
     * Does the network or SDK work for each request code and returns the object that onSuccess
     * receives for the same code; a code with no case returns null.
     */
    @Override
    public Object doInBackground(int requestCode) throws Exception {
        Object object = null;
        switch (requestCode) {
            case REQ_TAKEORDER://请求支付订单-支付宝
                // Double.valueOf throws on an empty or non-numeric price, so a selection must
                // exist before an order is requested; initGridViewData makes a default one.
                if (isRechargeptcz){
                    object = payForChargeLogic.payALiPay(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0)+"",0,0);
                }else{
                    object = payForChargeLogic.payALiPay(Double.valueOf(mPrice_tc), TheSharePrefencesManager.get("userid", 0)+"",1,mCid_tc);
                }
                break;
            case REQ_RECHARGE://充值结果确认-支付宝
                // Hands orderInfo to PayTask.payV2 and returns its result map. Any exception,
                // including a non-numeric resultStatus, is caught and gives null.
                try {
                    PayTask alipay = new PayTask(RechargeAndTActivity.this);
                    Map<String, String> result_al = alipay.payV2(orderInfo, true);
                    object = result_al;
                    Log.e("msp1", result_al.toString());
                    Log.e("msp333", "有没到这里11111111111");
                    int nn = Integer.valueOf(result_al.get("resultStatus"));
                    Log.e("msp", nn + "");
                    // Both branches send CZFLAG "zfb"; only a status other than 9000 adds
                    // GBWXSYCFLAGQX true, which makes the WX_SYC report send "0". Both branches
                    // are skipped when zfbonder is null.
                    if (nn == 9000) {
                        if ("" != zfbonder && zfbonder != null) {
                            Log.e("PayForChargeLogic", "----------2222发送广播------");
                            Intent mInt = new Intent(GBWXSYC);
                            mInt.putExtra(CZFLAG, "zfb");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
                        }
                    } else {
                        if ("" != zfbonder && zfbonder != null) {
                            Log.e("PayForChargeLogic", "----------2222发送广播------");
                            Intent mInt = new Intent(GBWXSYC);
                            mInt.putExtra(CZFLAG, "zfb");
                            mInt.putExtra(GBWXSYCFLAGQX, true);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    object = null;
                }
                break;
            case REQ_YLZFOREAD://请求支付订单-银联
                if(isRechargeptcz){
                    object = payForChargeLogic.payUnion(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0)+"",0,0);
                }else{
                    object = payForChargeLogic.payUnion(Double.valueOf(mPrice_tc), TheSharePrefencesManager.get("userid", 0)+"",1,mCid_tc);
                }

                break;
            // Only posts to mHandle, which starts the UnionPay payment; the returned object stays
            // null.
            case REQ_YLZFPAY://充值结果确认-银联
                //发送handle
                mHandle.sendEmptyMessage(0);
                break;
            // Calls payUnion the same way REQ_YLZFOREAD does, choosing plain or package arguments
            // by isRechargeptcz.
            case GET_RECHARGE_ITEMS:
                if(isRechargeptcz){
                    object = payForChargeLogic.payUnion(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0)+"",0,0);
                }else{
                    object = payForChargeLogic.payUnion(Double.valueOf(mPrice_tc), TheSharePrefencesManager.get("userid", 0)+"",1,mCid_tc);
                }
                break;
            // Fetches the plain amounts and the package lists for UserId; onSuccess unpacks the
            // result.
            case REQ_RECHARGEMONEY:
                RechargeTcBean mRechargeTcBean = payForChargeLogic.RechargeTc(UserId + "");
                object = mRechargeTcBean;
                break;
            // Reports the payment outcome with the order number of the path named by czStatusFlag,
            // sending "1", or "0" when isRechargeqx is true. Example: a zfb broadcast with
            // GBWXSYCFLAGQX true leads to payWXTB(zfbonder, UserId, "0").
            case WX_SYC:
                BaseResponse mBaseResponse;
                Log.e("PayForChargeLogic","--------------------11111mBaseResponse:-----------------");
                Log.e("PayForChargeLogic","--------------------userid:-----------------"+UserId);
                if(czStatusFlag.equals("wx")){//是微信广播的话，就直接用微信的订单号去请求。
                    if (!isRechargeqx){
                        mBaseResponse = payForChargeLogic.payWXTB(ondread, UserId + "","1");
                    }else{
                        mBaseResponse = payForChargeLogic.payWXTB(ondread, UserId + "","0");
                    }
                }else{//支付宝的广播，用支付宝的订单号去请求。
                    if (!isRechargeqx){
                        mBaseResponse = payForChargeLogic.payWXTB(zfbonder, UserId + "",  "1");
                    }else{//为true，表示真的失败
                        mBaseResponse = payForChargeLogic.payWXTB(zfbonder, UserId + "",  "0");
                    }
                }
                Log.e("PayForChargeLogic","11111mBaseResponse:"+mBaseResponse);
                object = mBaseResponse;
                break;

            // Stores the user id in useridSy first, then creates the order with the same plain or
            // package arguments as the other paths.
            case 7001://微信，

                int us = TheSharePrefencesManager.get("userid", 0);
                useridSy = us + "";
                if(isRechargeptcz){
                    object = payForChargeLogic.payWXPay(Double.valueOf(mPrice), TheSharePrefencesManager.get("userid", 0)+"",0,0);
                }else{
                    object = payForChargeLogic.payWXPay(Double.valueOf(mPrice_tc), TheSharePrefencesManager.get("userid", 0)+"",1,mCid_tc);
                }
                break;
        }
        return object;
    }

    /**
     * Handles each request's result; several cases queue the next step with request(), so a
     * payment path moves forward one response at a time.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQ_TAKEORDER://请求支付订单-支付宝支付
                // Only logs the '&'-separated parts, then keeps the whole order string for payV2
                // and the out-trade number for the later broadcast and report before starting the
                // payment step.
                OrderInfoResponse result_resp = (OrderInfoResponse) result;
                String[] str_arr = result_resp.getResult().split("&");
                for (int n = 0; n < str_arr.length; n++) {
                    Log.e("result", str_arr[n].toString());
                }
                orderInfo = result_resp.getResult();
                zfbonder = result_resp.getOutTradeNo();
                Log.e("msp1", zfbonder);
                Log.e("RegularWordCap", "RegularWordCap2:" + orderInfo);
                request(REQ_RECHARGE);
                break;
            case REQ_RECHARGE://去支付接口的回调
                // The map from payV2 is wrapped in PayResult. Only the 9000 status leads to
                // another screen here, apart from the WX_SYC report that the broadcast triggers.
                Map<String, String> resultList = (Map<String, String>) result;
                PayResult payResult = new PayResult(resultList);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e("msp333", "有没到这里");
                if (TextUtils.equals(resultStatus, "9000")) {

                    if (startToActivity.equals("index_title")) {
                        // Integer.valueOf parses mPrice, so on a first recharge a price of "50"
                        // takes the fragment 2 route and "30" does not; the preference is then set
                        // to "9".
                        if(isFirst.equals("1") && Integer.valueOf(mPrice) > 30){
                            Intent intent = new Intent(this, HomeActivity.class);
                            intent.putExtra("fragment", 2);
                            startActivity(intent);
                            TheSharePrefencesManager.put("first_recharge","9");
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
            case REQ_YLZFOREAD://去支付-银联的回调
                // Flag 1 saves the tn and queues REQ_YLZFPAY; any other flag only shows a failure
                // toast.
                OrderInfoResponse unPay = (OrderInfoResponse) result;
                if (unPay.getFlag() == 1) {
                    orderInfoOnion = unPay.getResult();
                    request(REQ_YLZFPAY);
                } else {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case WX_SYC://支付结果同步回调
                // Navigation needs a non-null response with flag 1 and no cancel flag. For all
                // three start screens, a first recharge above 30 goes through toHomeServer instead
                // of the usual target.
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse != null && mBaseResponse.getFlag() == 1 && !isRechargeqx) {
                    Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();

                    if (startToActivity.equals("index_title")) {
                        if(isFirst.equals("1") && Integer.valueOf(mPrice) > 30){
                            toHomeServer();
                        }else {
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    } else if (startToActivity.equals("index_cz")) {
                        if(isFirst.equals("1") && Integer.valueOf(mPrice) > 30){
                            toHomeServer();
                        }else {
                            Intent intent = new Intent(this, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }

                    } else if (startToActivity.equals("blance")) {
                        if(isFirst.equals("1") && Integer.valueOf(mPrice) > 30){
                            toHomeServer();
                        } else {
                            Intent intent = new Intent(this, BlanceActivity.class);
                            startActivity(intent);
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }

                    }
                }
                break;
            case REQ_RECHARGEMONEY://获取新充值信息回调
                // Four cases, by which package lists are null. With no gifts, the plain tab is
                // shown and iv_send is hidden, even if cut items exist. With gifts, the
                // descriptions are stored before switchTaocan reads them and iv_send is shown.
                // Example: null gifts and two cut items give the plain tab with a two-item package
                // grid.
                RechargeTcBean mRechargeTcBean = (RechargeTcBean) result;
                if (mRechargeTcBean!= null && mRechargeTcBean.getFlag() == 1) {
                    // Read before initGridViewData, which stamps it onto each cut item.
                    subGroupName = mRechargeTcBean.getSubGroupName();
                    if (mRechargeTcBean.getPackageMap().getGiftsList()== null&&mRechargeTcBean.getPackageMap().getCutList()==null){//没有套餐充值
                        switchPutong();
                        iv_send.setVisibility(View.GONE);
                        initGridViewData(mRechargeTcBean.getGrLists(),null,null);

                    }else if (mRechargeTcBean.getPackageMap().getGiftsList()==null){
                        switchPutong();
                        iv_send.setVisibility(View.GONE);
                        initGridViewData(mRechargeTcBean.getGrLists(),null,mRechargeTcBean.getPackageMap().getCutList());
                    }else if (mRechargeTcBean.getPackageMap().getCutList()==null){
                        initGridViewData(mRechargeTcBean.getGrLists(),mRechargeTcBean.getPackageMap().getGiftsList(),null);
                        top = mRechargeTcBean.getPackageMap().getAcountDescription();
                        hintText = mRechargeTcBean.getPackageMap().getActivityDescription()+"\n"+mRechargeTcBean.getPackageMap().getUseDescription();
                        switchTaocan();
                        iv_send.setVisibility(View.VISIBLE);
                    }else {
                        initGridViewData(mRechargeTcBean.getGrLists(),mRechargeTcBean.getPackageMap().getGiftsList(),mRechargeTcBean.getPackageMap().getCutList());
                        top = mRechargeTcBean.getPackageMap().getAcountDescription();
                        hintText = mRechargeTcBean.getPackageMap().getActivityDescription()+"\n"+mRechargeTcBean.getPackageMap().getUseDescription();
                        switchTaocan();
                        iv_send.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7001:
                // Keeps the out-trade number in ondread for a later "wx" report, then hands the
                // order result to WXPayLogic.
                WXOrderInfoResponse wx_result_resp = (WXOrderInfoResponse) result;
                LogUtils.e(wx_result_resp.getResult());
                ondread =wx_result_resp.getOutTradeNo();
                new WXPayLogic(this,wx_result_resp.getResult()).pay();
                break;
        }
    }

    /**
     * Opens HomeActivity with fragment 2 and stores first_recharge as "9", so the next onCreate no
     * longer reads "1" and the first-recharge defaults and route stop applying.
     */
    public void toHomeServer(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment", 2);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        TheSharePrefencesManager.put("first_recharge","9");
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    //拉起银联支付接口的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns at once. Otherwise pay_result is read from the extras, and only
        // "success", in any letter case, together with result_data leads to parsing the JSON for
        // sign and data; a JSONException is ignored.
        Log.e("RechargeAndTActivity", "到这里没有-------------------------");
        String str = "";
        if (data == null) {
            return;
        }
        if (data != null) {
            str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                // 支付成功后，extra中如果存在result_data，取出签名数据
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                    } catch (JSONException e) {
                    }
                }
            }
            return;
        }
    }

    @Override
    public void onFailure(final int requestCode, int state, Object result) {
        // Passes the failure to BaseActivity; the empty switch adds no handling per request.
        super.onFailure(requestCode, state, result);
        switch (requestCode) {
        }
    }

    /**
     * 初始化适配器数据
     */
    private void initGridViewData(List<RechargeTcBean.GRListBean> thedata, List<RechargeTcBean.packageMap.giftsListBean> tuijian,List<RechargeTcBean.packageMap.cutListBean> cutlists) {
        // Builds both lists from the response. Gift items take indices 0 to g-1 and cut items
        // follow at g+j, so with 2 gifts and 3 cuts the cuts land at 2, 3 and 4. thedata_tc is
        // replaced on each call.
        Log.e("PayForChargeLogic","222224PayForChargeLogic:daozhrlimeiyou");
        List<ServiceModel> thedata_pt = new ArrayList<>();
        thedata_tc = new ArrayList<>();
        ServiceModel sm = new ServiceModel();
        ServiceModel sm_tc = new ServiceModel();
        if (tuijian != null && tuijian.size() > 0) {
            for (int i = 0; tuijian.size() > i; i++) {
                sm_tc = new ServiceModel();
                sm_tc.setPrice(tuijian.get(i).getCondition());
                sm_tc.setId(tuijian.get(i).getActId());
                sm_tc.setLovebi(tuijian.get(i).getGiftsDetail());
                sm_tc.setType(tuijian.get(i).getActId());
                sm_tc.setStatus(tuijian.get(i).getActivityType());
                sm_tc.setHottestFlag(tuijian.get(i).getHottestFlag());
                sm_tc.setQuizTime(tuijian.get(i).getQuizTime());
                thedata_tc.add(i, sm_tc);
                Log.e("PayForChargeLogic"+i,tuijian.get(i).getActId()+":id");
                // The last gift with hottest flag 1 becomes the default package index; with none,
                // mSelectTCMoney keeps its value, which starts at 1.
                if(tuijian.get(i).getHottestFlag()==1){
                    mSelectTCMoney = i;
                }
            }
        }
        if (cutlists != null && cutlists.size() > 0) {
            for (int j = 0; cutlists.size() > j; j++) {
                sm_tc = new ServiceModel();
                sm_tc.setPrice(cutlists.get(j).getAmount());
                sm_tc.setId(cutlists.get(j).getActId());
                // Each cut item gets a label built from getCut() and uses subGroupName as its
                // status.
                sm_tc.setLovebi("赠送" + cutlists.get(j).getCut() + "元券");
                sm_tc.setType(cutlists.get(j).getActId());
                sm_tc.setStatus(subGroupName);
                if (tuijian != null) {
                    thedata_tc.add(tuijian.size() + j, sm_tc);
                } else {
                    thedata_tc.add(j, sm_tc);
                }
                Log.e("PayForChargeLogic"+j,cutlists.get(j).getActId()+":id");
            }
        }
        // Plain items get only a price; no id or lovebi is set on them.
        for (int i = 0; thedata.size() > i; i++) {
            sm = new ServiceModel();
            sm.setPrice(thedata.get(i).getAmount());
            thedata_pt.add(i, sm);
        }
        mAdapter.addData(thedata_pt);
        mAdapter.notifyDataSetChanged();
        mAdapter_tc.addData(thedata_tc);
        mAdapter_tc.notifyDataSetChanged();
        System.out.print("isFirst:"+isFirst+":-------startToActivity:"+startToActivity);
        Log.e("PayForChargeLogic","isFirst:"+isFirst+":-------startToActivity:"+startToActivity);
        // A first recharge from index_title preselects index 1 in the plain grid, otherwise index
        // 0. Either way mPrice and mCid are set, so a recharge works without a tap; index 1 needs
        // the plain list to hold at least two items.
        if (isFirst.equals("1") && startToActivity.equals("index_title")) {
            mAdapter.setSeclection(1);
            mAdapter.notifyDataSetChanged();
            mPackageId = "1";
            ServiceModel bean = mAdapter.getDataSet().get(1);
            mPrice = bean.getPrice() + "";
            mCid = bean.getId() + "";
            mLovebi = bean.getLovebi() + "";
        }else {
            mAdapter.setSeclection(0);
            mAdapter.notifyDataSetChanged();
            mPackageId = "0";
            ServiceModel bean = mAdapter.getDataSet().get(0);
            mPrice = bean.getPrice() + "";
            mCid = bean.getId() + "";
            mLovebi = bean.getLovebi() + "";
        }
        // The package grid gets index 1 on a first recharge from index_title when it holds more
        // than one item, otherwise mSelectTCMoney when that is in range. Example: 3 package items
        // with the hottest at index 2 preselect 2, while a single item with no hottest flag
        // selects nothing, since size 1 is not above 1.
        if(isFirst.equals("1") && startToActivity.equals("index_title")){
            if (thedata_tc != null && !"".equals(thedata_tc) && thedata_tc.size() > 1) {
                mAdapter_tc.setSeclection(1);
                mAdapter_tc.notifyDataSetChanged();
                mPackageId = "1";
                ServiceModel bean = mAdapter_tc.getDataSet().get(1);
                mPrice_tc = bean.getPrice() + "";
                mCid_tc = bean.getId();
                mLovebi_tc = bean.getLovebi() + "";
            }
        }else{
            if (thedata_tc != null && !"".equals(thedata_tc) && thedata_tc.size() > mSelectTCMoney) {
                mAdapter_tc.setSeclection(mSelectTCMoney);
                mAdapter_tc.notifyDataSetChanged();
                mPackageId = mSelectTCMoney + "";
                ServiceModel bean = mAdapter_tc.getDataSet().get(mSelectTCMoney);
                mPrice_tc = bean.getPrice() + "";
                mCid_tc = bean.getId();
                mLovebi_tc = bean.getLovebi() + "";
            }
        }

        Log.e("PayForChargeLogic11",""+mCid_tc);
    }

    /**
     * Default package index, updated by initGridViewData from the hottest flag.
     */
    private int mSelectTCMoney = 1;//选中套餐金额

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Handles only the GBWXSYC action: copies the cancel flag (false if absent) and CZFLAG into
     * fields, then queues WX_SYC, which reads them.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String  action  = intent.getAction();
            Log.e("PayForChargeLogic","--------------------1收到-----------------");
            if(action.equals(GBWXSYC)){
                Log.e("PayForChargeLogic","--------------------收到广播-----------------");
                isRechargeqx = intent.getBooleanExtra(GBWXSYCFLAGQX,false);
                czStatusFlag = intent.getStringExtra(CZFLAG);
                request(WX_SYC);
            }
        }
    };
    /**
     * 注册广播监听支付成功还是失败
     */
    public void registerBoradcastReceiver(){
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager in
        // the same process arrive.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(GBWXSYC);
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    @Override
    protected void onDestroy() {
        // Unregisters the receiver so that it stops queuing WX_SYC after the activity is
        // destroyed.
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }

    }

}
