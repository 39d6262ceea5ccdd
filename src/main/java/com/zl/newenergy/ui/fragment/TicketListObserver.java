package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.TicketFirstBean;
import com.zl.newenergy.bean.TicketSecondBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.TicketAdapter;

import java.math.BigDecimal;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of coupons, each with its details row to expand, and the totals in the list header.
 */
class TicketListObserver extends PageObserver<TicketFirstBean> {
    private final TicketFragment fragment;
    private final int page;

    TicketListObserver(TicketFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                       TicketAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected void onSuccess(TicketFirstBean bean) {
        fragment.currentPage = page;
        TicketFirstBean.DataBean.DataInfoBean data = bean.getData().getDataInfo();
        if (data.getPageList() != null) {
            for (TicketFirstBean.DataBean.DataInfoBean.PageListBean row : data.getPageList()) {
                row.addSubItem(new TicketSecondBean(row.getTypeName(), row.getUseSite(), row.getUseTime()));
            }
        }
        fragment.headerCountText.setText(String.format("%s 张", data.getTotalCount()));
        fragment.headerAmountText.setText(String.format("%s 元", new BigDecimal(data.getTotalAmount())
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        showPage(data.getPageList(), data.isHasNext());
    }
}
