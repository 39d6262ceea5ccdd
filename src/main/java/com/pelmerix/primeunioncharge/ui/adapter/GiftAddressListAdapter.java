/*
 * Shows each gift address entry as a single row, putting only its site name into the tv_address
 * text view.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.GiftAddressBean;

import java.util.List;

public class GiftAddressListAdapter extends BaseQuickAdapter<GiftAddressBean.GiftAddress, BaseViewHolder> {
    private List<GiftAddressBean.GiftAddress> data;
    private Context context;

    public GiftAddressListAdapter(int layoutResId, List<GiftAddressBean.GiftAddress> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftAddressBean.GiftAddress item) {
            // Only the site name is bound, so any other field of GiftAddress has no effect on the
            // row.
            helper.setText(R.id.tv_address, item.getSiteName());
    }
}
