/*
 * Shows the user's collected sites in two lists: a pull-to-refresh, paged list backed by
 * CollectionListAdapter, and an ItemRemoveRecyclerView whose rows have a delete action. Request
 * codes connect the steps: 6001 loads the first page, 6002 loads the next one and 6003 removes a
 * site from the collection. doInBackground runs the fetch or the removal for the code, and
 * onSuccess applies the result. A delete click saves the site's name, address, id and row position
 * in fields that the 6003 branch reads. The row leaves the delete list only when the response has
 * flag 1, and every fetched page rebuilds that list's adapter over collectionList.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.logic.ChargePositionLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionRequestResponse;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteInfoBean;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteResponse;
import com.pelmerix.primeunioncharge.ui.adapter.CollectionListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.recyclerviewutil.ItemRemoveRecyclerView;
import com.pelmerix.primeunioncharge.utils.recyclerviewutil.MyAdapter;
import com.pelmerix.primeunioncharge.utils.recyclerviewutil.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionListTestActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows from the last refresh, extended by load-more. Click and delete handlers index into it
     * by row position.
     */
    private List<CollectionSiteInfoBean> collectionList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Index of the next page for load-more. It is 1 after a refresh and rises by one with each
     * page that loads.
     */
    private int page = 0;
    private RecyclerView recyclerView;
    private ChargeLogic chargeLogic;
    private int UserId;
    private ItemRemoveRecyclerView mrecyclerView;
    /**
     * Rebuilt on every page load. Delete clicks come from rows shown through it, so it is set by
     * the time a 6003 result arrives.
     */
    MyAdapter adapter;
    private ArrayList<String> mList;
    private RelativeLayout rl_empy;
    private ChargePositionLogic chargePositionLogic;
    private CollectionRequestResponse collectionRequestResponse;
    /**
     * add, tit and sillId hold the address, name and id of the site picked for removal.
     * onDeleteClick sets them before request(6003), and the 6003 branch of doInBackground reads
     * them.
     */
    private String add;
    private String tit, sillId;
    /**
     * Row to drop from the delete list when the 6003 response has flag 1.
     */
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list_test);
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
        mrecyclerView = (ItemRemoveRecyclerView) findViewById(R.id.id_item_remove_recyclerview);
        rl_empy = (RelativeLayout) findViewById(R.id.rl_empy);
        mrecyclerView.setOnItemClickListener(new OnItemClickListener() {
            //点击监听
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CollectionListTestActivity.this, ChargeSetInfoActivity.class);
                Bundle bundle = new Bundle();
                // Indexes collectionList rather than an adapter's data, so the position must match
                // the list that MyAdapter was built over.
                bundle.putLong("charge_site_id", Long.parseLong(((CollectionSiteInfoBean) (collectionList.get(position))).getSiteId()));
                intent.putExtra("charge_info_detail", bundle);
                startActivity(intent);
            }
            //删除监听
            @Override
            public void onDeleteClick(int position) {
                tit = collectionList.get(position).getSiteName();
                add = collectionList.get(position).getSiteAddress();
                sillId = collectionList.get(position).getSiteId();
                deletePosition = position;
                // Code 6003 makes doInBackground send the removal using the fields just set.
                request(6003);
                // The row is removed locally once the request reports success.
            }
        });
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
                // Returning false rejects every drag, so only the right swipe has an effect on the
                // paged list.
                return false;
            }

            //滑动事件
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                // Removes the row from the paged adapter only, and no request is sent.
                collectionListAdapter.remove(position);  //移除列表数据
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it slides. On a row 1000 pixels wide, a 250-pixel swipe
                    // gives alpha 0.75, and a full-width swipe gives 0.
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
        // Used only by the 6003 removal.
        chargePositionLogic = new ChargePositionLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 whenever the screen returns to the foreground, including right after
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
                Intent intent = new Intent(CollectionListTestActivity.this, ChargeSetInfoActivity.class);
                Bundle bundle = new Bundle();
                // Parses the tapped row's string site id as a long and passes it in a bundle under
                // charge_site_id, carried as the charge_info_detail extra.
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
        // Code 6001 selects the first-page branch in doInBackground and onSuccess.
        request(6001);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        request(6002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // One BaseResponse variable lets each branch return through the same line. An unknown code
        // returns null.
        BaseResponse baseResponse = null;
        CollectionSiteResponse collectionSiteResponse = null;
        switch (requestCode) {
            case 6001:
                // Always asks for page 0, whatever page holds.
                collectionSiteResponse = chargeLogic.getCollectionSiteList(UserId + "", 0, null);
                LogUtils.e(collectionSiteResponse);
                baseResponse = collectionSiteResponse;
                break;
            case 6002:
                // Example: after a refresh page is 1, so this asks for page 1, and a successful
                // load then raises page to 2.
                collectionSiteResponse = chargeLogic.getCollectionSiteList(UserId + "", page, null);
                baseResponse = collectionSiteResponse;
                break;
            case 6003:
                // Reads the user id again into a local variable that shadows the field, using the
                // same key.
                int UserId = TheSharePrefencesManager.get("userid", 1);
                collectionRequestResponse = chargePositionLogic.requestCollection(UserId + "", sillId + "", tit, add, 0);//type为0表示：解除收藏
                baseResponse = collectionRequestResponse;
                break;
            default:
                break;
        }
        return baseResponse;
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
                    // A null result only stops the spinner, and both lists keep their rows.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                }
                collectionList = ((CollectionSiteResponse) result).getResult();
                // A null list hides the swipe layout, shows rl_empy instead, and leaves page
                // unchanged.
                if (collectionList == null) {
                    HelpUtils.showToast(this, "没有任何站点收藏记录", Toast.LENGTH_SHORT);
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    rl_empy.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Shows the list again if an earlier refresh had hidden it behind rl_empy.
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rl_empy.setVisibility(View.GONE);

                }
                /**
                 * 更新数据
                 */
                collectionListAdapter.setNewData(collectionList);
                // Puts the progress bar back as the paged adapter's empty view.
                collectionListAdapter.setEmptyView(R.layout.circular_progressbar);
                // The raw ArrayList cast requires getResult to return an ArrayList at runtime.
                adapter = new MyAdapter(CollectionListTestActivity.this, (ArrayList) collectionList);
                // A new layout manager and adapter go to the delete list on every refresh, so it
                // shows the rows just loaded.
                mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mrecyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
                // The first page is in place, so the next load-more asks for page 1.
                page++;
                break;
            case 6002:
                /**
                 * 获取数据
                 */
                if (result == null) {
                    // A null result marks the load as failed and leaves page unchanged, so a retry
                    // asks for the same page.
                    collectionListAdapter.loadMoreFail();
                    break;
                }
                // Kept in its own variable so that collectionList stays the list the paged adapter
                // appends to.
                List<CollectionSiteInfoBean> moreList = ((CollectionSiteResponse) result).getResult();
                if (moreList == null) {
                    HelpUtils.showToast(this, "没有更多站点收藏记录", Toast.LENGTH_SHORT);
                    // A null list ends paging without advancing page.
                    collectionListAdapter.loadMoreEnd(false);
                    return;
                }
                /**
                 * 更新数据
                 */
                collectionListAdapter.addData(moreList);
                // The swipe-to-delete list gets a new adapter over collectionList, which addData
                // has extended with the page just received.
                adapter = new MyAdapter(CollectionListTestActivity.this, (ArrayList) collectionList);
                mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mrecyclerView.setAdapter(adapter);
                /**
                 * 结束加载
                 */
                collectionListAdapter.loadMoreComplete();
                page++;
                break;
            case 6003:
                // A null result leaves the row in the list.
                if (result == null) {
                    break;
                }
                CollectionRequestResponse collectionRequestResponse = (CollectionRequestResponse) result;
                // Only a flag of 1 removes the row, at the position saved when delete was clicked.
                if (collectionRequestResponse != null && collectionRequestResponse.getFlag() == 1) {
                    adapter.removeItem(deletePosition);//在这里实现删除操作
                }
                break;
            default:
                break;
        }
    }

}
