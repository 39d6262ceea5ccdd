/*
 * Shows a paged, pull-to-refresh list of push messages, loaded directly through Retrofit with no
 * presenter. requestPage sends the page number and size as a JSON string and passes the response
 * to PageLoadObserver with the swipe layout, adapter and disposables. After each request ends, it
 * sends push type 2 through loadPushTypes. Tapping a message opens its detail page in H5Activity
 * and marks it read locally.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.bean.MsgBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.H5Activity;
import com.zl.newenergy.ui.adapter.MsgAdapter;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CommunityMsgFragment extends CommonLazyLoadFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    MsgAdapter adapter;
    /**
     * Package-private, unlike pageSize. Load-more asks for the page after this value.
     */
    int pageNo = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_msg;
    }


    /**
     * The parameter hides the pageNo field, so the map and the observer get the requested page,
     * not the stored one. When offline, the spinner stops and a load-more is marked failed.
     */
    private void requestPage(int pageNo) {
        if (!NetworkUtils.isConnected(activity)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .getMsgList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .doFinally(() -> {
                    loadPushTypes(2);
                })
                .subscribe(new PageLoadObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }

    @Override
    public void loadData(View rootView, Bundle savedInstanceState) {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.addItemDecoration(new DividerItemDecoration(activity, 1, 1,
                ContextCompat.getColor(activity, R.color.line),
                0, 1
        ));

        adapter = new MsgAdapter(R.layout.item_msg_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);

        adapter.setOnLoadMoreListener(() -> {
            requestPage(pageNo + 1);
        }, mRv);

        mSwipe.setOnRefreshListener(() -> {
            requestPage(1);
        });

        // item 点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MsgBean.DataBeanX.DataBean.PageListBean listBean = ((MsgAdapter) adapter1).getData().get(position);
            H5Activity.openUrl(activity, "信息详情",
                    String.format("%s%s", ApiConfig.baseUrl, "h5/everyPushInformation/get"),
                    String.format("%s%s", "everyPushId=", listBean.getId())
            );
            // Sets the read flag on the tapped item locally and redraws only that row, passing the
            // bean as the change payload.
            listBean.setIsReaded(1);
            adapter.notifyItemChanged(position, listBean);
        });

        requestPage(1);
    }

    /**
     * Sends the single type as a one-element list under pushTypeList. When offline, it returns
     * without any message.
     */
    private void loadPushTypes(Number pushType) {
        if (!NetworkUtils.isConnected(activity)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        List<Number> args = Collections.singletonList(pushType);
        map.put("pushTypeList", args);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .submitPushTypes(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PushTypesObserver(this, disposables));
    }
}
