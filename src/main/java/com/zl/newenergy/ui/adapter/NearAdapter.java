/*
 * Lists nearby address candidates, showing the title and snippet in the item_near_address_layout
 * row.
 */
package com.zl.newenergy.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.SelectAddressBean;

public class NearAdapter extends BaseQuickAdapter<SelectAddressBean, BaseViewHolder> {
    public NearAdapter() {
        super(R.layout.item_near_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getSnippet());
        // The snippet is set even when it is hidden. isShow alone decides whether it is visible,
        // and GONE collapses its space.
        helper.getView(R.id.tv_desc).setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
    }
}
