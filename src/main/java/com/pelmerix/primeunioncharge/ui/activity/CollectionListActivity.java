/*
 * Shows the stored user's collected sites in a pull-to-refresh list that loads further pages as
 * the user scrolls, and opens a site's detail screen when a row is tapped. onRefresh and
 * onLoadMoreRequested each call request with a code: 6001 for the first page and 6002 for the next
 * one. doInBackground switches on that code to fetch the page through ChargeLogic, and onSuccess
 * switches on it again to replace or extend the adapter's data. The page field is the state shared
 * between these steps: a refresh resets it, and each successful load moves it forward. Swiping a
 * row to the right removes it from the adapter only.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteInfoBean;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteResponse;
import com.pelmerix.primeunioncharge.ui.adapter.CollectionListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private List<CollectionSiteInfoBean> collectionList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Index of the next page for load-more. It is 0 before the first refresh and 1 after it, so
     * the first load triggered by scrolling asks for page 1.
     */
    private int page = 0;
    private RecyclerView recyclerView;
    private ChargeLogic chargeLogic;
    /**
     * User id sent as a string with every list request.
     */
    private int UserId;

    public CollectionListActivity() {
        collectionList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        /**
         * 初始化视图
         */
        initView();
        /**
         * 初始化数据
         */
        initData();
        // This runs after initData, but it is still in time: no data is requested until onResume,
        // which starts only after onCreate finishes.
        UserId = TheSharePrefencesManager.get("userid", 1);

    }

    private void initView() {
        /**
         * 初始化顶部导航栏标题
         */
        tv_title.setText("我的收藏");
        /**
         * 下拉刷新
         */
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.collection_swipeLayout);
        /**
         * RecyclerView
         */
        recyclerView = (RecyclerView) findViewById(R.id.collection_list_rv);
        /**
         * 增加拖动侧滑移除功能
         */
        ItemTouchHelper.Callback mCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false rejects every drag, so the up and down drag flags never reorder
                // rows. Only the right swipe has an effect.
                return false;
            }

            //滑动事件
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                // Removes the row from the adapter's data only. No request is sent, so the row
                // appears again after the next refresh if the fetched page still contains it.
                collectionListAdapter.remove(position);  //移除列表数据
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it slides. On a row 1000 pixels wide, a 250-pixel swipe
                    // gives alpha 1 - 250/1000 = 0.75, and a full-width swipe gives 0.
                    float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);//绑定
    }

    private void initData() {
        chargeLogic = new ChargeLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 every time the screen returns to the foreground, including right after
        // onCreate.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initAdapter() {
        /**
         * 设置RecyclerView样式
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over the empty list made in the constructor. Later refreshes give it
        // new lists through setNewData.
        collectionListAdapter = new CollectionListAdapter(R.layout.item_regular_list_4_collection_list, collectionList);
        /**
         * 加入openLoadAnimation
         */
        collectionListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(collectionListAdapter);
        /**
         * 设置上拉加载更多
         */
        collectionListAdapter.setOnLoadMoreListener(this, recyclerView);//RequestLoadMoreListener为接口回调、recyclerView
        /**
         * 初始化空View
         */
        collectionListAdapter.setEmptyView(R.layout.circular_progressbar);
        /**
         * 初始化列表点击事件
         */
        collectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CollectionListActivity.this, ChargeSetInfoActivity.class);
                Bundle bundle = new Bundle();
                // Takes the tapped row from the adapter's current data and parses its string site
                // id as a long. The id goes into a bundle under charge_site_id, and the bundle
                // travels as the charge_info_detail extra.
                bundle.putLong("charge_site_id", Long.parseLong(((CollectionSiteInfoBean) (adapter.getData().get(position))).getSiteId()));
                intent.putExtra("charge_info_detail", bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        page = 0;
        collectionListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Code 6001 selects the first-page branch in both doInBackground and onSuccess.
        request(6001);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Code 6002 fetches the page held in the page field.
        request(6002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        CollectionSiteResponse collectionSiteResponse = null;
        switch (requestCode) {
            case 6001:
                // Always asks for page 0, whatever page holds.
                collectionSiteResponse = chargeLogic.getCollectionSiteList(UserId + "", 0, null);
                LogUtils.e(collectionSiteResponse);
                break;
            case 6002:
                // Example: after a refresh page is 1, so this asks for page 1. A successful load
                // then raises page to 2 for the next scroll.
                collectionSiteResponse = chargeLogic.getCollectionSiteList(UserId + "", page, null);
                break;
            default:
                break;
        }
        return collectionSiteResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        LogUtils.e(requestCode + "");
        switch (requestCode) {
            case 6001:
                /**
                 * 获取数据
                 */
                if (result == null) {
                    // A null result only stops the spinner, and the rows already shown stay.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                }
                collectionList = ((CollectionSiteResponse) result).getResult();
                // A null list in the response means there is nothing to show. The progress-bar
                // empty view is replaced by a text view with the message, and page is not
                // advanced.
                if (collectionList == null) {
                    HelpUtils.showToast(this, "没有任何站点收藏记录", Toast.LENGTH_SHORT);
                    TextView emptyView = new TextView(this);
                    emptyView.setText("没有任何站点收藏记录");
                    collectionListAdapter.setEmptyView(emptyView);
                    swipeRefreshLayout.setRefreshing(false);
                    return;

                }
                /**
                 * 更新数据
                 */
                collectionListAdapter.setNewData(collectionList);
                /**
                 * 结束刷新
                 */
                swipeRefreshLayout.setRefreshing(false);
                // The first page is in place, so the next load-more asks for page 1.
                page++;
                break;
            case 6002:
                /**
                 * 获取数据
                 */
                if (result == null) {
                    // A null result marks this load as failed and leaves page unchanged, so a
                    // retry asks for the same page again.
                    collectionListAdapter.loadMoreFail();
                    break;
                }
                // From here the field holds only this page's rows, while the adapter keeps the
                // combined list that it appends them to.
                collectionList = ((CollectionSiteResponse) result).getResult();
                if (collectionList == null) {
                    HelpUtils.showToast(this, "没有更多站点收藏记录", Toast.LENGTH_SHORT);
                    // A null list ends paging without advancing page.
                    collectionListAdapter.loadMoreEnd(false);
                    return;
                }
                /**
                 * 更新数据
                 */
                collectionListAdapter.addData(collectionList);
                /**
                 * 结束加载
                 */
                collectionListAdapter.loadMoreComplete();
                page++;
                break;
            default:
                break;
        }
    }

}
