/*
 * Lists the user's cars with plate number, brand and model name, and the default, edit and delete
 * actions.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CarInfoBean;

public class CarInfoAdapter extends BaseQuickAdapter<CarInfoBean.DataBeanX.DataBean, BaseViewHolder> {

    public CarInfoAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarInfoBean.DataBeanX.DataBean item) {
        holder
                .setText(R.id.tv_care_no, item.getPlateNumber())
                .setText(R.id.tv_care_type, String.format("%s%s", item.getBrandName(), item.getModelName()))
                .setVisible(R.id.btn_default, item.getIsDefault() == 1)
                .setTextColor(R.id.tv_default, Color.parseColor(item.getIsDefault() == 1 ? "#999999" : "#333333"))
                .addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_del);
    }
}
