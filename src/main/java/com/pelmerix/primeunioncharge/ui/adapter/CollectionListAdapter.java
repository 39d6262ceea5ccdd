/*
 * Fills each list row with a CollectionSiteInfoBean's site name and address, handing both strings
 * straight to the two text views with no formatting.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteInfoBean;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionSiteInfoBean, BaseViewHolder> {
    private List<CollectionSiteInfoBean> data;

    public CollectionListAdapter(int layoutResId, List<CollectionSiteInfoBean> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionSiteInfoBean item) {
        // Only text is set here, so a null name or address is passed through to the view unchanged
        // and nothing else in the row depends on the bean.
        helper.setText(R.id.item_tv_alpha, item.getSiteName() )
                .setText(R.id.item_tv_beta, item.getSiteAddress());
    }
}
