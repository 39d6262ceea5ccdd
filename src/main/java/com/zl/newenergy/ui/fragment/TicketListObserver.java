/*
 * Lets PageFillObserver fill TicketFragment's expandable coupon list. rows also writes the
 * answer's total count and amount into the header, and turns each coupon into a row with one
 * details child. hasNext gives the base class the server's next-page flag, and onPage records the
 * loaded page.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zl.newenergy.bean.TicketFirstBean;
import com.zl.newenergy.bean.TicketSecondBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.TicketAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of coupons, each with its details row to expand, and the totals in the list header.
 */
class TicketListObserver extends PageFillObserver<TicketFirstBean, MultiItemEntity> {
    private final TicketFragment fragment;
    private final int page;

    TicketListObserver(TicketFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                       TicketAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected List<MultiItemEntity> rows(TicketFirstBean bean) {
        TicketFirstBean.DataBean.DataInfoBean data = bean.getData().getDataInfo();
        // The header totals are rewritten from each page's answer, not summed across pages.
        fragment.headerCountText.setText(String.format("%s 张", data.getTotalCount()));
        // totalAmount is in hundredths: it is divided by 100 and rounded half up to two places, so
        // 12345 shows as 123.45 元; toPlainString keeps it out of exponent form.
        fragment.headerAmountText.setText(String.format("%s 元", new BigDecimal(data.getTotalAmount())
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        List<MultiItemEntity> rows = new ArrayList<>();
        // A null page list gives an empty row list instead of an exception.
        if (data.getPageList() != null) {
            for (TicketFirstBean.DataBean.DataInfoBean.PageListBean row : data.getPageList()) {
                // The child row carries the type name, use site and use time, which the expandable
                // adapter shows under the coupon.
                row.addSubItem(new TicketSecondBean(row.getTypeName(), row.getUseSite(), row.getUseTime()));
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    protected boolean hasNext(TicketFirstBean bean) {
        // The base class uses this flag to decide whether load-more continues.
        return bean.getData().getDataInfo().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // currentPage takes the page given at construction, so it moves only when this answer
        // arrives.
        fragment.currentPage = page;
    }
}
