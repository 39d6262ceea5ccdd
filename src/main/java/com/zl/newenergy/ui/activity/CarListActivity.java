/*
 * Shows the signed-in member's cars in a pull-to-refresh list where a car can be deleted, made the
 * default, edited or added. loadCarList sends the member id to getCarList as a JSON string. It
 * turns the swipe spinner on when the request is subscribed and off when the request ends, and
 * hands the reply to CarListObserver. Taps on a row's buttons are routed by view id to deleteCar,
 * updateDefaultCar or EditCarActivity. The delete and default requests check connectivity first
 * and pass the activity's shared disposables and loading dialog to their observers.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CarInfoBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.CarInfoAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CarListActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * Created in initViews; click positions index straight into its data list, so rows and data
     * must stay in the same order.
     */
    CarInfoAdapter mAdapter;

    /**
     * Back from adding or editing a car: shows a toast and reloads the car list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastUtils.show("修改了信息");
        loadCarList();
    }

    @Override
    public void rightOnClickListener(View view) {
        super.rightOnClickListener(view);
        // The toolbar's right-side action opens the same car-number selection screen as the add
        // button in the empty view.
        startActivity(new Intent(this, SelectCarNoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"车辆信息", "添加车辆"});
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarInfoAdapter(R.layout.item_car_list_layout);
        // The empty view is inflated without a parent and handed to the adapter. Its add button
        // starts the same add-car flow, so a member with no cars still has a way to add one.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_car, null);
        ButtonBgUi btnAdd = emptyView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(v -> {
            //添加车辆
            startActivity(new Intent(this, SelectCarNoActivity.class));
        });
        mAdapter.setEmptyView(emptyView);
        mAdapter.bindToRecyclerView(mRv);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The car is read once before the switch, so every branch acts on the row that was
            // tapped.
            CarInfoBean.DataBeanX.DataBean car = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_del:
                    deleteCar(car.getId(), position);
                    break;
                case R.id.tv_default:
                    // An isDefault of 1 marks the current default. Tapping default on it only
                    // shows a toast and sends no request, so only a non-default car can be
                    // promoted.
                    if (car.getIsDefault() == 1) {
                        ToastUtils.show("当前车辆已为默认车辆");
                        return;
                    }
                    //设置默认车辆
                    updateDefaultCar(car.getBrandId(), true, car.getModelId(), car.getPlateNumber(), car.getId());
                    break;
                // Opens the editor with the brand and model ids, a display name joined as
                // "brand·model", the plate, the mode value 2, the default flag and the car id.
                case R.id.tv_edit:
                    //跳转编辑车辆信息
                    EditCarActivity.start(this, car.getBrandId(), car.getModelId(), String.format("%s·%s", car.getBrandName(), car.getModelName()),
                            car.getPlateNumber(),
                            2, car.getIsDefault() == 1, car.getId());
                    break;
            }
        });
        // A swipe gesture reruns the same load used at startup.
        mSwipe.setOnRefreshListener(this::loadCarList);
        loadCarList();
    }

    /**
     * Also called from onNewIntent, so a return from the add or edit screens and a manual refresh
     * take the same path.
     */
    final void loadCarList() {
        //车辆信息
        HashMap<String, Object> args = new HashMap<>();
        // If no "id" is stored, the lookup falls back to an empty string and that is sent as
        // memberId.
        args.put("memberId", SpUtils.getString("id", ""));
        // doOnSubscribe shows the spinner as the request starts, and doFinally hides it again
        // after success, error or disposal.
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getCarList(AppApplication.getGson().toJson(args))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable -> mSwipe.setRefreshing(true))
                .doFinally(() -> mSwipe.setRefreshing(false))
                .subscribe(new CarListObserver(this, mSwipe, disposables));
    }

    /**
     * Sends only the vehicle id; the row position goes to DeleteCarObserver together with the
     * loading dialog.
     */
    private void deleteCar(int carId, int position) {
        //删除车辆
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        HashMap<String, Object> args = new HashMap<>();
        args.put("vehicleId", carId);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .deleteVehicle(AppApplication.getGson().toJson(args))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DeleteCarObserver(this, getLoadingDialog(), disposables, position));
    }

    /**
     * Sends the car's whole record (brand, model, plate, vehicle id) plus the member id. The only
     * caller passes defaultStatus as true.
     */
    private void updateDefaultCar(int brandId, boolean defaultStatus, int modelId, String plateNumber, int vehicleId) {

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        HashMap<String, Object> args = new HashMap<>();
        args.put("brandId", brandId);
        args.put("defaultStatus", defaultStatus);
        args.put("modelId", modelId);
        args.put("plateNumber", plateNumber);
        args.put("vehicleId", vehicleId);
        args.put("memberId", SpUtils.getString("id", ""));

        RetrofitHelper.getInstance().create(ApiService2.class)
                .setDefaultVehicle(AppApplication.getGson().toJson(args))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SetDefaultCarObserver(this, getLoadingDialog(), disposables));
    }
}
