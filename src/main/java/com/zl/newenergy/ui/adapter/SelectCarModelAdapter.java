/*
 * Lists car models for selection, binding each model's Chinese name to tv_name in the layout the
 * caller provides.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CarModelBean;

public class SelectCarModelAdapter extends BaseQuickAdapter<CarModelBean.DataBeanX.DataBean, BaseViewHolder> {

    public SelectCarModelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name, item.getNameCn());
    }
}
