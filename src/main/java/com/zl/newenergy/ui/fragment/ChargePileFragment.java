/*
 * Lists the charge piles of one site in a two-column grid and runs the start-charging flow for a
 * tapped pile. initView sets up the adapter and the optional header, then requests the pile list
 * and the site info, whose responses are handled by observer objects that get this fragment.
 * Tapping an idle pile opens a start dialog and then a confirm dialog that stores the chosen
 * payType. choosePayFlow then either submits the order at once or first launches an activity, and
 * onActivityResult submits the order when that activity returns OK. payType, qrCode and the
 * fund-authorization fields carry state between these steps.
 */
package com.zl.newenergy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.ChargePileBean;
import com.zl.newenergy.bean.EquipmentBean;
import com.zl.newenergy.dialog.MoneyLackDialog;
import com.zl.newenergy.dialog.PayTypeDialog;
import com.zl.newenergy.dialog.SecondConfirmDialog;
import com.zl.newenergy.dialog.StartChargeDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.AvoidPayActivity;
import com.zl.newenergy.ui.activity.PrefetchAliActivity;
import com.zl.newenergy.ui.adapter.ChargePileAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargePileFragment extends CommonFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    List<EquipmentBean.DataBeanX.DataBean.PageListBean> equipments = new ArrayList<>();

    /**
     * 记录支付方式
     * */
    private int payType;
    /**
     * Pile code from the start dialog, kept so onActivityResult can submit the order after a
     * launched activity returns.
     */
    private String qrCode;
    /**
     * Set by onActivityResult for requests 10001 and 10003 and sent in the order for pay types 2
     * and 4.
     */
    private String fundAuthOrderNo;
    private boolean fundAuthorized;

    /**
     * siteId must parse as an integer, because loadPileList passes it to Integer.valueOf.
     */
    public static ChargePileFragment newInstance(String title, String siteId) {
        ChargePileFragment fragment = new ChargePileFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("site_id", siteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge_pile;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // initRecyclerView must run first, because the offline branch of loadPileList reads
        // chargePileAdapter.getData().
        initRecyclerView();
        loadPileList();
        loadSiteInfo();
    }

    List<EquipmentBean.DataBeanX.DataBean.PageListBean> filteredEquipments = new ArrayList<>();
    ChargePileAdapter chargePileAdapter;
    TextView tvDcTotal, tvDcUse, tvDcFull, tvAcTotal, tvAcUse, tvAcFull;
    private void initRecyclerView() {
        mRv.setPadding(0, 0, 0, 0);
        mRv.setLayoutManager(new GridLayoutManager(activity, 2));
        chargePileAdapter = new ChargePileAdapter(R.layout.item_charge_pile, R.layout.item_charge_pile_head, null);
        chargePileAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
        initHeaderView();
        chargePileAdapter.bindToRecyclerView(mRv);
        chargePileAdapter.setOnItemClickListener((a, v, p) -> {
            // Adapter items are ChargePileBean wrappers: entries flagged isHeader are ignored, and
            // the others carry a PageListBean in t.
            ChargePileBean chargePileBean = (ChargePileBean) chargePileAdapter.getData().get(p);
            if (chargePileBean.isHeader) {
                return;
            }
            EquipmentBean.DataBeanX.DataBean.PageListBean pageListBean = (EquipmentBean.DataBeanX.DataBean.PageListBean) chargePileBean.t;
            // Checks run in order: offline, then status 1 (disabled), then only status 2 or 3 may
            // start. For example, an online pile with status 3 opens the dialog, while status 4
            // shows the not-idle toast.
            if (pageListBean.getChargeEquipmentVO().getIsOnline() == 0) {
                ToastUtils.show("桩已离线，无法启动充电");
                return;
            }
            if (pageListBean.getStatus() == 1) {
                ToastUtils.show("桩已禁用，无法启动充电");
                return;
            }
            if (pageListBean.getStatus() == 2 || pageListBean.getStatus() == 3) {
                // The title falls back to the default station text when there are no arguments,
                // and the dialog hands the pile code on to the second confirmation.
                new StartChargeDialog(activity, (getArguments() == null) ? "当前充电站" : getArguments().getString("title"), pageListBean, code -> {
                    showSecondConfirm(code);
                }).show();
            } else {
                ToastUtils.show("非空闲状态，无法启动充电");
            }
        });
        // Pull-to-refresh reloads only the pile list, not the site info.
        mSwipe.setOnRefreshListener(() -> loadPileList());
    }

    private void initHeaderView() {
        // Without arguments no header is added, so the tv fields stay null.
        if (getArguments() == null) return;
        View v = LayoutInflater.from(activity).inflate(R.layout.charge_pile_head, null);
        tvDcTotal = v.findViewById(R.id.tv_dc_total);
        tvDcUse = v.findViewById(R.id.tv_dc_use);
        tvDcFull = v.findViewById(R.id.tv_dc_full);
        tvAcTotal = v.findViewById(R.id.tv_ac_total);
        tvAcUse = v.findViewById(R.id.tv_ac_use);
        tvAcFull = v.findViewById(R.id.tv_ac_full);
        chargePileAdapter.addHeaderView(v);
    }

    /**
     * 加载充电桩列表
     * */
    private void loadPileList() {
        // When offline the spinner stops, and right padding is 0 for an empty list or 10dp
        // otherwise.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (chargePileAdapter.getData().size() == 0)
                mRv.setPadding(0, 0, 0, 0);
            else
                mRv.setPadding(0, 0, (int) DensityUtils.dp2px(activity, 10), 0);
            return;
        }
        List<Object> siteIds = new ArrayList<>();
        // site_id is parsed as an Integer and sent as a one-element siteIdArr list inside a JSON
        // string body.
        siteIds.add(Integer.valueOf(getArguments().getString("site_id")));
        Map<String, Object> map = new HashMap<>();
        map.put("siteIdArr", siteIds);
        RetrofitHelper.getInstance().create(ApiService.class).getEquipmentList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new EquipmentListObserver(this, mSwipe, disposables));
    }

    /**
     * 加载充电站详情
     * */
    private void loadSiteInfo() {
        if (getArguments() == null) return;
        Map<String, String> map = new HashMap<>();
        // Unlike the pile list, siteId is sent as the raw string.
        map.put("siteId", getArguments().getString("site_id"));
        RetrofitHelper.getInstance().create(ApiService.class).getSiteInfo(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SiteInfoObserver(this, disposables));
    }

    /**
     * 弹出二次确认框，确认后按所选支付方式继续
     * */
    private void showSecondConfirm(String code) {
        // The callback stores the selected type before choosePayFlow reads it.
        new SecondConfirmDialog(activity, type -> {
            payType = type;
            choosePayFlow(code);
        }).show();
    }

    /**
     * 切换支付方式
     * */
    private void showPayTypeDialog() {
        new PayTypeDialog(activity, payType, type -> {
            // A type of -1 leaves payType unchanged.
            if (-1 == type) return;
            payType = type;
            ToastUtils.show("支付方式切换成功");
        }).show();
    }

    /**
     * The branches test payType separately, so only the one matching its value runs; values
     * outside 0 to 4 do nothing.
     */
    private void choosePayFlow(String qrCode) {
        this.qrCode = qrCode;
        if (payType == 0) { //余额支付
            // For balance payment, the balance check is skipped when groupType is "2" and
            // blockedType is "1". Otherwise a chargeBalance of "320.5" compares below 500 and
            // opens MoneyLackDialog, whose action offers switching pay type, while "500" submits.
            if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2")
                    && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1")) {
                submitOrder(qrCode);
            } else if (new BigDecimal(SpUtils.getString("chargeBalance", "0")).compareTo(new BigDecimal(500)) < 0) {
                new MoneyLackDialog(activity, () -> {
                    showPayTypeDialog();
                }).show();
            } else {
                submitOrder(qrCode);
            }
        }
        if (1 == payType) {
            // A ccBankFlag of "0" launches AvoidPayActivity with request 10002; any other value
            // submits at once.
            String ccBankFlag = SpUtils.getString("ccBankFlag", "0");
            if (TextUtils.equals(ccBankFlag, "0")) {
                startActivityForResult(new Intent(activity, AvoidPayActivity.class), 10002);
            } else {
                submitOrder(qrCode);
            }
        }
        if (2 == payType) { //支付宝支付
            // The order is submitted only when both an authorization number and the flag are set;
            // otherwise PrefetchAliActivity runs with request 10001. Both fields are cleared
            // afterwards either way, so a stored authorization is used at most once here.
            if (!TextUtils.isEmpty(fundAuthOrderNo) && fundAuthorized) {
                submitOrder(qrCode);
            } else {
                startActivityForResult(new Intent(activity, PrefetchAliActivity.class), 10001);
            }
            fundAuthOrderNo = null;
            fundAuthorized = false;
        }
        if (3 == payType) {
             submitOrder(qrCode);
        }
        if (4 == payType) {
            // Type 4 always goes through PrefetchAliActivity with extra type 4, and the order is
            // submitted from the 10003 result.
            Intent i = new Intent(activity, PrefetchAliActivity.class);
            i.putExtra("type", 4);
            startActivityForResult(i, 10003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtils.show("code " + requestCode + " result " + resultCode);
        // Any result other than OK ends the flow without submitting.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 10001 stores the number and marks it authorized; 10003 stores the number only.
        if (10001 == requestCode && data != null) {
            fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
            fundAuthorized = true;
        }
        if (10003 == requestCode && data != null) {
            fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
        }
        // For 10002, a stored ccBankFlag that is still "0" after an OK return counts as cancelled,
        // and nothing is submitted.
        if (10002 == requestCode && TextUtils.equals(SpUtils.getString("ccBankFlag", "0"), "0")) { //中途取消
            ToastUtils.show("用户中途取消");
            return;
        }
        // Any other OK result submits with the remembered qrCode, which is null if no payment flow
        // has started.
        if (qrCode != null) submitOrder(qrCode);
        // A 10001 authorization is cleared after its submit, but a 10003 number stays stored.
        if (10001 == requestCode) {
            fundAuthOrderNo = null;
            fundAuthorized = false;
        }
    }

    private void submitOrder(String qrCode) {
        // Offline, no request is made and the flow ends with only a toast.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", qrCode);
        map.put("payMethod", payType);
        // fundAuthOrderNo is added only for types 2 and 4 and only when non-empty, so payType 4
        // with a stored number yields qrCode, payMethod 4 and fundAuthOrderNo.
        if (2 == payType && !TextUtils.isEmpty(fundAuthOrderNo)) map.put("fundAuthOrderNo", fundAuthOrderNo);
        if (4 == payType && !TextUtils.isEmpty(fundAuthOrderNo)) map.put("fundAuthOrderNo", fundAuthOrderNo);
        // PaymentObserver gets the loading dialog and the disposables to track the start-charge
        // call.
        RetrofitHelper.getInstance().create(ApiService.class)
                .startCharge(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PaymentObserver(this, getLoadingDialog(), disposables));
    }
}
