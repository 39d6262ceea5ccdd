/*
 * Shows message entries page by page and opens each one as a web page. initViews connects
 * pull-to-refresh (page 1), load-more (page + 1) and the first load to loadMessages. loadMessages
 * posts a JSON page request and passes the reply to MsgPageObserver along with the swipe layout,
 * the adapter and the page number. Opening the screen also calls loadPushTypes once to report push
 * type 2 as read. Tapping a row opens its detail URL and flags that row as read on the device.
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
import com.zl.newenergy.bean.MsgBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.MsgAdapter;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MsgActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    MsgAdapter adapter;
    int page = 1;
    private int pageSize = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("资讯");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(R.layout.item_msg_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.setOnLoadMoreListener(() -> loadMessages(page + 1), mRv);
        mSwipe.setOnRefreshListener(() -> loadMessages(1));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read through the field rather than the listener's own adapter argument,
            // and the cast assumes every item is a PageListBean.
            MsgBean.DataBeanX.DataBean.PageListBean bean = (MsgBean.DataBeanX.DataBean.PageListBean) this.adapter.getData().get(position);
            H5Activity.openUrl(this, "信息详情", String.format("%s%s", ApiConfig.baseUrl, "h5/everyPushInformation/get"), String.format("%s%s", "everyPushId=", bean.getId()));
            // Only the local item is flagged; notifyItemChanged with a payload redraws just that
            // row, not the whole list.
            bean.setIsReaded(1);
            this.adapter.notifyItemChanged(position, bean);
        });
        loadMessages(1);
        loadPushTypes(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    private void loadMessages(int pageNo) {
        // When offline, the spinner stops and, for pages after the first, load-more is marked
        // failed so the footer leaves its loading state.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        // Gson serialises this map into the request body, e.g. an object with pageNo 2 and
        // pageSize 10 for a load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class).getMessagePage(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MsgPageObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }


    private void loadPushTypes(Number type) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pushTypeList", Collections.singletonList(type));
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .markPushTypeRead(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PushTypeObserver(this, disposables));
    }
}
