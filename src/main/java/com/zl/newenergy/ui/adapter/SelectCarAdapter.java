/*
 * Lists car brands, one row per brand showing its Chinese name in tv_name of the layout the caller
 * passes.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CarListBean;

public class SelectCarAdapter extends BaseQuickAdapter<CarListBean.DataBeanX.DataBean.BrandListBean, BaseViewHolder> {

    public SelectCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBeanX.DataBean.BrandListBean item) {
        helper.setText(R.id.tv_name, item.getNameCn());
    }
}
