/*
 * Renders community posts for a site: the author's round avatar and nickname, a "month/day HH:mm"
 * time, comment and praise counts, the text with its topic prefix in blue, and a grid of pictures.
 * Tapping a picture opens the shared ImageWatcher at that picture. Posts whose member id matches
 * the stored user id also show a delete button. The comment count, praise count and delete views
 * are reported as child clicks for the screen to handle. The Calendar and formatter are shared
 * across binds.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.Locale;

public class SiteCommentAdapter extends BaseQuickAdapter<CommunityBean.DataBean.PageListBean, BaseViewHolder> {

    private final SimpleDateFormat timeFormat;
    private final Calendar calendar;

    /**
     * Supplied by the hosting screen and shared by every row, so only one full-screen viewer
     * exists.
     */
    private ImageWatcher imageWatcher;

    public SiteCommentAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_site_comment_layout);
        this.imageWatcher = imageWatcher;
        calendar = Calendar.getInstance(Locale.CHINESE);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    }

    /**
     * 创建图片显示
     */
    private void bindImages(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        NineGridView gridView = helper.getView(R.id.nine_grid_view);
        // Each grid cell's image size is set to 300 by 300 before the adapter is attached.
        gridView.setImageSize(300, 300);
        // The viewer gets the tapped view, every view in the grid and this post's URL list, so it
        // can open at the tapped picture and page through the rest.
        gridView.setOnImageClickListener(((position, imageView) ->
                imageWatcher.show((ImageView) imageView, gridView.getImageViews(), item.getPictureList())));

        RequestOptions options = new RequestOptions()
                .centerCrop();

        // A fresh grid adapter is built on each bind from this item's picture list, using the
        // RecyclerView's context, centre-crop and a cross-fade transition.
        NineGridImageAdapter nineGridImageAdapter = new NineGridImageAdapter(getRecyclerView().getContext(),
                options, DrawableTransitionOptions.withCrossFade(),
                item.getPictureList());

        gridView.setAdapter(nineGridImageAdapter);
    }

    /**
     * 绑定文字内容，话题部分高亮
     */
    private void bindContent(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);

        // A null topic becomes an empty prefix, so the text is the topic directly followed by the
        // content.
        SpannableStringBuilder content = new SpannableStringBuilder(String.format("%s%s",
                item.getTopicContent() == null ? "" : item.getTopicContent(), item.getContent()));
        // The colour covers exactly the topic characters. A 6-character topic colours positions 0
        // to 6 and leaves the content uncoloured.
        if (!TextUtils.isEmpty(item.getTopicContent())) {
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#0680FE")), 0, item.getTopicContent().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A copy of the styled text is stored on the item, and the view displays that stored copy.
        item.setContentSpan(new SpannableStringBuilder(content));


        tvContent.setText(item.getContentSpan());
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        // Same month/day formatting as elsewhere: MONTH is zero-based, so a time on December 1 at
        // 08:30 gives "12月1日 08:30".
        calendar.setTimeInMillis(item.getCreateTime());
        String dateTime = String.format("%s月%s日 %s", (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.DAY_OF_MONTH), timeFormat.format(new Date(item.getCreateTime())));

        // The member id is compared as a string with the saved "id", which defaults to "-1" when
        // none is stored, so only the author's own posts show delete.
        if (TextUtils.equals(String.valueOf(item.getMemberId()), SpUtils.getString("id", "-1"))) {
            helper.setVisible(R.id.tv_del, true)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_commentNum)
                    .addOnClickListener(R.id.tv_praiseNum);

        } else {
            helper.setVisible(R.id.tv_del, false)
                    .addOnClickListener(R.id.tv_commentNum)
                    .addOnClickListener(R.id.tv_praiseNum);
        }
        ImageView headIcon = helper.getView(R.id.iv_avatar);

        ImageRequest<Drawable> circleImageRequest = ImageLoader.with(headIcon).load(item.getMemberInfoBO().getHeadPortrait());
        circleImageRequest.circleCrop();

        circleImageRequest.into(headIcon);

        helper.setText(R.id.tv_userName, item.getMemberInfoBO().getNickName())
                .setText(R.id.tv_time, dateTime)
                .setText(R.id.tv_commentNum, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_praiseNum, String.valueOf(item.getPraiseNum()));

        // Text is bound before images; the two helpers are independent of each other.
        bindContent(helper, item);
        bindImages(helper, item);
    }
}
