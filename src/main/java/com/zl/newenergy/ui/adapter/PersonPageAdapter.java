/*
 * Binds community posts on a personal page in three layouts chosen by item type: 1 has text, an
 * image grid and a charging-site card, 2 has text only, 3 has text and images. Every row also gets
 * avatar and name, a month-day time, comment and like counts, a location line, a delete button
 * shown only on the current user's own posts, and a filled like icon if that user appears in the
 * post's praise records. The current user's id is read from SpUtils under "id" on each bind.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.widget.NineGridView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonPageAdapter extends BaseMultiItemQuickAdapter<CommunityBean.DataBean.PageListBean, BaseViewHolder> {

    /**
     * One Calendar and formatter are reused for every bind; convert sets the calendar's time
     * before reading it, so no value from a previous row carries into the next.
     */
    private final SimpleDateFormat timeFormat;
    private final Calendar calendar;
    private ImageWatcher imageWatcher;

    public PersonPageAdapter(List<CommunityBean.DataBean.PageListBean> data, ImageWatcher imageWatcher) {
        super(data);
        addItemType(1, R.layout.item_person_page_site_layout);
        addItemType(2, R.layout.item_person_page_only_word_layout);
        addItemType(3, R.layout.item_person_page_word_img_layout);
        this.imageWatcher = imageWatcher;
        calendar = Calendar.getInstance(Locale.CHINESE);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    }

    private void bindImages(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        final NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        nineGridView.setImageSize(300, 300);
        // Tapping a grid image opens the shared ImageWatcher from the tapped view, with all the
        // grid's image views and the post's picture list.
        nineGridView.setOnImageClickListener((position, imageView) -> imageWatcher.show((ImageView) imageView, nineGridView.getImageViews(), item.getPictureList()));
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // A new image adapter is built on each bind so a recycled grid shows only this post's
        // pictures.
        NineGridImageAdapter imgAdapter = new NineGridImageAdapter(getRecyclerView().getContext(), options, DrawableTransitionOptions.withCrossFade(), item.getPictureList());
        nineGridView.setAdapter(imgAdapter);
    }

    private void bindContent(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        TextView contentView = helper.getView(R.id.tv_content);
        // The topic, when present, is prefixed directly to the content; a null topic becomes an
        // empty prefix.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s%s",
                item.getTopicContent() == null ? "" : item.getTopicContent(), item.getContent()));
        if (!TextUtils.isEmpty(item.getTopicContent())) {
            ForegroundColorSpan colorSpan
                    = new ForegroundColorSpan(Color.parseColor("#0680FE"));
            // Only the prefix is coloured: with topic "#ev#" and content "nice" the text is
            // "#ev#nice" and the span covers characters 0 to 4.
            builder.setSpan(colorSpan, 0, item.getTopicContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A copy of the styled text is stored on the item, and the view is filled from that stored
        // copy.
        item.setContentSpan(new SpannableStringBuilder(builder));

        contentView.setText(item.getContentSpan());
    }

    private void bindSite(BaseViewHolder helper, final CommunityBean.DataBean.PageListBean item) {
        final CommunityBean.DataBean.PageListBean.ChargeSiteVOBean siteBean = item.getChargeSiteBO();
        ImageView siteImgView = helper.getView(R.id.iv_site);
        // The default photo is used when there is no site, no image list or an empty one;
        // otherwise only the first site image is loaded.
        if (siteBean == null || siteBean.getChargeSiteImageBOList() == null
                || siteBean.getChargeSiteImageBOList().size() == 0) {
            siteImgView.setImageResource(R.drawable.ic_default_photo);
        } else {
            ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(siteImgView).load(siteBean.getChargeSiteImageBOList().get(0).getImgUrl());
            drawableImageRequest.centerCrop();
            drawableImageRequest.into(siteImgView);
        }
        // A missing site gives empty name and address and the closed label; the open label needs
        // isShare equal to 1.
        helper.setRating(R.id.bar_num, item.getGrade())
                .setText(R.id.tv_site_name, siteBean == null ? "" : siteBean.getName())
                .setText(R.id.tv_site_area, siteBean == null ? "" : siteBean.getAddress())
                .setText(R.id.tv_open, siteBean == null ? "暂不开放" : (siteBean.getIsShare() == 1 ? "对外开放" : "暂不开放"))
                .addOnClickListener(R.id.layout_site);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        calendar.setTimeInMillis(item.getCreateTime());
        // Calendar.MONTH counts from 0, hence the +1; a post created 5 March at 14:07 shows "3月5日
        // 14:07".
        String dateStr = String.format("%s月%s日 %s", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), timeFormat.format(new Date(item.getCreateTime())));

        // The post's memberId, as text, is compared with the stored user id, with "-1" as the
        // fallback value.
        boolean isSelf = TextUtils.equals(String.valueOf(item.getMemberId()), SpUtils.getString("id", "-1"));
        if (isSelf) {
            helper.setVisible(R.id.tv_del, true).addOnClickListener(R.id.tv_del);
        } else {
            // The else branch must hide the button because recycled rows may have shown it for
            // another post.
            helper.setVisible(R.id.tv_del, false);
        }
        ImageView headView = helper.getView(R.id.iv_avatar);
        ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(headView).load(item.getMemberInfoBO().getHeadPortrait());
        drawableImageRequest.centerCrop();
        drawableImageRequest.placeholder(R.drawable.ic_default_photo);
        drawableImageRequest.into(headView);
        helper.setText(R.id.tv_userName, item.getMemberInfoBO().getNickName())
                .setText(R.id.tv_time, dateStr)
                .setText(R.id.tv_commentNum, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_praiseNum, String.valueOf(item.getPraiseNum()));
        TextView addressView = helper.getView(R.id.tv_address);
        // An empty address clears the line; otherwise city and address are joined with a middle
        // dot.
        if (TextUtils.isEmpty(item.getAddress())) {
            addressView.setText("");
        } else {
            addressView.setText(String.format("%s·%s", item.getCity(), item.getAddress()));
        }


        TextView praiseView = helper.getView(R.id.tv_praiseNum);
        boolean isPraised = false;
        List<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean> praiseRecordBOList = item.getPraiseRecordBOList();
        if (praiseRecordBOList != null) {
            for (CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean p : praiseRecordBOList) {
                // Each praise record id is compared with the stored user id parsed as an integer,
                // with "0" as the fallback; any match marks the post as liked.
                if (p.getId() == Integer.valueOf(SpUtils.getString("id", "0"))) {
                    isPraised = true;
                }
            }
        }
        praiseView.setCompoundDrawablesRelativeWithIntrinsicBounds(isPraised ? R.drawable.ic_praise : R.drawable.ic_praise_normal, 0, 0, 0);

        // Types outside 1 to 3 get only the common fields bound above.
        switch (item.getItemType()) {
            case 1:
                bindContent(helper, item);
                bindImages(helper, item);
                bindSite(helper, item);
                break;
            case 2:
                bindContent(helper, item);
                break;
            case 3:
                bindContent(helper, item);
                bindImages(helper, item);
                break;
        }
    }
}
