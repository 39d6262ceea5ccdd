/*
 * Shows a charging station's price table as a header row followed by one row per time band, looked
 * up by the station id stored in the fragment arguments. Create it with newInstance, because
 * loadFees returns without a request when there are no arguments. loadData sets up the list and
 * the refresh listener and starts the first load. Each refresh repeats the same request. Response
 * rows are wrapped in FeeSection items, header first, and replace the adapter's data.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.bean.FeeBean;
import com.zl.newenergy.bean.FeeHeadBean;
import com.zl.newenergy.bean.FeeSection;
import com.zl.newenergy.bean.StationPriceBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.FeeAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectricFeeFragment extends CommonLazyLoadFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    FeeAdapter adapter;
    @Override
    public void loadData(View view, Bundle savedInstanceState) {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // Row layout, header layout and no initial data.
        adapter = new FeeAdapter(R.layout.item_fee, R.layout.item_fee_head, null);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Pulling to refresh sends the same request again.
        mSwipe.setOnRefreshListener(this::loadFees);
        loadFees();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_fee;
    }
    /**
     * The id is stored under "site_id", the key loadFees reads back.
     */
    public static ElectricFeeFragment newInstance(String stationId){
        Bundle bundle=new Bundle();
        bundle.putString("site_id",stationId);
        ElectricFeeFragment fragment = new ElectricFeeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadFees(){
        if (NetworkUtils.isConnected(activity)) {
            // A new list for each request, so a refresh replaces the rows instead of adding to
            // them.
            List list = new ArrayList<>();
            Bundle data = getArguments();
            if (data==null) return;
            String stationId=data.getString("site_id");
            HashMap<String,Object> params = new HashMap<>();
            params.put("cutInto30M",false);
            params.put("siteId",stationId);
            RetrofitHelper.getInstance().create(ApiService.class)
                    .getPriceList(AppApplication.getGson().toJson(params))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new NetObserver<StationPriceBean>(mSwipe, disposables) {
                        @Override
                        protected void onSuccess(StationPriceBean t) {
                            StationPriceBean.DataBean data1 = t.getData();
                            // A station without prices returns here and leaves the rows already
                            // shown in place.
                            if (!data1.isHasPrice())return ;
                            // All four checks must pass before any rows are built. Example: a body
                            // of three time bands gives four items, the header plus three fee
                            // rows.
                            if (data1.getEvPriceList() != null &&
                                    data1.getEvPriceList().getTitle() != null &&
                                    data1.getEvPriceList().getBody() != null &&
                                    data1.getEvPriceList().getBody().size() > 0) {
                                StationPriceBean.DataBean.EvPriceListBean.TitleBean title = data1.getEvPriceList().getTitle();
                                // Header and fee rows are built from the same five fields, title
                                // fields for the header and body fields for each band.
                                FeeHeadBean head = new FeeHeadBean(title.getEnForsepDate(), title.getEnPrice(), title.getSePrice()
                                        , title.getServiceFee(), title.getSumPrice());
                                list.add(new FeeSection(head));
                                for (StationPriceBean.DataBean.EvPriceListBean.BodyBean b : data1.getEvPriceList().getBody()) {
                                    FeeBean fee = new FeeBean(b.getEnForsepDate(), b.getEnPrice(), b.getSePrice()
                                            , b.getServiceFee(), b.getSumPrice());
                                    list.add(new FeeSection(fee));
                                }
                                adapter.setNewData(list);
                                if(adapter.getData().size() == 0){
                                    adapter.setEmptyView(R.layout.item_empty_layout, mRv);
                                }
                            } else {
                                // Shows a "no rate information" toast and sets the still-empty
                                // list, clearing any earlier rows.
                                ToastUtils.show("暂无费率信息");
                                adapter.setNewData(list);
                            }
                        }
                    });
        } else {
            // When offline, no request is sent; the refresh spinner is stopped and an error toast
            // is shown.
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
        }
    }
}
