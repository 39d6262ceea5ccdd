/*
 * Feeds MineConvertActivity's exchange list through PageFillObserver. rows and hasNext pull the
 * page list and the next-page flag out of the nested bean. onPage then records a page number on
 * the activity.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.MineConvertBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.MineConvertAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.getPageList: one page of the member's exchanges into MineConvertActivity's
 * list; the page shown becomes its pageNo.
 */
class ConvertPageObserver extends PageFillObserver<MineConvertBean, MineConvertBean.DataBeanX.DataBean.PageListBean> {
    private final MineConvertActivity host;
    private final int page;

    /**
     * pageNo goes to PageFillObserver as the requested page. page is kept only so that onPage can
     * store it.
     */
    ConvertPageObserver(MineConvertActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                        MineConvertAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<MineConvertBean.DataBeanX.DataBean.PageListBean> rows(MineConvertBean bean) {
        // The rows sit two data levels deep, under bean.data.data.pageList.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(MineConvertBean bean) {
        // This flag decides whether load-more continues after this page.
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // Stores the constructor's page, not the pageNo argument, so the activity's pageNo follows
        // the page this observer was built with.
        host.pageNo = page;
    }
}
