/*
 * Lets the user pick a forum topic from a paged list and hands the choice back to the calling
 * screen as an activity result. Pull-to-refresh, load-more and the first load all go through
 * loadTopics with a page number. Page 1 replaces the list and puts a synthetic "不显示话题" entry with
 * id -1 at the top. Later pages are appended. currentPage records the last page that loaded, so
 * load-more asks for the page after it, and tapping a row returns topicId and topicContent and
 * closes the screen.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CommunityTopicBean;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.CommunityTopicAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CommunityOtherActivity extends ToolbarActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    private CommunityTopicAdapter topicAdapter;
    /**
     * Starts at 1 and changes only after a response is accepted, so a failed or empty load-more
     * leaves it in place and the next attempt asks for the same page again.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_other;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("选择一个话题");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, 1, 1,
                ContextCompat.getColor(this, R.color.line), 0, 1));
        topicAdapter = new CommunityTopicAdapter();
        topicAdapter.bindToRecyclerView(mRv);
        // The empty layout is registered up front, so a list with no rows shows it before and
        // between loads.
        topicAdapter.setEmptyView(R.layout.item_empty_layout, mRv);

        // 加载更多
        topicAdapter.setOnLoadMoreListener(() -> loadTopics(currentPage + 1), mRv);
        // 点击话题
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list directly; this screen adds no header rows
            // that would shift it.
            CommunityTopicBean.DataBean.PageInfoBean.PageListBean pageListBean =
                    topicAdapter.getData().get(position);
            Intent data = new Intent();
            data.putExtra("topicId", pageListBean.getId());

            // The synthetic entry returns id -1 with an empty topicContent rather than its display
            // text, so the caller can tell "no topic" apart from a real one.
            if (pageListBean.getId() == -1) {
                data.putExtra("topicContent", "");
            } else {
                data.putExtra("topicContent", pageListBean.getContent());
            }

            // RESULT_OK is set only here. Leaving by back press keeps the activity's default
            // result.
            setResult(RESULT_OK, data);
            finish();
        });

        // 下拉刷新
        mSwipe.setOnRefreshListener(() -> loadTopics(1));

        loadTopics(1);
    }

    /**
     * pageNo 1 means a refresh that replaces the list; any other value is a load-more that
     * appends. Every failure path calls loadMoreFail only for later pages, so the load-more footer
     * offers a retry. A page-1 failure only stops the spinner.
     */
    private void loadTopics(final int pageNo) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (pageNo != 1) {
                topicAdapter.loadMoreFail();
            }
            return;
        }

        // The map is turned into a JSON string by Gson and sent as a single argument carrying the
        // keys pageNo and pageSize, for example pageNo 2 with pageSize 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        CommentApi api = RetrofitHelper.getInstance().create(CommentApi.class);
        // doOnSubscribe shows the refresh spinner when the request starts, and doFinally hides it
        // again after success, error or disposal.
        addDisposable(api.getTopicList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable -> mSwipe.setRefreshing(true))
                .doFinally(() -> mSwipe.setRefreshing(false))
                .subscribe(incomeResponse -> {
                    // Any response code other than "0000" is treated as a failure and leaves the
                    // current list untouched.
                    if (!TextUtils.equals(incomeResponse.getCode(), "0000")) {
                        // 加载更多失败
                        if (pageNo != 1) {
                            topicAdapter.loadMoreFail();
                        }
                        return;
                    }

                    if (pageNo == 1) {
                        // The old rows are cleared before page info is checked, so a refresh that
                        // returns no page info leaves an empty list rather than stale rows.
                        topicAdapter.setNewData(null);
                    }

                    // With no page info or no page list, this returns without updating currentPage
                    // or the load-more state.
                    if (incomeResponse.getData().getPageInfo() == null ||
                            incomeResponse.getData().getPageInfo().getPageList() == null)
                        return;

                    // The forum setting from each accepted page is passed to the adapter, so the
                    // latest page's value wins.
                    topicAdapter.setForumSetting(incomeResponse.getData().getForumSetting());

                    List<CommunityTopicBean.DataBean.PageInfoBean.PageListBean> pageList =
                            incomeResponse
                            .getData()
                            .getPageInfo()
                            .getPageList();

                    // 第一页默认添加一条 不显示话题
                    if (pageNo == 1) {
                        CommunityTopicBean.DataBean.PageInfoBean.PageListBean defaultTopic = new CommunityTopicBean.DataBean.PageInfoBean.PageListBean();
                        defaultTopic.setContent("不显示话题");
                        defaultTopic.setId(-1);
                        defaultTopic.setIsHot(0);
                        defaultTopic.setIsRecommend(0);
                        defaultTopic.setIsNewest(0);
                        // The synthetic row is inserted into the list object taken from the
                        // response, at index 0, so the first page always has at least one row.
                        pageList.add(0, defaultTopic);

                        topicAdapter.setNewData(pageList);
                        if (!incomeResponse.getData().getPageInfo().isHasNext()) {
                            topicAdapter.loadMoreEnd();
                        } else {
                            topicAdapter.setEnableLoadMore(true);
                        }

                        if (topicAdapter.getData().size() == 0) {
                            topicAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
                        }
                        // 其他页
                    } else {
                        // Later pages do not check hasNext; an empty page is what ends load-more.
                        if (pageList == null || pageList.size() == 0) {
                            topicAdapter.loadMoreEnd();
                            return;
                        }

                        topicAdapter.addData(pageList);
                        topicAdapter.loadMoreComplete();
                    }

                    // Reached only after a page was applied, so currentPage never points past the
                    // last page shown.
                    currentPage = pageNo;
                }, throwable -> {
                    // On a network or parse error, page 1 with no rows gets the empty view again,
                    // and a later page marks load-more as failed so it can be retried.
                    if (pageNo == 1 && topicAdapter.getData().size() == 0) {
                        topicAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
                    }
                    if (pageNo != 1) {
                        topicAdapter.loadMoreFail();
                    }
                }));
    }
}
