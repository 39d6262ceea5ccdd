/*
 * Binds each vehicle entry to a row, putting getNameCn in the card-name view and getModelCn in the
 * time view.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.CarInfoBean;

import java.util.List;

public class CarInfoListAdapter extends BaseQuickAdapter<CarInfoBean.vInfoList, BaseViewHolder> {
    private List<CarInfoBean.vInfoList> data;

    public CarInfoListAdapter(int layoutResId, List<CarInfoBean.vInfoList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean.vInfoList item) {

        helper.setText(R.id.tv_card_name, item.getNameCn())
                .setText(R.id.tv_time, item.getModelCn());
    }
}
