/*
 * Binds banner entries into a list, loading each entry's image into a rounded image view through
 * the app's ImageLoader.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.BannerBean;

public class ActiveAdapter extends BaseQuickAdapter<BannerBean.DataBeanX.DataBean, BaseViewHolder> {

    public ActiveAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean.DataBeanX.DataBean item) {
        RoundedImageView mIvPic = (RoundedImageView) holder.getView(R.id.iv_pic);
        // The value "-1" means there is no image, so a bundled placeholder drawable is loaded
        // instead of a URL.
        if (TextUtils.equals(item.getBannerUrl(), "-1")) {
            ImageRequest<Drawable> imageRequest = ImageLoader.with(mIvPic.getContext()).load(R.drawable.bg_service_placeholder);
            // Both branches apply the default options before into, so placeholder and remote
            // images get the same treatment.
            imageRequest.applyDefaultOptions();
            imageRequest.into(mIvPic);
        } else {
            ImageRequest<Drawable> imageRequest = ImageLoader.with(mIvPic.getContext()).load(item.getBannerUrl());
            imageRequest.applyDefaultOptions();
            imageRequest.into(mIvPic);
        }
    }
}
