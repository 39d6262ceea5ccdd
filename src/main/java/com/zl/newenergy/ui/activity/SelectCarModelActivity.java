/*
 * Shows the models of one car brand in a pull-to-refresh list and hands the picked model on to
 * EditCarActivity. start packs the brand and car details into intent extras. initViews builds the
 * adapter, adds a header with the brand name and runs loadModels, which posts the brand id as JSON
 * and fills the adapter. The same extras are read back on item click and forwarded, after which
 * this screen finishes itself.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CarModelBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.SelectCarModelAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ================================================
 * 描    述：选择具体车型
 * ================================================
 */
public class SelectCarModelActivity extends ToolbarActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * The extra keys used here must match the getXxxExtra reads below. FLAG_ACTIVITY_CLEAR_TOP
     * clears any activities above an existing instance of this screen in the task instead of
     * stacking a second copy on top.
     */
    public static void start(Context context, int brandId, String brand, String defaultCarNo, int type, boolean isDefault, int vehicleId) {
        Intent intent = new Intent(context, SelectCarModelActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("brand_name", brand);
        intent.putExtra("car_no", defaultCarNo);
        intent.putExtra("type", type);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("vehicleId", vehicleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private SelectCarModelAdapter adapter;

    /**
     * Must run after adapter is created, since the header is attached to it; the header takes
     * adapter position 0, above the models.
     */
    private void addBrandHeader() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_car_model_head, mRv, false);
        ImageView ivPic = (ImageView) headView.findViewById(R.id.iv_pic);
        TextView tvBrand = (TextView) headView.findViewById(R.id.tv_brand);

        tvBrand.setText(getIntent().getStringExtra("brand_name"));

        adapter.addHeaderView(headView);
    }

    /**
     * Every exit path turns the refresh spinner off: the offline early return, the success
     * callback before its checks, and the error handler.
     */
    private void loadModels() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A missing brand_id sends -1, so the request body becomes {"brandId":-1}.
        map.put("brandId", getIntent().getIntExtra("brand_id", -1));
        addDisposable(RetrofitHelper.getInstance().create(ApiService2.class).getCarModels(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(carModelBean -> {
                    mSwipe.setRefreshing(false);
                    // Data is replaced only when the envelope message is "OK" and the inner flag
                    // is true; otherwise the server's own message is shown and the current list is
                    // kept.
                    if (TextUtils.equals(carModelBean.getMsg(), "OK")) {
                        if (carModelBean.getData().isFlag()) {

                            adapter.setNewData(carModelBean.getData().getData());

                        } else {
                            ToastUtils.show(carModelBean.getData().getMessage());
                        }
                    } else {
                        ToastUtils.show(carModelBean.getMsg());
                    }

                }, throwable -> {
                    mSwipe.setRefreshing(false);
                    ToastUtils.show(R.string.bad_network);
                }));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("选择品牌");

        mSwipe.setOnRefreshListener(() -> loadModels());
        mRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SelectCarModelAdapter(R.layout.item_select_car);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.bindToRecyclerView(mRv);

        // Builds the display name as brand·model, so brand "A" and model "B" give "A·B". It
        // forwards type, isDefault and vehicleId with defaults 1, false and 0, and finish()
        // removes this screen so Back skips it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CarModelBean.DataBeanX.DataBean city = (CarModelBean.DataBeanX.DataBean) adapter.getData().get(position);
            EditCarActivity.start(this, city.getBrandId(), city.getId(), String.format("%s·%s", getIntent().getStringExtra("brand_name"), city.getNameCn()), getIntent().getStringExtra("car_no"), getIntent().getIntExtra("type", 1), getIntent().getBooleanExtra("isDefault", false), getIntent().getIntExtra("vehicleId", 0));
            finish();
        });


        addBrandHeader();
        loadModels();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_car_model;
    }


}
