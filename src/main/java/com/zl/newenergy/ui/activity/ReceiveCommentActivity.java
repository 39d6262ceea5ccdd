/*
 * Lists the likes or comments the member has received, chosen by the intent's "type": 1 means
 * likes and any other value means comments. initViews picks the title and row layout from that
 * value, loads the list on start and on every pull-to-refresh, and opens the post behind a row
 * when it is tapped. loadComments and markAllRead each read the type from the intent again, so
 * both requests use the type the screen was opened with. markAllRead has package access and is not
 * called within this class.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CommentPraiseBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.ReceiveCommentAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我收到的评论/点赞
 */
public class ReceiveCommentActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    ReceiveCommentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_comment;
    }

    /**
     * Launching through this method sets the type extra; an intent without that extra falls back
     * to 1, the likes view.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ReceiveCommentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 1 为点赞，其余为评论
        int type = getIntent().getIntExtra("type", 1);
        setTitles(1 == type ? "点赞消息" : "评论消息");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Both the row layout and the type go to the adapter, so likes and comments use different
        // item views.
        adapter = new ReceiveCommentAdapter
                (1 == type ? R.layout.item_receive_praise_layout : R.layout.item_receive_comment_layout, type);
        adapter.bindToRecyclerView(mRv);
        // The empty view is shown while the adapter holds no items.
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The title and the final 0 are the same for every row; only the row's dynamic id
            // changes.
            ReleaseDetailActivity.start(this, "动态详情", ((CommentPraiseBean.DataBean) this.adapter.getData().get(position)).getDynamicId(), 0);
        });
        loadComments();
        mSwipe.setOnRefreshListener(() -> loadComments());
    }

    private void loadComments() {
        // 1.判断网络
        if (!NetworkUtils.isConnected(this)) {
            // When offline, the spinner is stopped here because no callback will run.
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        // The request carries only the type; a likes screen sends {"type":1}.
        map.put("type", getIntent().getIntExtra("type", 1));
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(CommentApi.class)
                .getReceivedMessages(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentsCallback(this, mSwipe, disposables));
    }

    final void markAllRead() {
        Map<String, Integer> map = new HashMap<>();
        // Sends allRead as 1 together with the screen's type, for example {"allRead":1,"type":2}
        // on a comments screen opened with type 2. Unlike loadComments, this method does not check
        // the network first.
        map.put("allRead", 1);
        map.put("type", getIntent().getIntExtra("type", 1));
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(CommentApi.class)
                .markMessagesRead(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MarkReadCallback(this, disposables));
    }
}
