/*
 * Shows a paged, pull-to-refresh list of the member's coupons, either unused (type 0) or used
 * (type 1), with coupon rows that can expand and that carry a checkbox. loadData sets up the
 * adapter, header and listeners, then calls loadPage, which requests a page as JSON and hands the
 * response to TicketListObserver. Refresh asks for page 1 and load-more asks for currentPage + 1.
 * Checking boxes updates a bottom summary of the selected count and total. The send button
 * collects the selected coupon ids, opens SendTicketDialog, and posts the ids with the entered
 * phone through sendTickets.
 */
package com.zl.newenergy.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.bean.TicketFirstBean;
import com.zl.newenergy.dialog.SendTicketDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.TicketAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketFragment extends CommonLazyLoadFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.btn_send)
    ButtonBgUi mBtnSend;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.layout)
    FrameLayout mLayout;
    private TextView headerTotalText;
    TextView headerCountText;
    TextView headerAmountText;
    /**
     * Base for load-more, which requests currentPage + 1; this class only reads it, and the first
     * load uses its starting value of 1.
     */
    int currentPage = 1;
    private int pageSize = 10;
    TicketAdapter ticketAdapter;
    int statusType;
    /**
     * Filter sent with the request only when statusType is 0; it stays 0 until
     * setTransferTypeAndReload changes it.
     */
    private int transferType = 0;


    /**
     * @param type 0是未使用，1是已使用
     */
    public static TicketFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TicketFragment fragment = new TicketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket;
    }

    @Override
    public void loadData(View rootView, Bundle savedInstanceState) {

        // Missing arguments fall back to type 0, the unused list.
        statusType = getArguments() != null ? getArguments().getInt("type", 0) : 0;

        mRv.setLayoutManager(new LinearLayoutManager(activity));
        if (mRv.getItemAnimator() != null) {
            // A zero change duration makes notifyItemChanged redraw expanded or checked rows at
            // once instead of cross-fading them.
            mRv.getItemAnimator().setChangeDuration(0);
        }

        ticketAdapter = new TicketAdapter(null, activity, statusType);
        ticketAdapter.bindToRecyclerView(mRv);
        ticketAdapter.setEmptyView(R.layout.item_empty_layout, mRv);

        mSwipe.setOnRefreshListener(() -> loadPage(1));
        ticketAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity item = ticketAdapter.getData().get(position);
            // Only coupon rows toggle; other item types ignore the click. The position is an index
            // into the data list, while expand, collapse and notifyItemChanged take adapter
            // positions, so the header count is added: with one header, data item 2 is adapter
            // position 3.
            if (item instanceof TicketFirstBean.DataBean.DataInfoBean.PageListBean) {
                if (((TicketFirstBean.DataBean.DataInfoBean.PageListBean) item).isExpanded()) {
                    ticketAdapter.collapse(position + ticketAdapter.getHeaderLayoutCount(), false);
                } else {
                    ticketAdapter.expand(position + ticketAdapter.getHeaderLayoutCount(), false);
                }
                ticketAdapter.notifyItemChanged(position + ticketAdapter.getHeaderLayoutCount());
            }
        });

        ticketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cb_item:
                    MultiItemEntity item = ticketAdapter.getData().get(position);
                    if (item instanceof TicketFirstBean.DataBean.DataInfoBean.PageListBean) {
                        TicketFirstBean.DataBean.DataInfoBean.PageListBean pageListBean = (TicketFirstBean.DataBean.DataInfoBean.PageListBean) item;
                        pageListBean.setSelect(!pageListBean.isSelect());
                        ticketAdapter.setData(position, pageListBean);
                    }

                    // The summary is rebuilt from the whole data list rather than from the toggled
                    // item, so it stays correct after several toggles.
                    List<TicketFirstBean.DataBean.DataInfoBean.PageListBean> listSelect = getSelectedPages();
                    if (listSelect != null && listSelect.size() > 0) {
                        int totalAmount = 0;
                        for (TicketFirstBean.DataBean.DataInfoBean.PageListBean listBean : listSelect) {
                            totalAmount += listBean.getDerateMaxAmount();
                        }
                        String str1 = String.valueOf(listSelect.size());
                        BigDecimal bigDecimal = new BigDecimal(totalAmount);
                        // Amounts are summed as integers and divided by 100 to two decimals,
                        // rounding half up; for example, 150 + 250 gives 400, which is shown as
                        // "4.00".
                        String str2 = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        String str = String.format("已选中优惠券 %s 张，共计 %s 元", str1, str2);
                        SpannableStringBuilder s = new SpannableStringBuilder(str);
                        ForegroundColorSpan frontColorSpan = new ForegroundColorSpan(Color.parseColor("#0680FE"));
                        // The spans colour only the numbers. The count starts at index 7, after
                        // six prefix characters and a space, and the amount starts six characters
                        // after the count ends, past " 张，共计 ". With 3 selected and "4.00", the
                        // spans cover 7–8 and 14–18.
                        s.setSpan(frontColorSpan, 7, 7 + str1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ForegroundColorSpan frontColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0680FE"));
                        s.setSpan(frontColorSpan2, 7 + str1.length() + 6, 7 + str1.length() + 6 + str2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvSelect.setText(s);
                        // Bottom padding is 96dp while the summary shows and 60dp without it;
                        // INVISIBLE keeps the summary's space in the layout.
                        mRv.setPadding(0, 0, 0, (int) DensityUtils.dp2px(activity, 96));
                        mTvSelect.setVisibility(View.VISIBLE);
                    } else {
                        mRv.setPadding(0, 0, 0, (int) DensityUtils.dp2px(activity, 60));
                        mTvSelect.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        });

        addTicketHeader();
        // Keeps the header visible alongside the empty view when the list has no items.
        ticketAdapter.setHeaderAndEmpty(true);
        ticketAdapter.setOnLoadMoreListener(() -> loadPage(currentPage + 1), mRv);

        loadPage(currentPage);

    }

    final void loadPage(int reqPage) {
        // When offline, the refresh spinner stops. For a load-more request (page above 1), the
        // adapter is told the load failed so its footer can be retried; a page-1 request just
        // stops.
        if (!NetworkUtils.isConnected(activity)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            if (reqPage > 1) ticketAdapter.loadMoreFail();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // memberId comes from stored preferences and is empty when no id is saved.
        map.put("memberId", SpUtils.getString("id", ""));
        map.put("pageNo", reqPage);
        map.put("pageSize", pageSize);
        map.put("statusType", statusType);//0=未使用  1=已使用
        if (statusType == 0) {//只在未使用时传转赠类型
            map.put("transferType", transferType);
        }
        // The map is sent as one JSON string, and RxSchedulers.applySchedulers sets the threads.
        // The observer gets the fragment, swipe view, disposables, requested page and adapter to
        // apply the result.
        RetrofitHelper.getInstance().create(ApiService2.class).getTicketList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new TicketListObserver(this, mSwipe, disposables, reqPage, ticketAdapter, reqPage));

    }

    /**
     * A header is added only for types 0 and 1; for any other type the view is inflated but never
     * added. Only the title text is set here.
     */
    private void addTicketHeader() {
        View viewHead = LayoutInflater.from(activity).inflate(R.layout.item_ticket_head, mRv, false);
        headerTotalText = viewHead.findViewById(R.id.tv1);
        headerCountText = viewHead.findViewById(R.id.tv2);
        headerAmountText = viewHead.findViewById(R.id.tv4);
        switch (statusType) {
            case 0:
                headerTotalText.setText("未使用的优惠券共计  ");
                ticketAdapter.addHeaderView(viewHead);
                break;
            case 1:
                headerTotalText.setText("已使用的优惠券共计  ");
                ticketAdapter.addHeaderView(viewHead);
                break;
            default:
                break;
        }

    }

    /**
     * 获取选中的优惠券
     */
    private List<TicketFirstBean.DataBean.DataInfoBean.PageListBean> getSelectedPages() {
        // Never returns null; it gives an empty list when nothing is checked.
        List<TicketFirstBean.DataBean.DataInfoBean.PageListBean> listSelect = new ArrayList<>();
        List<MultiItemEntity> listAll = ticketAdapter.getData();
        for (MultiItemEntity item : listAll) {
            if (item instanceof TicketFirstBean.DataBean.DataInfoBean.PageListBean) {
                TicketFirstBean.DataBean.DataInfoBean.PageListBean pageListBean = (TicketFirstBean.DataBean.DataInfoBean.PageListBean) item;
                if (pageListBean.isSelect()) {
                    listSelect.add(pageListBean);
                }
            }
        }
        return listSelect;
    }

    /**
     * 设置是否转赠并加载
     */
    public void setTransferTypeAndReload(int transferType) {
        // Ignored while the fragment isn't attached, since loadPage needs the activity and the
        // bound views.
        if (!isAdded() || isDetached())
            return;
        // Before the first load the new transferType is kept for it.
        this.transferType = transferType;
        // Once the lazy first load has run, the list reloads from page 1 with the new filter.
        if (isDataLoaded) {
            loadPage(1);
        }
    }

    @OnClick({R.id.btn_send})
    public void onViewClicked() {
        List<TicketFirstBean.DataBean.DataInfoBean.PageListBean> listSelect = getSelectedPages();
        // Sending needs at least one selected coupon, and the toast says so.
        if (listSelect == null || listSelect.size() == 0) {
            ToastUtils.show("至少选中一张券才能发起赠送");
            return;
        }

        ArrayList<Integer> list = new ArrayList<>();
        for (TicketFirstBean.DataBean.DataInfoBean.PageListBean item : listSelect) {
            list.add(item.getId());
        }

        SendTicketDialog dialog = new SendTicketDialog(activity);
        // The dialog's entered text is passed on as the receiver's phone. The id list is captured
        // now, so later checkbox changes don't alter this send.
        dialog.setCallback(content -> sendTickets(content, list, dialog));
        dialog.show();
    }

    private void sendTickets(String phone, ArrayList<Integer> list, SendTicketDialog dialog) {

        // When offline, the method returns without closing the dialog, so the user can try again.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        // The body holds the coupon id list and the receiver phone as JSON. SendTicketObserver
        // gets the loading dialog and the send dialog to handle the result.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberCouponIds", list);
        map.put("receiveMemberPhone", phone);
        RetrofitHelper.getInstance().create(ApiService2.class).transferTickets(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SendTicketObserver(this, getLoadingDialog(), disposables, dialog));

    }


}
