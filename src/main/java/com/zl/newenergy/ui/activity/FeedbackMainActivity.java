/*
 * Lists the user's feedback entries in a RecyclerView with pull-to-refresh and load-more, and
 * opens a review screen for each entry. loadPage posts a JSON page request and passes the result
 * to FeedbackListObserver, along with the swipe layout, adapter and page number. Both the swipe
 * refresh and the adapter's load-more call it. Picking an item starts ReviewActivity with request
 * code 832, and onActivityResult writes the returned rating back into that row.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.FeedbackBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.FeedbackAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackMainActivity extends ToolbarActivity
{
    FeedbackAdapter   adapter;
    @BindView(R.id.rv)    RecyclerView      mRv;
    @BindView(R.id.swipe) SwipeRefreshLayout mSwipe;
    int pageNo = 1;
    private int pageSize = 10;

    final void requestFeedbackList() {
        if (!NetworkUtils.isConnected(this)) return;
        // Does nothing when offline. Otherwise it sends an empty JSON object to the summary
        // endpoint and lets FeedbackSummaryObserver handle the reply.
        RetrofitHelper.getInstance().create(ApiService2.class).feedbackSummary("{}").compose(RxSchedulers.applySchedulers()).subscribe(new FeedbackSummaryObserver(this, disposables));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the review screen: update the rating of the reviewed item
        if (RESULT_OK == resultCode && 832 == requestCode && data != null) {
            // locate is the adapter position that was passed to ReviewActivity.createIntent. With
            // no extra it falls back to row 0, and the rating falls back to 3. For example, locate
            // 2 and type 5 set row 2's star level to 5 and redraw only that row.
            int locate = data.getIntExtra("locate", 0);
            int type = data.getIntExtra("type", 3);
            FeedbackBean.DataBeanX.DataBean.PageListBean bean = adapter.getData().get(locate);
            bean.setStarLevel(type);
            adapter.notifyItemChanged(locate, bean);
        }
    }

    @Override public int getLayoutId()
    {
        return R.layout.activity_feedback_main;
    }

    @Override public void rightOnClickListener(View I) {
        super.rightOnClickListener(I);
        startActivity(new Intent(this, RobotActivity.class));
    }

    @Override protected void initViews(Bundle savedInstanceState)
    {
        setTitles("意见反馈", "联系客服");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackAdapter(R.layout.item_feedback_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more asks for the field pageNo plus one, while a pull-to-refresh always restarts at
        // page 1.
        adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);
        mSwipe.setOnRefreshListener(() -> loadPage(1));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() != R.id.layout) return;
            FeedbackBean.DataBeanX.DataBean.PageListBean bean =
                (FeedbackBean.DataBeanX.DataBean.PageListBean) adapter.getData().get(position);
            startActivityForResult(ReviewActivity.createIntent(this, bean, position), 832);
            // The item is marked read locally right away, without waiting for the review screen's
            // result.
            bean.setIsRead(1);
            adapter.notifyItemChanged(position, bean);
        });
        loadPage(1);
    }

    private void loadPage(int pageNo) {
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            // When offline, the spinner is stopped and a toast is shown. Only a load-more, meaning
            // a page above 1, is also reported to the adapter as failed.
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The request body is JSON such as {"pageNo":2,"pageSize":10}, and the page size is fixed
        // at 10.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class)
            .feedbackList(AppApplication.getGson().toJson(map))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new FeedbackListObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }
}
