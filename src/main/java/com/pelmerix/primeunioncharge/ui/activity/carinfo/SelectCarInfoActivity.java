/*
 * Two-step picker on a single ListView. Code 9010 loads the brand list in the background. While
 * brand is null the list shows brands; once it is set, the list shows that brand's models. Tapping
 * a brand stores it and redraws, and tapping a model returns its names and ids as string extras
 * with RESULT_OK and closes. Back from the model list returns to the brands instead of leaving.
 * brands and brand are the state shared by showList, onItemClick and onBackPressed, and list
 * positions index straight into them.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.CarBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型：先选品牌，再选该品牌的车型，以 ModelCn、ModelId、BrandId、CarName 返回给调用页
 */
public class SelectCarInfoActivity extends BaseActivity {
    private ListView lv_brand_car;
    /**
     * Starts empty so showList is valid before the load; onSuccess replaces it with the server
     * list.
     */
    private List<CarBrandBean.Brand> brands = new ArrayList<>();
    /** 已选的品牌，为 null 时列表显示品牌 */
    private CarBrandBean.Brand brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand_car);
        setTitle("选择品牌");
        lv_brand_car = (ListView) findViewById(R.id.lv_brand_car);
        lv_brand_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (brand == null) {
                    // The position maps directly into brands because showList builds the names in
                    // the same order.
                    brand = brands.get(position);
                    showList();
                } else {
                    CarBrandBean.Model model = brand.getModels().get(position);
                    Intent data = new Intent();
                    data.putExtra("ModelCn", model.getModelCn());
                    // Ids are sent as strings, so model id 12 becomes "12", and the caller must
                    // read them with getStringExtra.
                    data.putExtra("ModelId", String.valueOf(model.getModelId()));
                    data.putExtra("BrandId", String.valueOf(brand.getBrandId()));
                    data.putExtra("CarName", brand.getNameCn());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        request(9010);
    }

    private void showList() {
        List<String> names = new ArrayList<>();
        if (brand == null) {
            setTitle("选择品牌");
            for (CarBrandBean.Brand b : brands) {
                names.add(b.getNameCn());
            }
        } else {
            setTitle(brand.getNameCn());
            for (CarBrandBean.Model m : brand.getModels()) {
                names.add(m.getModelCn());
            }
        }
        // A new adapter on every call replaces the whole list, in both brand mode and model mode.
        lv_brand_car.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (brand != null) {
            brand = null;
            showList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // The same brand-list call runs whatever the request code, since 9010 is the only request
        // made here.
        return new CarInfoVLogic().getCarBrandList();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        CarBrandBean bean = (CarBrandBean) result;
        if (bean != null && bean.getFlag() == 1) {
            brands = bean.getResult();
            showList();
        } else {
            Toast.makeText(this, "获取车型失败", Toast.LENGTH_SHORT).show();
        }
    }
}
