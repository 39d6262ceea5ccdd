/*
 * Shows frequently asked questions in a paged list and returns the tapped question to the caller
 * as an activity result. Pull-to-refresh loads page 1 and load-more asks for the page after
 * pageNo. Requests send pageNo and pageSize as JSON, and the responses go to an observer that gets
 * the swipe layout, adapter and page number.
 */
package com.zl.newenergy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.MoreAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多帮助
 */
public class MoreOptionActivity extends ToolbarActivity {
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.swipe)
  SwipeRefreshLayout mSwipe;

  @Override public int getLayoutId() {
    return R.layout.activity_more_option;
  }

  private MoreAdapter adapter;

  @Override protected void initViews(Bundle savedInstanceState) {
    setTitles("热点问题");
    mSwipe.setOnRefreshListener(() -> loadPage(1));

    mRv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MoreAdapter(R.layout.item_more_option);
    adapter.bindToRecyclerView(mRv);
    adapter.setEmptyView(R.layout.item_empty_layout, mRv);
    adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);

    // Returns the tapped item's question, answer and id with RESULT_OK and then finishes, so the
    // caller reads them in its result handler.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      Intent intent = new Intent();
      intent.putExtra("question",
          ((NormalQuestionBean.DataBeanX.DataBean.PageListBean) adapter.getData().get(position)).getQuestion());
      intent.putExtra("answer",
          ((NormalQuestionBean.DataBeanX.DataBean.PageListBean) adapter.getData().get(position)).getAnswer());

      intent.putExtra("id",
          ((NormalQuestionBean.DataBeanX.DataBean.PageListBean) adapter.getData().get(position)).getId());
      setResult(Activity.RESULT_OK, intent);
      finish();
    });

    // pageNo is still its initial value of 1 here, so this first load fetches page 1.
    loadPage(pageNo);
  }

  int pageNo = 1;
  private int pageSize = 10;

  /**
   * Offline, it stops the spinner and shows a toast. loadMoreFail is reported only when i > 1,
   * since page 1 comes from the first load or from a refresh.
   */
  private void loadPage(int i) {
    if (!NetworkUtils.isConnected(this)) {
      ToastUtils.show(R.string.connect_error);
      mSwipe.setRefreshing(false);
      if (i > 1) adapter.loadMoreFail();
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("pageNo", i);
    params.put("pageSize", pageSize);

    RetrofitHelper.getInstance().create(ApiService2.class)
        .getQuestionPage(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new QuestionPageObserver(this,mSwipe,disposables,i,adapter));
  }
}
