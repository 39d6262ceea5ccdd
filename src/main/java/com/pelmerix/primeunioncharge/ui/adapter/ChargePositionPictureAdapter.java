/*
 * Binds a list of picture addresses to a quick adapter, loading each address into the item's
 * iv_pic image through ImageManager.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageManager;

import java.util.List;

/**
 * 充电站实景图（图片地址列表）
 */
public class ChargePositionPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChargePositionPictureAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is the picture address itself, and the layout passed to the constructor must
        // contain iv_pic.
        ImageManager.Load(item, (ImageView) helper.getView(R.id.iv_pic));
    }
}
