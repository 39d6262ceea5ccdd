/*
 * Form for a vehicle's plate number after its brand and model were chosen on an earlier screen.
 * start packs everything into intent extras, and the type extra selects add mode (1) or update
 * mode (2). Save rejects plates containing a space, then posts either an addVehicle or an
 * updateVehicle JSON request carrying the stored member id. The result is handled by
 * AddVehicleCallback or UpdateVehicleCallback with the loading dialog and disposables. Reset in
 * update mode reopens SelectCarNoActivity with the plate and vehicle id; otherwise it closes this
 * screen.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.util.HashMap;

public class EditCarActivity extends ToolbarActivity {
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.et_car)
    SquareEditText mEtCar;
    @BindView(R.id.btn_save)
    ButtonBgUi mBtnSave;

    /**
     * isDefault and vehicleId are read only in update mode. CLEAR_TOP means an existing instance
     * in the task has the activities above it removed.
     */
    public static void start(Context context, int brandId, int modelId, String modelName,
                             String carNo, int type, boolean isDefault, int vehicleId) {
        Intent intent = new Intent(context, EditCarActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("car_no", carNo);
        intent.putExtra("type", type);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("vehicleId", vehicleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("添加车辆");
        // The model name passed by start is shown in the brand label.
        mTvBrand.setText(getIntent().getStringExtra("modelName"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("car_no"))) {
            mEtCar.setText(getIntent().getStringExtra("car_no"));
        }

        // type 1 为添加，2 为更新
        if (getIntent().getIntExtra("type", 1) == 2) {
            // Without a type extra the screen stays in add mode, since the default here is 1.
            mBtnSave.setText("更新");
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Here a missing type defaults to 2, so without the extra, reset opens
                // SelectCarNoActivity instead of finishing.
                int type = getIntent().getIntExtra("type", 2);
                if (type == 2) {
                    Intent intent = new Intent(this, SelectCarNoActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("car_no", getIntent().getStringExtra("car_no"));
                    intent.putExtra("vehicleId", getIntent().getIntExtra("vehicleId", 0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.btn_save:
                String carNo = mEtCar.getText().toString();
                // Only the plain space character is checked, and an empty plate passes this check.
                if (carNo.contains(" ")) {
                    ToastUtils.show("不能包含空格");
                    return;
                }
                if (getIntent().getIntExtra("type", 1) == 1) {
                    addVehicle(getIntent().getIntExtra("brandId", 0), getIntent().getIntExtra
                            ("modelId", 0), carNo);
                } else {
                    updateVehicle(getIntent().getIntExtra("brandId", 0), getIntent()
                            .getBooleanExtra("isDefault", false), getIntent().getIntExtra
                            ("modelId", 0), carNo, getIntent().getIntExtra("vehicleId", 0));
                }
                break;
        }
    }

    private void addVehicle(int brandId, int modelId, String carNo) {

        // When offline it only shows a toast; no request is made and no dialog is shown.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("modelId", modelId);
        params.put("plateNumber", carNo);
        // The member id comes from the stored "id" preference, with an empty string when it is
        // absent.
        params.put("memberId", SpUtils.getString("id", ""));

        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .addVehicle(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AddVehicleCallback(this, getLoadingDialog(), disposables));
    }

    private void updateVehicle(int brandId, boolean defaultStatus, int modelId, String
            plateNumber, int vehicleId) {

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        // Sent as a JSON boolean taken from the isDefault extra, which is false when that extra is
        // missing.
        params.put("defaultStatus", defaultStatus);
        params.put("modelId", modelId);
        params.put("plateNumber", plateNumber);
        params.put("vehicleId", vehicleId);
        params.put("memberId", SpUtils.getString("id", ""));

        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .updateVehicle(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UpdateVehicleCallback(this, getLoadingDialog(), disposables));
    }
}
