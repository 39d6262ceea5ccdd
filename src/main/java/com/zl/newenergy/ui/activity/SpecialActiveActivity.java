/*
 * Shows a paged, pull-to-refresh list of promotional activities and opens a tapped one in a web
 * page when the current time falls inside its start and end times. Each page request posts a JSON
 * body with the page number and size, and hands the reply to SpecialPageObserver together with the
 * swipe layout, adapter and shared disposables. After every page request ends, whether it succeeds
 * or fails, a push-type update for type 1 is sent.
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
import com.zl.newenergy.bean.SpecialActiveBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.SpecialAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 优惠活动
 */
public class SpecialActiveActivity extends ToolbarActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    SpecialAdapter adapter;
    /**
     * Page number read by the load-more listener, which asks for pageNo + 1; loadPage's parameter
     * of the same name shadows it.
     */
    int pageNo = 1;
    private int pageSize = 10;
    ArrayList<Number> dataList=new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("优惠活动");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialAdapter(R.layout.item_special);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout,mRv);
        adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);
        mSwipe.setOnRefreshListener(() -> {
            // Pull-to-refresh empties dataList and restarts from page 1.
            dataList.clear();
            loadPage(1);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter shadows the field, so the row is read from the
            // field's data list.
            SpecialActiveBean.DataBeanX.DataBean.PageListBean listBean= (SpecialActiveBean.DataBeanX.DataBean.PageListBean) SpecialActiveActivity.this.adapter.getData().get(position);
            Long start=listBean.getStartTime();
            Long end=listBean.getEndTime();
            long now=System.currentTimeMillis();
            // A null start or end time leaves that side of the window open. Example with start
            // 1000 and end 2000: now 500 shows "not started yet", now 1500 opens the page, and now
            // 2500 shows "ended".
            if(end!=null&&now>end){
                ToastUtils.show("活动已结束");
                return;
            }
            if(start!=null){
                if(start>now){
                    ToastUtils.show("活动尚未开始");
                    return;
                }else{
                    if(end!=null&&end<now){
                        ToastUtils.show("活动已结束");
                        return;
                    }
                }
            }else{
                if(end!=null&&now>end){
                    ToastUtils.show("活动已结束");
                    return;
                }
            }
            AgentWebActivity.openUrl(this,listBean.getTitle(),listBean.getHttpUrl());
            // Marking the bean read and notifying with it as payload rebinds just this row.
            listBean.setIsReaded(1);
            adapter.notifyItemChanged(position, listBean);
        });

        loadPage(1);
    }

    private void loadPage(int pageNo) {

        // When offline, the refresh spinner stops, and for pages after the first the adapter is
        // told load-more failed so its footer shows that state; page 1 leaves the footer alone.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Gson serializes this into a JSON object such as {"pageNo":2,"pageSize":10}.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getActivityList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the push-type update
                    // follows every page load.
                    loadPushType(1);
                })
                .subscribe(new SpecialPageObserver(this, mSwipe, disposables,pageNo,adapter, (pageNo)));
    }

    /**
     * 加载推送类型
     * @param pushType
     */
    private void loadPushType(Number pushType){
        // Unlike loadPage, this returns silently when offline.
        if (!NetworkUtils.isConnected(this)) {
            return ;
        }
        Map<String, Object> params = new HashMap<>();
        // Posts a body such as {"pushTypeList":[1]}.
        params.put("pushTypeList", Collections.singletonList(pushType));
        RetrofitHelper.getInstance().create(ApiService2.class)
                .updatePushType(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe( new SpecialPushObserver(this, disposables));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_active;
    }

}
