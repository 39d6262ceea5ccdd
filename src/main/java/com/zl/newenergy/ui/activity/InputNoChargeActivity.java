/*
 * Charging screen that turns a site choice, a Z/J prefix, a typed code and an A/B side into a port
 * string, then starts charging on the server through a path chosen by the payment type. A confirm
 * click calls startPayment. That either calls startCharging directly or opens a payment or
 * authorization screen, and an OK result from that screen reaches onActivityResult, which calls
 * startCharging. siteId, equipmentPort, payType and the fund authorization fields are shared
 * across these calls, so they must survive the round trip through another activity. A QR camera
 * preview runs between onResume and onPause, and sites are fetched on create and sorted nearest
 * first.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.dialog.MoneyLackDialog;
import com.zl.newenergy.dialog.PayTypeDialog;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.utils.KeyboardUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.StatusBarUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫编码充电界面
 */
public class InputNoChargeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Each field is filled by InputNoChargeActivity_ViewBinding during ButterKnife.bind in
     * onCreate and set back to null by its unbind.
     */
    @BindView(R.id.btn_confirm)
    ButtonBgUi mBtnConfirm;
    @BindView(R.id.btn_site)
    ButtonBgUi mBtnSite;
    @BindView(R.id.btn_type)
    ButtonBgUi mBtnType;
    @BindView(R.id.et_code)
    SquareEditText mEtCode;
    @BindView(R.id.rb_left)
    RadioButton  mRbLeft;
    @BindView(R.id.rb_right)
    RadioButton  mRbRight;
    @BindView(R.id.rg)
    RadioGroup   mRg;
    @BindView(R.id.toolbar)
    Toolbar      mToolbar;
    @BindView(R.id.fl_layout)
    FrameLayout  mFlLayout;
    /**
     * Created and added to mFlLayout in onCreate. Its camera is started in onResume and stopped in
     * onPause.
     */
    private ZXingScannerView           scannerView;
    /**
     * Null until a load delivers a list. While it is null, the site button reloads instead of
     * opening the picker.
     */
    private List<SiteBean.DataBeanX.DataBean.PageListBean> sites;
    /**
     * 选择的站点ID
     */
    private int                        siteId = -1;
    /**
     * Each type-button click flips this flag: false sets the button text to Z and true sets it to
     * J. The button's text, not this flag, is what goes into the port string.
     */
    private boolean                    typeToggled;
    /**
     * Flipped on each flash click and passed straight to the scanner.
     */
    private boolean                    flashOn;
    /**
     * Built on confirm as prefix, code and side, e.g. "J", "0123" and the left button checked give
     * "J0123A".
     */
    private String                     equipmentPort;
    /**
     * 支付方式
     */
    private int                        payType;
    /**
     * Set from the result of PrefetchAliActivity and sent with payment types 2 and 4.
     */
    private String                     fundAuthOrderNo;
    /**
     * Only a 10001 OK result sets this to true. Together with a non-empty order number, it lets
     * payment type 2 skip the authorization screen.
     */
    private boolean                    fundAuthGranted;


    /**
     * 选择站点
     */
    private void showSitePicker(List<SiteBean.DataBeanX.DataBean.PageListBean> sites) {
        // Names are added in the same order as sites, so the picker's index options1 points at the
        // matching entry in sites.
        List<String> options1Items = new ArrayList<>();
        for (SiteBean.DataBeanX.DataBean.PageListBean site : sites) {
            options1Items.add(site.getName());
        }
        // 条件选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(InputNoChargeActivity.this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mBtnSite.setText(sites.get(options1).getName().contains("（") ? sites.get(options1).getName().substring(0, sites.get(options1).getName().indexOf("（")) : sites.get(options1).getName());
            // The button shows the name cut before the first full-width "（", e.g. "Site A（North）"
            // shows "Site A". The id comes from the site's statistics object.
            siteId = sites.get(options1).getChargeSiteStatisticsVO().getSiteId();
        });
        builder.setCancelColor(Color.parseColor("#999999"));
        builder.setSubCalSize(13);
        builder.setSubCalSize(13);
        builder.setTitleText("选择站点");
        builder.setTitleSize(16);
        builder.setTitleColor(Color.parseColor("#333333"));
        // The picker is built first, then given its items, then shown.
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 开始支付
     */
    private void startPayment() {
        // Each branch tests the same payType with its own if, and none of them changes payType, so
        // at most one branch runs; a value outside 0 to 4 does nothing. For type 0, a user who is
        // not both groupType "2" and blockedType "1" needs a balance of at least 500. A stored
        // "499.5" compares as -1 and opens MoneyLackDialog, whose callback offers the payment-type
        // dialog. A stored "500" compares as 0 and charges.
        if (payType == 0) {
            if (!(TextUtils.equals(SpUtils.getString("groupType", "0"), "2") && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1"))) {
                if (new BigDecimal(SpUtils.getString("chargeBalance", "0")).compareTo(new BigDecimal(500)) < 0) {
                    // 金额不足500，弹出余额不足的提示框
                    new MoneyLackDialog(this, () -> showPayTypeDialog()).show();
                } else {
                    // 金额不低于500，执行开始充电
                    startCharging(siteId, equipmentPort);
                }
            } else {
                // 企业用户，不判断余额，直接开始充电
                startCharging(siteId, equipmentPort);
            }
        }

        if (1 == payType) {
            // A missing ccBankFlag reads as "0", which sends the user to AvoidPayActivity under
            // request 10002.
            if (TextUtils.equals(SpUtils.getString("ccBankFlag", "0"), "0")) {
                Intent intent = new Intent(this, AvoidPayActivity.class);
                startActivityForResult(intent, 10002);
            } else {
                // 开始充电
                startCharging(siteId, equipmentPort);
            }
        }

        if (2 == payType) {
            // Without both a non-empty order number and the granted flag, authorization is
            // requested under 10001; otherwise charging starts with the stored number.
            if (TextUtils.isEmpty(fundAuthOrderNo) || !fundAuthGranted) {
                Intent intent = new Intent(this, PrefetchAliActivity.class);
                startActivityForResult(intent, 10001);
            } else {
                startCharging(siteId, equipmentPort);
            }
            // 重置以授权流水号
            fundAuthOrderNo = null;
            // The reset runs after either branch. startCharging has already copied the order
            // number into its request map, so the request is unaffected, and the authorization
            // serves one attempt only.
            fundAuthGranted = false;
        }

        if (3 == payType) {
            // 开始充电
            startCharging(siteId, equipmentPort);
        }

        // Type 4 always goes through PrefetchAliActivity with extra type 4 under request 10003,
        // whatever order number is already stored.
        if (4 == payType) {
            Intent intent = new Intent(this, PrefetchAliActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 10003);
        }
    }

    /**
     * 弹出支付界面供用户选择
     */
    private void showPayTypeDialog() {
        // The dialog opens with the current type preselected. A callback value of -1 means cancel.
        // Any other value replaces payType in this field only; nothing here writes it to SpUtils,
        // and charging does not restart until confirm is clicked again.
        new PayTypeDialog(this, payType, type -> {
            if (-1 == type) {
                // 取消
                return;
            }
            // 确定，赋值保存
            payType = type;
            ToastUtils.show("支付方式切换成功");
        }).show();
    }

    /**
     * 从各个交易界面返回
     *
     * @param requestCode 前往请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK start nothing. An OK result with any request code,
        // including an unlisted one, falls through to startCharging.
        if (RESULT_OK != resultCode) {
            return;
        }
        // Without data, a 10001 OK result still charges, but with whatever order number is already
        // stored.
        if (10001 == requestCode && null != data) {
            fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
            fundAuthGranted = true;
        }
        if (10002 == requestCode) {
            // A 10002 result charges only if ccBankFlag now reads something other than "0".
            // Otherwise the result counts as cancelled.
            if (TextUtils.equals(SpUtils.getString("ccBankFlag", "0"), "0")) {
                ToastUtils.show("用户中途取消");
                return;
            }
        }
        if (10003 == requestCode && null != data) {
            // Unlike 10001, this stores the number without setting fundAuthGranted. The number
            // stays in the field after charging.
            fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
        }

        // 确认开始充电
        startCharging(siteId, equipmentPort);
        // Clears the authorization after use, just as startPayment does for type 2.
        if (10001 == requestCode) {
            fundAuthOrderNo = null;
            fundAuthGranted = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_no_charge);
        ButterKnife.bind(this);
        // The stored value must be an integer string, because Integer.parseInt throws on anything
        // else. A missing value gives type 0.
        payType = Integer.parseInt(SpUtils.getString("payType", "0"));

        scannerView = new ZXingScannerView(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mFlLayout.addView(scannerView);
        StatusBarUtils.setColor(this, Color.parseColor("#383838"), 0);
        // Uses the static CurrentLocation coordinates as they stand when the screen opens.
        loadSites(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
        mEtCode.addTextChangedListener(new CodeTextWatcher(this));

        // 根据选择，互斥
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Whichever button the group reports as checked, the other one is cleared. mRbLeft
            // alone decides A or B on confirm.
            if (checkedId == mRbLeft.getId()) {
                mRbRight.setChecked(false);
            } else {
                mRbLeft.setChecked(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler and styling are applied again on every resume, before the camera starts.
        scannerView.setResultHandler(this);
        scannerView.setBorderColor(Color.parseColor("#008DFF"));
        // Restricts decoding to QR codes only.
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        scannerView.setLaserColor(Color.parseColor("#008DFF"));
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {

    }

    @OnClick({R.id.btn_confirm, R.id.btn_site, R.id.btn_type, R.id.iv_flash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_flash:
                flashOn = !flashOn;
                scannerView.setFlash(flashOn);
                break;
            case R.id.btn_site:
                // While no list has arrived, a click requests the list again instead of showing
                // the picker.
                if (null == sites) {
                    loadSites(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSitePicker(sites);
                }
                //隐藏键盘
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_type:
                typeToggled = !typeToggled;
                if (!typeToggled) {
                    mBtnType.setText("Z");
                } else {
                    mBtnType.setText("J");
                }
                break;
            case R.id.btn_confirm:
                if (null == mEtCode.getText()) {
                    return;
                }
                // The site requirement is checked through the button's text, which is set only by
                // the picker.
                if (TextUtils.isEmpty(mBtnSite.getText().toString())) {
                    ToastUtils.show("请先选择当前您所在的站点");
                    return;
                }
                // 保存端口
                equipmentPort = String.format("%s%s%s", mBtnType.getText().toString(), mEtCode.getText().toString(), mRbLeft.isChecked() ? "A" : "B");
                startPayment();
                break;
        }
    }

    /**
     * 加载站点
     */
    public void loadSites(String latStr, String lngStr) {
        // When offline, the user sees a toast and no request is sent.
        if (!NetworkUtils.isConnected(AppApplication.getApp())) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("latStr", latStr);
        map.put("lngStr", lngStr);
        // Sends a JSON body such as {"latStr":"30.1","lngStr":"120.2"}. SiteListCallback gets the
        // loading dialog and the shared disposables.
        RetrofitHelper.getInstance().create(ApiService.class).getSiteList(AppApplication.getGson().toJson(map)).compose(RxSchedulers.applySchedulers()).subscribe(new SiteListCallback(this, getLoadingDialog(), disposables));
    }

    /**
     * Stores the list it receives. The sort below rearranges that same list object, which is the
     * order the picker's indexes refer to.
     */
    void setSites(List<SiteBean.DataBeanX.DataBean.PageListBean> sites) {
        this.sites = sites;
        // Otherwise the list is sorted in place, nearest first, by straight-line distance from
        // CurrentLocation. Lat and lng strings must parse as doubles.
        if (null == sites) {
            return;
        }
        /**
         * 排序
         */
        Collections.sort(sites, (dataBean, t1) -> Float.compare(AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), new LatLng(Double.valueOf(dataBean.getLat()), Double.valueOf(dataBean.getLng()))), AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), new LatLng(Double.valueOf(t1.getLat()), Double.valueOf(t1.getLng())))));
    }

    /**
     * 开始充电
     *
     * @param siteId             据此找到充电站
     * @param equipmentPortCode  完整的端口号
     */
    private void startCharging(int siteId, String equipmentPortCode) {
        // The fields are overwritten with the arguments, so a later onActivityResult repeats the
        // same site and port.
        this.siteId = siteId;
        this.equipmentPort = equipmentPortCode;
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Example body:
        // {"siteId":12,"userInputEquipmentPortStr":"Z0123A","payMethod":2,"fundAuthOrderNo":"..."}.
        // The order number is included only for types 2 and 4, and only when it is not empty.
        map.put("siteId", siteId);
        map.put("userInputEquipmentPortStr", equipmentPortCode);
        map.put("payMethod", payType);
        if (2 == payType && !TextUtils.isEmpty(fundAuthOrderNo)) {
            map.put("fundAuthOrderNo", fundAuthOrderNo);
        }
        if (4 == payType && !TextUtils.isEmpty(fundAuthOrderNo)) {
            map.put("fundAuthOrderNo", fundAuthOrderNo);
        }
        // ChargeCallback receives the server's answer together with the loading dialog and
        // disposables.
        RetrofitHelper.getInstance().create(ApiService.class).startCharge(AppApplication.getGson().toJson(map)).compose(RxSchedulers.applySchedulers()).subscribe(new ChargeCallback(this, getLoadingDialog(), disposables));
    }
}
