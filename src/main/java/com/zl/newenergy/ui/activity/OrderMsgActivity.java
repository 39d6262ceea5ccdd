/*
 * Shows the stored order push messages as an expandable list, newest first, grouped by charge
 * record. loadPage reads one page of OrderMsgBean rows from the local greenDAO database inside an
 * Observable, and its subscriber turns them into adapter items through buildItems. Page 0 replaces
 * the list, expands the first group and marks every unread message read, while later pages are
 * merged into the groups already shown. The page field and the adapter's current data are the
 * shared state: buildItems picks its grouping path from whether the adapter is empty, so a refresh
 * must clear the adapter first.
 */
package com.zl.newenergy.ui.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.DaoSession;
import com.zl.newenergy.bean.OrderFirstBean;
import com.zl.newenergy.bean.OrderMsgBean;
import com.zl.newenergy.bean.OrderMsgBeanDao;
import com.zl.newenergy.bean.OrderSecondBean;
import com.zl.newenergy.ui.adapter.OrderMsgAdapter;
import com.zl.newenergy.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderMsgActivity extends ToolbarActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * Index of the last page that loaded with rows; it only changes at the end of a successful
     * load, so load-more after a failure or an empty page asks for the same page again.
     */
    private int page = 0;
    /**
     * Rows per query; page n starts at offset n * pageSize, so page 2 covers rows 20 to 29
     * counting from 0.
     */
    private int pageSize = 10;
    private OrderMsgAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"订单消息"});
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the loadPage(0) call at the end of initViews supplies the first
        // items.
        adapter = new OrderMsgAdapter(null);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);

        // Load more asks for the page after the last successful one, while pull-to-refresh
        // restarts from page 0.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), mRv);
        mSwipe.setOnRefreshListener(() -> loadPage(0));


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field, so this.adapter is used to read
            // the clicked row; the cast holds because the adapter only receives MultiItemEntity
            // items built by buildItems.
            MultiItemEntity entity = (MultiItemEntity) this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.open_view:
                    // Only group headings expand or collapse; a tap on this view in a child row
                    // does nothing.
                    if (entity instanceof OrderFirstBean) {
                        if (((OrderFirstBean) entity).isExpanded()) {
                            this.adapter.collapse(position);
                        } else {
                            this.adapter.expand(position);
                        }
                    }
                    break;
                case R.id.layout:
                    if (entity instanceof OrderFirstBean) {
                        // The charge record id is held as a string and parsed with Long.valueOf,
                        // so it must be a decimal number or a NumberFormatException is thrown.
                        OrderDetailActivity.start(this, Long.valueOf(((OrderFirstBean) entity).getChargeRecordId()));
                    } else {
                        OrderDetailActivity.start(this, Long.valueOf(((OrderSecondBean) entity).getChargeRecordId()));
                    }
                    break;
            }
        });

        loadPage(0);
    }

    private void loadPage(int pageIndex) {
        // Only a full refresh shows the swipe spinner; load-more relies on the adapter's own
        // footer.
        if (pageIndex == 0) mSwipe.setRefreshing(true);
        addDisposable(Observable.create((ObservableOnSubscribe<List<OrderMsgBean>>) emitter -> {
            // Each load opens its own helper on the order-db database and closes it once the page
            // is read; only onNext is emitted, so the stream never signals completion.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "order-db");
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster mDaoMaster = new DaoMaster(db);
            DaoSession mDaoSession = mDaoMaster.newSession();
            QueryBuilder<OrderMsgBean> builder = mDaoSession.getOrderMsgBeanDao().queryBuilder();
            builder.limit(pageSize);
            // Newest push time first, so the grouping below meets the latest message of each
            // charge record before its older ones.
            builder.orderDesc(OrderMsgBeanDao.Properties.PushTime);
            builder.offset(pageIndex * pageSize);
            List<OrderMsgBean> list = builder.list();
            helper.close();
            emitter.onNext(list);
        }).compose(RxSchedulers.applySchedulers()).subscribe(data -> {
            if (pageIndex == 0) {
                // Clearing the adapter before buildItems is required: buildItems takes the
                // first-load grouping only when the adapter data is empty, and would otherwise
                // merge the fresh page into the old list.
                adapter.setNewData(null);
                List<MultiItemEntity> items = buildItems(data);
                adapter.setNewData(items);
                adapter.setEnableLoadMore(true);
                //默认展开最新订单
                adapter.expand(0);
                // Marks every unread row in the database, not only the rows on this page, each
                // time page 0 loads.
                markAllRead();
            } else {
                List<MultiItemEntity> items = buildItems(data);
                // buildItems returns null for an empty page; that ends load-more and returns
                // before page is updated.
                if (items == null || items.size() == 0) {
                    adapter.loadMoreEnd();
                    return;
                } else {
                    adapter.addData(items);
                    adapter.loadMoreComplete();
                }
            }
            if (mSwipe.isRefreshing()) mSwipe.setRefreshing(false);
            page = pageIndex;
        }, e -> {
            // On error the refresh spinner stops; after a page 0 failure the old list stays, and
            // for later pages the footer switches to its failed state.
            if (mSwipe.isRefreshing()) mSwipe.setRefreshing(false);
            e.printStackTrace();
            if (pageIndex != 0) adapter.loadMoreFail();
        }));
    }

    private void markAllRead() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "order-db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        QueryBuilder<OrderMsgBean> builder = mDaoSession.getOrderMsgBeanDao().queryBuilder();
        builder.where(OrderMsgBeanDao.Properties.IsReaded.eq(0));
        List<OrderMsgBean> unReadData = builder.list();
        for (OrderMsgBean bean : unReadData) {
            bean.setIsReaded(1);
            mDaoSession.update(bean);
        }
        helper.close();
    }

    /**
     * Groups rows by charge record id into OrderFirstBean headings with OrderSecondBean children:
     * the first row seen for an id becomes the heading and later rows with that id become its
     * children. Returns null for an empty list, and an empty list when every row joined a group
     * already shown.
     */
    private List<MultiItemEntity> buildItems(List<OrderMsgBean> data) {
        if (data.size() == 0) return null;
        List<MultiItemEntity> res = new ArrayList<>();
        if (adapter.getData().size() == 0) {
            //首次加载
            for (int i = 0; i < data.size(); i++) {
                OrderMsgBean item = data.get(i);
                if (i != 0) {
                    boolean isAdd = false;
                    for (int j = 0; j < res.size(); j++) {
                        MultiItemEntity entity = res.get(j);
                        if (entity instanceof OrderFirstBean) {
                            OrderFirstBean firstBean = (OrderFirstBean) entity;
                            if (TextUtils.equals(firstBean.getChargeRecordId(), item.getChargeRecordId())) {
                                firstBean.addSubItem(new OrderSecondBean(item));
                                res.set(j, firstBean);
                                isAdd = true;
                                break;
                            }
                        }
                    }
                    if (!isAdd) res.add(new OrderFirstBean(item));
                } else {
                    res.add(new OrderFirstBean(item));
                }
            }
        } else {
            //加载更多
            for (int x = 0; x < data.size(); x++) {
                OrderMsgBean item = data.get(x);
                MultiItemEntity entity = adapter.getData().get(adapter.getData().size() - 1);
                // A heading at the end means the last group is collapsed or childless; a row with
                // its id becomes a new child, and any other id is grouped into the new batch
                // without checking earlier headings. Example: list ends with heading A, page A, C,
                // C, D adds one child to A and returns [heading C with one child, heading D].
                if (entity instanceof OrderFirstBean) {
                    OrderFirstBean firstBean = (OrderFirstBean) entity;
                    if (TextUtils.equals(firstBean.getChargeRecordId(), item.getChargeRecordId())) {
                        firstBean.addSubItem(new OrderSecondBean(item));
                        adapter.setData(adapter.getData().size() - 1, firstBean);
                    } else {
                        if (res.size() == 0) res.add(new OrderFirstBean(item));
                        else {
                            boolean isAdd = false;
                            for (int i = 0; i < res.size(); i++) {
                                MultiItemEntity orderFirstBean = res.get(i);
                                if (orderFirstBean instanceof OrderFirstBean) {
                                    OrderFirstBean orderFirst1Bean = (OrderFirstBean) orderFirstBean;
                                    if (TextUtils.equals(orderFirst1Bean.getChargeRecordId(), item.getChargeRecordId())) {
                                        orderFirst1Bean.addSubItem(new OrderSecondBean(item));
                                        res.set(i, orderFirst1Bean);
                                        isAdd = true;
                                        break;
                                    }
                                }
                            }
                            if (!isAdd) res.add(new OrderFirstBean(item));
                        }
                    }
                } else {
                    // The list ends with an expanded child, so a matching heading is looked up by
                    // id across all adapter items before the row falls back to the new batch.
                    OrderSecondBean secondBean = (OrderSecondBean) entity;
                    if (TextUtils.equals(secondBean.getChargeRecordId(), item.getChargeRecordId())) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            MultiItemEntity orderFirstBean = adapter.getData().get(i);
                            if (orderFirstBean instanceof OrderFirstBean) {
                                OrderFirstBean orderFirst1Bean = (OrderFirstBean) orderFirstBean;
                                if (TextUtils.equals(orderFirst1Bean.getChargeRecordId(), item.getChargeRecordId())) {
                                    orderFirst1Bean.addSubItem(new OrderSecondBean(item));
                                    adapter.setData(i, orderFirst1Bean);
                                    break;
                                }
                            }
                        }
                    } else {
                        boolean isAdd = false;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            MultiItemEntity orderFirstBean = adapter.getData().get(i);
                            if (orderFirstBean instanceof OrderFirstBean) {
                                OrderFirstBean orderFirst1Bean = (OrderFirstBean) orderFirstBean;
                                if (TextUtils.equals(orderFirst1Bean.getChargeRecordId(), item.getChargeRecordId())) {
                                    orderFirst1Bean.addSubItem(new OrderSecondBean(item));
                                    adapter.setData(i, orderFirst1Bean);
                                    isAdd = true;
                                    break;
                                }
                            }
                        }
                        // The row already joined a group shown in the adapter, so it must not also
                        // start one in the batch.
                        if (isAdd) continue;
                        if (res.size() == 0) res.add(new OrderFirstBean(item));
                        else {
                            for (int i = 0; i < res.size(); i++) {
                                MultiItemEntity orderFirstBean = res.get(i);
                                if (orderFirstBean instanceof OrderFirstBean) {
                                    OrderFirstBean orderFirst1Bean = (OrderFirstBean) orderFirstBean;
                                    if (TextUtils.equals(orderFirst1Bean.getChargeRecordId(), item.getChargeRecordId())) {
                                        orderFirst1Bean.addSubItem(new OrderSecondBean(item));
                                        res.set(i, orderFirst1Bean);
                                        isAdd = true;
                                        break;
                                    }
                                }
                            }
                            if (!isAdd) res.add(new OrderFirstBean(item));
                        }
                    }
                }
            }
        }
        return res;
    }
}
