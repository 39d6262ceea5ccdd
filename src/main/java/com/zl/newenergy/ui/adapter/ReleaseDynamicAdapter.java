/*
 * Backs a picture picker grid whose items are image paths or URLs. The special item "-1" is shown
 * as an add tile instead of a picture. Clicks on the add tile, a picture, or a picture's close
 * icon are reported by view id, so the owning screen decides how to add, preview or remove items.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;

public class ReleaseDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ReleaseDynamicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // "-1" marks the add slot: only the add layout is visible and clickable, and no image is
        // loaded.
        if (TextUtils.equals("-1", item)) {
            helper.setVisible(R.id.iv_close, false)
                    .setVisible(R.id.iv_pic, false)
                    .setVisible(R.id.layout_add, true)
                    .addOnClickListener(R.id.layout_add);
        } else {
            // Picture items expose both the picture and its close icon as click targets; the add
            // tile is hidden so a recycled view doesn't show both.
            helper.setVisible(R.id.iv_close, true)
                    .setVisible(R.id.iv_pic, true)
                    .setVisible(R.id.layout_add, false)
                    .addOnClickListener(R.id.iv_pic)
                    .addOnClickListener(R.id.iv_close);
            ImageView imageView = helper.getView(R.id.iv_pic);
            ImageRequest<Drawable> imageRequest = ImageLoader.with(imageView).load(item);
            imageRequest.centerCrop();

            imageRequest.into(imageView);
        }
    }
}
