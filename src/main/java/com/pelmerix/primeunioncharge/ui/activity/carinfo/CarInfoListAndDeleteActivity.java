/*
 * Shows the signed-in user's vehicles in two lists and lets the user delete one. A pull-to-refresh
 * list backed by CarInfoListAdapter pages through the results. A second delete list is rebuilt
 * with HDeleteAdapter from the same rows each time a page arrives. Each action is a request code:
 * 9004 reloads page 1, 9005 loads the next page and 9003 deletes one vehicle; doInBackground runs
 * the matching CarInfoVLogic call and onSuccess applies its result. When the first page is empty
 * or a delete succeeds, the screen opens CarAddInfoActivity and closes itself.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.CarInfoBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.adapter.CarInfoListAdapter;
import com.pelmerix.primeunioncharge.utils.recyclerviewutil.ItemRemoveRecyclerView;
import com.pelmerix.primeunioncharge.utils.recyclerviewutil.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息列表，和删除车辆
 */

public class CarInfoListAndDeleteActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter of the delete list, replaced each time a page arrives and built over the list that
     * mCarInfoBeanList holds at that moment.
     */
    HDeleteAdapter adapter;

    /**
     * Delete list, whose rows report delete taps through onDeleteClick.
     */
    private ItemRemoveRecyclerView mrecyclerView;

    private ArrayList<String> mList;
    /**
     * Shown in place of the swipe layout when the first page comes back empty.
     */
    private RelativeLayout rl_empy;



    /**
     * Paged list inside the swipe-refresh layout; swiping a row right removes it from this list
     * only.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CarInfoListAdapter mCarInfoListAdapter;
    private CarInfoVLogic mCarInfoVLogic;
    /**
     * Replaced on refresh and set to the full list after load more, so it holds every loaded row.
     * Delete positions index into it.
     */
    private List<CarInfoBean.vInfoList> mCarInfoBeanList = new ArrayList<>();
    /**
     * Next page for load more: refresh resets it to 1, a non-empty first page makes it 2, and each
     * successful load more adds one.
     */
    private int page = 1;
    /**
     * Vehicle id of the row whose delete was tapped, read by the 9003 background call.
     */
    private int carInfoId;
    /**
     * Falls back to 1 when shared preferences hold no user id.
     */
    private int UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list_test);
        initView();
        initData();

        // Set after initView and initData but before onResume, whose refresh is the first request
        // that reads it.
        UserId = TheSharePrefencesManager.get("userid", 1);
    }

    private void initView() {
        mrecyclerView = (ItemRemoveRecyclerView) findViewById(R.id.id_item_remove_recyclerview);
        rl_empy = (RelativeLayout) findViewById(R.id.rl_empy);


        //删除车辆信息
        mrecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                // The id is read before the row is removed, so position still points at the tapped
                // row in mCarInfoBeanList.
                carInfoId = mCarInfoBeanList.get(position).getvInfoId();
                request(9003);
                adapter.removeItem(position);
            }
        });


        tv_title.setText("车辆信息");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.collection_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.collection_list_rv);

        // 创建回调
        ItemTouchHelper.Callback mCallback=new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP|ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            //不支持拖拽移动
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            //滑动删除的代码实现
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position=viewHolder.getAdapterPosition();
                // Removes the row from the adapter only; no delete request is sent.
                mCarInfoListAdapter.remove(position);
            }
            //侧滑时随滑动距离淡出并跟随平移
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                if (actionState==ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Opacity falls linearly with swipe distance: on a 1000-pixel-wide row, a dX
                    // of 250 gives alpha 0.75, and a full-width swipe gives 0.
                    float alpha=1-Math.abs(dX)/viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                }
            }
        };

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initData() {
        mCarInfoVLogic = new CarInfoVLogic();
        //刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        initAdapter();
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the first page load starts here too.
        super.onResume();
        // 每次回到此页面,刷新页面
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarInfoListAdapter = new CarInfoListAdapter(R.layout.recyclerview_item_layout_add_car, mCarInfoBeanList);
        mCarInfoListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mCarInfoListAdapter);
        mCarInfoListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout serves as the empty view until the first page arrives.
        mCarInfoListAdapter.setEmptyView(R.layout.circular_progressbar);
        mCarInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//添加Item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        mCarInfoListAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        // 9004 asks for page 1 whatever page holds; page itself only moves on a successful result.
        request(9004);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page number held in page, which only successful loads advance.
        request(9005);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        Object result = null;

        switch(requestCode ){
            case 9004:
                // Refresh ignores page and fetches page 1.
                result = mCarInfoVLogic.getCarInfoList("" + UserId, 1);
                LogUtils.e(result);
                break;
            case 9005:
                result = mCarInfoVLogic.getCarInfoList(UserId + "", page);
                break;
            case 9003:
                // This local hides the UserId field and is read again from preferences; the same
                // value is sent as both user arguments.
                int UserId = TheSharePrefencesManager.get("userid", 1);
                result = mCarInfoVLogic.requestDeleteCarInfo(UserId + "", UserId + "", carInfoId);
                break;

            default:
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        LogUtils.e(requestCode + "");
        switch(requestCode ){
            case 9004://请求普通第一页
                if (result != null) {
                    // The new page replaces the field, so delete positions now index only these
                    // rows.
                    mCarInfoBeanList = ((CarInfoBean)result).getvInfoList();

                    // A null or empty first page means the user has no vehicles, so the
                    // add-vehicle screen replaces this one.
                    if (mCarInfoBeanList == null || mCarInfoBeanList.size() < 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        rl_empy.setVisibility(View.VISIBLE);


                        Intent intent = new Intent(this, CarAddInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else
                    {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        rl_empy.setVisibility(View.GONE);


                        mCarInfoListAdapter.setNewData(mCarInfoBeanList);
                        mCarInfoListAdapter.setEmptyView(R.layout.circular_progressbar);

                        // The delete adapter is given the same list object that was just handed to
                        // mCarInfoListAdapter.
                        adapter = new HDeleteAdapter(this, (ArrayList<CarInfoBean.vInfoList>) mCarInfoBeanList);
                        mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mrecyclerView.setAdapter(adapter);


                        swipeRefreshLayout.setRefreshing(false);
                        // Page 1 is loaded, so the next load more asks for page 2.
                        page++;
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 9005://加载更多
                if (result != null) {
                    mCarInfoBeanList = ((CarInfoBean)result).getvInfoList();

                    Log.e("tag", "有没到这里4444" + mCarInfoBeanList);

                    // A null list marks the end of the data: the field goes back to all loaded
                    // rows and page stays unchanged.
                    if (mCarInfoBeanList == null) {
                        Log.e("tag", "有没到这里55555" + mCarInfoBeanList);
                        mCarInfoBeanList = mCarInfoListAdapter.getData();
                        mCarInfoListAdapter.loadMoreEnd(false);
                    } else {
                        Log.e("tag", "有没到这里66666" + mCarInfoBeanList.toString());

                        mCarInfoListAdapter.addData(mCarInfoBeanList);
                        mCarInfoBeanList = mCarInfoListAdapter.getData();

                        // The delete list is rebuilt from all rows loaded so far.
                        adapter = new HDeleteAdapter(this, (ArrayList<CarInfoBean.vInfoList>) mCarInfoBeanList);
                        mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mrecyclerView.setAdapter(adapter);

                        mCarInfoListAdapter.loadMoreComplete();
                        page++;
                    }
                } else {
                    // A null result leaves page unchanged, so a retried load asks for the same
                    // page.
                    mCarInfoListAdapter.loadMoreFail();
                }
                break;
            case 9003:
                BaseResponse mBaseResponse = ((BaseResponse)result);
                LogUtils.i("-------------------:", result);
                if (mBaseResponse != null) {
                    // Only flag 1 counts as success; any other flag, or a null result, leaves the
                    // screen open with the row already removed from the delete list.
                    if (mBaseResponse.getFlag() == 1) {
                        Intent intent = new Intent(this, CarAddInfoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }
}
