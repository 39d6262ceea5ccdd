/*
 * Binds message rows: the summary as the title, the push date, an unread dot, and a rounded image
 * loaded through ImageLoader with a centre crop.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.MsgBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    public MsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBeanX.DataBean.PageListBean item) {
        // The dot shows unless the read flag is exactly 1, so a null flag counts as unread.
        helper.setText(R.id.tv_title, item.getSummary())
                .setVisible(R.id.iv_point, item.getIsReaded() == null || item.getIsReaded() != 1)
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(item.getToPushTime())));

        RoundedImageView imageView = helper.getView(R.id.iv_pic);
        ImageRequest<Drawable> request = ImageLoader.with(imageView).load(item.getImgUrl());
        request.centerCrop();
        request.into(imageView);
    }
}
