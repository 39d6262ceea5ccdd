/*
 * Lists charging trips for invoicing, lets the user select trips and opens OpenInvoiceActivity
 * with the selected record ids and their total. Rows arrive from paged loads through loadPage and
 * InvoiceObserver. Tapping a row toggles its selection, its child view opens the order detail, and
 * the select-all box sets every eligible row. After each selection change, updateSummary recounts
 * the selected rows, shows their total divided by 100 with two decimals, enables the next button
 * and syncs the select-all box. Rows whose terminalInvoiceApply is 0 cannot be selected.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.InvoiceAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_route)
    TextView mTvRoute;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;
    InvoiceAdapter invoiceAdapter;
    int pageNo = 1;
    /**
     * Page size sent with every load.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @OnClick({R.id.cb_all, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both actions work on the adapter's current rows, which are all the pages loaded so far.
        List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> data = invoiceAdapter.getData();
        switch (view.getId()) {
            case R.id.cb_all:
                //统一点击选择
                for (ChargeInfoBean.DataBeanX.DataBean.PageListBean datum : data) {
                    if (datum.getTerminalInvoiceApply() == 0) {
                        //不支持开发票的充电桩，行程内的开发票功能不支持选
                        continue;
                    }
                    // Eligible rows take the checkbox's new state; ineligible rows keep theirs, so
                    // they stay unselected.
                    datum.setSelect(mCbAll.isChecked());
                }
                // Redraws every row, since any of them may have changed.
                invoiceAdapter.notifyItemRangeChanged(0, data.size());
                updateSummary();
                break;
            case R.id.btn_next:
                // Sum in the same units as getOpenTicketAmount. Unlike updateSummary, rows with no
                // bill or no member consumption object add neither an amount nor an id.
                int money = 0;
                ArrayList<Long> recordIds = new ArrayList<>();
                for (ChargeInfoBean.DataBeanX.DataBean.PageListBean datum : data) {
                    if (!datum.isSelect()) {
                        continue;
                    }
                    ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean chargeBillVO = datum.getChargeBillVO();
                    if (chargeBillVO == null) {
                        money += 0;
                    } else if (chargeBillVO.getMemberConsumptionBO() == null) {
                        money += 0;
                    } else {
                        money += chargeBillVO.getOpenTicketAmount();
                        recordIds.add(datum.getId());
                    }
                }
                // The absolute value of the total is passed along with the ids, and request code
                // 1001 identifies the result.
                startActivityForResult(
                        OpenInvoiceActivity.newIntent(this, recordIds, Math.abs(money)),
                        1001
                );
                break;
        }
    }

    @Override
    public void rightOnClickListener(View view) {
        super.rightOnClickListener(view);
        // The right toolbar action, labelled through setTitles, opens the invoice history.
        startActivity(new Intent(this, InvoiceHistoryActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("开发票", "开票历史");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        if (mRv.getItemAnimator() != null) {
            // A zero change duration makes notifyItemChanged redraw a toggled row without the
            // change animation.
            mRv.getItemAnimator().setChangeDuration(0);
        }
        invoiceAdapter = new InvoiceAdapter(R.layout.item_invoice_layout);
        invoiceAdapter.bindToRecyclerView(mRv);
        invoiceAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
        invoiceAdapter.setOnLoadMoreListener(() -> {
            loadPage(pageNo + 1);
        }, mRv);
        invoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击某项行程
            List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> data = invoiceAdapter.getData();
            ChargeInfoBean.DataBeanX.DataBean.PageListBean item = data.get(position);
            // An ineligible row shows a hint instead of toggling.
            if (item.getTerminalInvoiceApply() == 0) {
                //不支持开发票的充电桩，行程内的开发票功能不支持选
                ToastUtils.show("不支持开发票，详情请阅读开票规则");
                return;
            }
            item.setSelect(!item.isSelect());
            invoiceAdapter.notifyItemChanged(position);
            updateSummary();
        });
        invoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //查看订单详情
            List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> data = invoiceAdapter.getData();
            final ChargeInfoBean.DataBeanX.DataBean.PageListBean pageListBean = data.get(position);
            final ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean chargeBillVO = pageListBean.getChargeBillVO(); //充电账单
            // A row with no bill has no charge id, so the tap does nothing.
            if (chargeBillVO == null) {
                return;
            }
            Long chargeId = chargeBillVO.getChargeId();
            OrderDetailActivity.start(this, chargeId);
        });
        mSwipe.setOnRefreshListener(() -> {
            loadPage(1);
        });
        loadPage(pageNo);
    }

    /**
     * 刷新的统计
     */
    final void updateSummary() {
        List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> data = invoiceAdapter.getData();
        // With no rows, only the label resets; the button and select-all states are left as they
        // are.
        if (data.size() == 0) {
            mTvRoute.setText("0个行程  共0.00元");
            return;
        }
        int money = 0;
        int count = 0;
        int eligible = 0;
        // eligible counts every eligible row, selected or not, while count and money include only
        // the selected ones.
        for (ChargeInfoBean.DataBeanX.DataBean.PageListBean datum : data) {
            if (datum.getTerminalInvoiceApply() != 0) {
                eligible++;
            }
            if (!datum.isSelect()) {
                continue;
            }
            ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean chargeBillVO = datum.getChargeBillVO();
            if (chargeBillVO == null) {
                money += 0;
            } else {
                money += chargeBillVO.getOpenTicketAmount();
            }
            count++;
        }
        // The total is shown with two decimals, rounded half-up; money 1234 gives "12.34" and
        // money 5 gives "0.05".
        mTvRoute.setText(String.format("%s个行程  共%s元",
                count,
                new BigDecimal(money).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()
                )
        );
        // The button is enabled only while at least one row is selected; with none it is disabled
        // and the label resets.
        if (count > 0) {
            mBtnNext.setEnabled(true);
            mBtnNext.setCustomBackground(getResources().getColor(R.color.amap_navi_color_notify_sucess_bg));
        }
        if (count == 0) {
            mBtnNext.setCustomBackground(Color.parseColor("#FF62B7FB"));
            mBtnNext.setEnabled(false);
            mTvRoute.setText("0个行程  共0.00元");
        }
        // Select-all is checked while every row that can be invoiced is selected.
        if (count > 0 && count == eligible) {
            mCbAll.setChecked(true);
        } else {
            mCbAll.setChecked(false);
        }
    }

    /**
     * Offline handling matches IntegralDetailActivity: the spinner stops, a toast shows, and
     * load-more is marked failed for pages above 1.
     */
    private void loadPage(int pageNo) {
        if(!NetworkUtils.isConnected(this)){
            if(mSwipe.isRefreshing()){
                mSwipe.setRefreshing(false);
            }
            ToastUtils.show(R.string.connect_error);
            if (pageNo > 1) invoiceAdapter.loadMoreFail();
            return;
        }
        HashMap<String, Object> sourceMap = new HashMap<>();
        // isGetMemberConsumption is sent as true; the next button only counts rows whose bill has
        // a member consumption object.
        sourceMap.put("isGetMemberConsumption", true);
        sourceMap.put("pageNo", pageNo);
        sourceMap.put("pageSize", pageSize);
        RetrofitHelper
                .getInstance()
                .create(ApiService.class)
                .getChargeList(AppApplication.getGson().toJson(sourceMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceObserver(this, mSwipe, disposables, pageNo, invoiceAdapter, pageNo));
    }

}
