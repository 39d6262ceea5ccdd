/*
 * Lists room-use records in pages of ten, with pull-to-refresh and load-more. initViews sets up
 * the adapter and both triggers, then loads page 1. loadRecords posts pageNo and pageSize as JSON
 * and merges the result into the adapter, depending on which page came back and whether a
 * load-more is in progress. pageNo is state shared by the triggers and the response handler: it
 * holds the last page applied, so load-more asks for pageNo + 1 and refresh asks for 1. Tapping a
 * row opens RoomDetailActivity for that record.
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
import com.zl.newenergy.bean.RoomBean;
import com.zl.newenergy.net.helper.ResponseObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.RoomRecordAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomRecordActivity extends ToolbarActivity {
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The last page whose data reached the adapter. It starts at 1 so that the first load matches
     * it.
     */
    int pageNo = 1;
    private int pageSize = 10;
    RoomRecordAdapter adapter;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("消费记录");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomRecordAdapter( R.layout.item_room_record);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more fetches the page after the last one applied.
        adapter.setOnLoadMoreListener(() -> {
            loadRecords( pageNo + 1);
        }, mRv);

        mSwipe.setOnRefreshListener(() -> {
            loadRecords( 1);
        });
        // The tapped item is cast to PageListBean, the type the adapter holds.
        adapter.setOnItemClickListener((adapter, view, position) -> RoomDetailActivity.start(this, (RoomBean.DataBeanX.DataBean.PageListBean)adapter.getData().get(position) ));

        loadRecords( pageNo);
    }

    private void loadRecords(int page) {
        if (!NetworkUtils.isConnected(this)){
            ToastUtils.show(R.string.connect_error);
            // When offline, stop the refresh spinner and mark any pending load-more as failed.
            if (mSwipe.isRefreshing()){
                mSwipe.setRefreshing(false);
            }
            if (page > 1 && adapter.isLoading()){
                adapter.loadMoreFail();
            }
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("pageNo", page);
        request.put("pageSize", pageSize);

        RetrofitHelper.getInstance().create(ApiService2.class).getRoomRecords(AppApplication.getGson().toJson(request))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ResponseObserver<RoomBean>(mSwipe, this) {
                @Override
                public void onNext(RoomBean roomBean) {
                    // The same page as the last one applied, meaning the initial load or a refresh
                    // while still on page 1. The data replaces the list unless a load-more is
                    // running, in which case that load-more is ended.
                    if (pageNo == page){
                        if ( !adapter.isLoading()){
                            adapter.setNewData(roomBean.getData().getData().getPageList());
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }else {
                        // A different page came back, so it is recorded before being applied.
                        pageNo = page;
                        // A refresh after later pages were shown. The list is replaced with page
                        // 1, or, if a load-more is in progress, that load-more is ended instead.
                        if (page == 1){
                            if ( adapter.isLoading() ){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.setNewData( roomBean.getData().getData().getPageList() );
                            }
                        }else {
                            List<RoomBean.DataBeanX.DataBean.PageListBean> data = roomBean.getData().getData().getPageList();
                            adapter.addData( data );

                            // A short page means there is no more data. With pageSize 10, a page
                            // of 7 items ends load-more, while 10 items allows another request.
                            if (data.size() < pageSize){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
                @Override
                public void onError(Throwable t) {
                    super.onError(t);

                    // A load-more failure is reported only for pages after the first.
                    if (page > 1){
                        if (adapter.isLoading()){
                            adapter.loadMoreFail();
                        }
                    }
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_record;
    }
}
