/*
 * Shows the user's invoice history as a paged list. The first page loads on open. Pull-to-refresh
 * loads page 1 again, and scrolling to the end asks for pageNo + 1. Tapping a row opens
 * InvoiceDetailActivity with that row's entry. Each request first checks the network. If there is
 * no connection, it stops the refresh spinner and shows a toast. If there is a connection, it
 * sends the page number and size as JSON. The response goes to InvoiceHistoryObserver, together
 * with the swipe layout, the adapter and the activity's disposables.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.InvoiceBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.InvoiceHistoryAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;

//历史开票记录
public class InvoiceHistoryActivity extends ToolbarActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    InvoiceHistoryAdapter adapter;
    /**
     * The first page is numbered 1.
     */
    int  pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("开票历史");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceHistoryAdapter(R.layout.item_history_invoice);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.setOnLoadMoreListener(() -> loadInvoices(pageNo + 1), mRv);
        // Rows are PageListBean entries, so the adapter's data is cast back to that type to pass
        // to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> InvoiceDetailActivity.start(InvoiceHistoryActivity.this,
                (InvoiceBean.DataBeanX.DataBean.PageListBean) this.adapter.getData().get(position)));
        mSwipe.setOnRefreshListener(() -> {
            loadInvoices(1);
        });

        loadInvoices(pageNo);
    }

    /**
     * The pageNo parameter is the page being requested here, and it hides the field with the same
     * name.
     */
    private void loadInvoices(int pageNo) {
        if (!NetworkUtils.isConnected(this)) {
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
            ToastUtils.show( R.string.connect_error);
            // Only a page above 1 comes from load-more, so only then is the load-more footer set
            // to failed. For page 1 only the spinner is reset.
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }

        // For example, page 2 is sent as a JSON object with pageNo 2 and pageSize 10, built from
        // this map by Gson.
        HashMap<String, Integer> param=new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService.class).getInvoiceHistory(AppApplication.getGson().toJson(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceHistoryObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_history;
    }


}
