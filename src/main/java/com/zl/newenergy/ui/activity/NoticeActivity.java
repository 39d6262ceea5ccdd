/*
 * Shows the user's notices as a paged list and opens each one as rich text. The first load and
 * pull-to-refresh fetch page 1, and load-more fetches page + 1. loadNotices sends the page
 * request, and NoticePageObserver applies the reply to the adapter and the swipe layout. Tapping a
 * notice opens its title, creation time and detail in H5Activity, then reports that notice's id to
 * the server as read.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.NormalMsgBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.NoticeAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NoticeActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    NoticeAdapter adapter;
    int page = 1;
    ArrayList<Number> selectedIds = new ArrayList<>();
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("通知");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(R.layout.item_notice_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.setOnLoadMoreListener(() -> loadNotices(page + 1), mRv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read through the field rather than the listener argument, and the cast
            // assumes every item is a PageListBean.
            NormalMsgBean.DataBeanX.DataBean.PageListBean bean = (NormalMsgBean.DataBeanX.DataBean.PageListBean) this.adapter.getData().get(position);
            H5Activity.openRichText(this, "通知详情", bean.getTitle(), bean.getCreateTime(), bean.getDetail());
            // The id is cast to long and boxed, so the request carries a one-element list such as
            // [42]; the row itself is not redrawn here.
            markNoticeRead((long) bean.getId());
        });
        mSwipe.setOnRefreshListener(() -> loadNotices(1));
        loadNotices(1);
    }

    private void loadNotices(int pageNo) {
        // With no connection no request is made; the spinner stops, and for pages past 1 load-more
        // is marked failed so the footer stops showing progress.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class).getNoticePage(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NoticePageObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }

    private void markNoticeRead(Number id) {
        // Marking a notice read is skipped without any message when offline.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("everyPushIdList", Collections.singletonList(id));
        RetrofitHelper.getInstance().create(ApiService2.class)
                .markPushRead(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NoticeReadObserver(this, disposables));
    }

}
