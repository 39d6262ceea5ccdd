package com.zl.newenergy.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.RobotBean;

public class RobotAdapter extends BaseQuickAdapter<RobotBean, BaseViewHolder> {

    public RobotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotBean item) {
        // All three views are hidden first because rows are recycled; the branch below shows only
        // the ones this message needs.
        helper.getView(R.id.tv_right).setVisibility(View.GONE);
        helper.getView(R.id.tv_left).setVisibility(View.GONE);
        helper.getView(R.id.iv_pic).setVisibility(View.INVISIBLE);

        // Item type 2 is a right-aligned bubble with no icon; every other type gets the left
        // bubble plus the icon.
        if (item.getItemType() == 2) {
            helper.setVisible(R.id.tv_right, true)
                    .setText(R.id.tv_right, item.getMsg());
        } else {
            helper.setVisible(R.id.iv_pic, true)
                    .setVisible(R.id.tv_left, true)
                    .setText(R.id.tv_left, item.getMsg());
        }
    }
}
