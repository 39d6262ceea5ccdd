/*
 * Shows the user's exchange records in a paged list with pull-to-refresh and load-more, and sends
 * an exchange request when an item's confirm button is tapped. Pull-to-refresh loads page 1 and
 * load-more asks for the page after pageNo. Each request is a JSON string built with Gson and sent
 * through Retrofit and the shared scheduler transformer. Responses go to observer classes that get
 * the swipe layout, adapter and the activity's disposables.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ConvertApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.MineConvertBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.MineConvertAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class MineConvertActivity extends ToolbarActivity {
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.swipe)
  SwipeRefreshLayout mSwipe;
  MineConvertAdapter mAdapter;

  @Override public int getLayoutId() {
    return R.layout.activity_mine_convert;
  }

  @Override protected void initViews(Bundle savedInstanceState) {

    setTitles("我的兑换");

    mRv.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new MineConvertAdapter(R.layout.item_mine_convert);
    mAdapter.bindToRecyclerView(mRv);
    // The empty view is attached to the adapter bound to mRv, so it shows in place of the rows
    // when there is no data.
    mAdapter.setEmptyView(R.layout.item_empty_layout, mRv);

    mAdapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);

    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      int id = view.getId();
      // Only taps on btn_confirm start an exchange; taps on other child views are ignored.
      if (id == R.id.btn_confirm) {
        MineConvertBean.DataBeanX.DataBean.PageListBean item = mAdapter.getData().get(position);
        exchange(item.getId(), item, position);
      }
    });

    mSwipe.setOnRefreshListener(() -> loadPage(1));
    loadPage(1);
  }

  /**
   * The load-more listener reads this to choose the next page number.
   */
  int pageNo = 1;
  private int pageSize = 10;

  /**
   * Offline, it stops the refresh spinner and shows a toast. It reports loadMoreFail only when i >
   * 1, because page 1 comes from a refresh and not from load-more.
   */
  private void loadPage(int i) {
    if (!NetworkUtils.isConnected(this)) {
      mSwipe.setRefreshing(false);
      ToastUtils.show(R.string.connect_error);
      if (i > 1) mAdapter.loadMoreFail();
      return;
    }
    Map<String, Object> params = new HashMap<>();
    // Example: load-more after page 1 sends {"pageNo":2,"pageSize":10} as one JSON string
    // argument.
    params.put("pageNo", i);
    params.put("pageSize", pageSize);
    RetrofitHelper.getInstance().create(ConvertApi.class)
        .getPageList(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ConvertPageObserver(this,mSwipe,disposables,i,mAdapter,i));
  }


  /**
   * Offline, it shows a toast and sends nothing. Otherwise it posts {"id": id}, and the observer
   * gets the loading dialog, the item and its position so it can act on that row.
   */
  private void exchange(int id, MineConvertBean.DataBeanX.DataBean.PageListBean pageListBean,
      int position) {
    if (!NetworkUtils.isConnected(this)) {
      ToastUtils.show(R.string.connect_error);
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("id", id);
    RetrofitHelper.getInstance().create(ConvertApi.class)
        .exchangeGift(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ConvertExchangeObserver(this,getLoadingDialog(),disposables,pageListBean,position));

  }
}
