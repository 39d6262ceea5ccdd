/*
 * Grid adapter that shows one car model's name per cell and reuses recycled cells when it is given
 * one.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.SelectCarMBean;

import java.util.List;

/**
 * 首次登录选择车辆类型的表格：每格显示一种车辆类型的名称（tv_money）
 */
public class LoginGridCarModleAdapter extends BaseAdapter<SelectCarMBean.CarModle> {

    public LoginGridCarModleAdapter(List<SelectCarMBean.CarModle> list, Context context) {
        super(context);
        // Replaces the base list with the caller's own list, so later changes to that list appear
        // after notifyDataSetChanged.
        dataSet = list;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout parameters set on the root of the item layout
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_car_model_grid, null);
        }
        TextView tv_money = getViewById(convertView, R.id.tv_money);
        tv_money.setText(dataSet.get(position).getName());
        return convertView;
    }
}
