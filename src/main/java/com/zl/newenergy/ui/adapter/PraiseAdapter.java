/*
 * Shows a post's likes in two row kinds: type 0 loads the liker's head portrait into a
 * centre-cropped avatar with the default photo as placeholder, and type 1 shows a text line from
 * the record's content.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommunityBean;

import java.util.List;

public class PraiseAdapter extends BaseMultiItemQuickAdapter<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean, BaseViewHolder> {

    public PraiseAdapter(List<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean> data) {
        super(data);
        // Each item's getItemType must be 0 or 1 to match a registered layout; the avatar layout
        // needs iv_avatar and the text layout tv_content.
        addItemType(0,R.layout.item_praise_img_layout);
        addItemType(1,R.layout.item_praise_txt_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean item) {
        switch (item.getItemType()) {
            case 0:
                ImageView iv = helper.getView(R.id.iv_avatar);
                ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(iv).load(item.getHeadPortrait());
                drawableImageRequest.placeholder(R.drawable.ic_default_photo);
                drawableImageRequest.centerCrop();
                drawableImageRequest.into(iv);

                break;
            case 1:
                helper.setText(R.id.tv_content, item.getContent());
                break;
        }
    }
}
