/*
 * Binds rows of the gift catalogue: the gift name, a points price whose number is coloured by a
 * span, and the gift picture loaded through ImageLoader with a centre crop.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.MallListBean;

public class MallAdapter extends BaseQuickAdapter<MallListBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    public MallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallListBean.DataBeanX.DataBean.PageListBean item) {
        String integral = String.valueOf(item.getIntegralValue());
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s 积分", integral));
        // Only the digits of the points value are coloured, so "120 积分" colours just its first
        // three characters.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F44D40")), 0, integral.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_name, item.getGiftName())
                .setText(R.id.tv_integral, builder);

        ImageView imageView = helper.getView(R.id.iv_pic);
        // The request is built from the ImageView itself, centre-cropped, and then loaded into the
        // same view.
        ImageRequest<Drawable> request = ImageLoader.with(imageView).load(item.getPicUrl());
        request.centerCrop();
        request.into(imageView);
    }
}
