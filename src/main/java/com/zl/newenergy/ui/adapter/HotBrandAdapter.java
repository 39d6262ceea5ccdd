/*
 * Shows each hot brand from the car list as a single text label in the item_head_hot layout,
 * filled from the brand's Chinese name.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CarListBean;

public class HotBrandAdapter extends BaseQuickAdapter<CarListBean.DataBeanX.DataBean.HotBrandBean, BaseViewHolder> {

    public HotBrandAdapter() {
        super(R.layout.item_head_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBeanX.DataBean.HotBrandBean item) {
        helper.setText(R.id.tv_hot, item.getNameCn());
    }
}
