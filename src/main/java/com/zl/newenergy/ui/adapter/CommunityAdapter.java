/*
 * Binds community feed posts into three row layouts chosen by item type: a site review with rating
 * and images, text only, and text with images. convert fills the common header (post time, avatar,
 * delete button on the user's own posts, praise icon, praise avatars, address) and then calls the
 * content, image and comment binders that each layout needs. Each bind creates a new adapter for
 * the praise-avatar grid, and for the image grid where the layout has one, while all nested avatar
 * lists share one view pool. Clicks reach the host through the base adapter's child-click ids or
 * through the listener given to the constructor. The expanded-comments flag is stored on each
 * item, so it survives rebinding.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.zl.newenergy.widget.VerticalCommentWidget;
import com.sollevia.fastlib.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 社区
 *
 */
public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityBean.DataBean.PageListBean, BaseViewHolder> {
    /**
     * Full-screen image viewer shared by every row; image-grid taps give it the tapped view, all
     * image views of that row's grid and the row's picture list.
     */
    private ImageWatcher imageWatcher;
    private final SimpleDateFormat dateFormat;
    /**
     * Calendar and formatter are reused on every bind; convert resets the calendar to the post's
     * creation time before reading month and day, so no bind depends on the previous one's value.
     */
    private final Calendar calendar;
    /**
     * One pool shared by all nested praise-avatar RecyclerViews, so avatar views recycled in one
     * row can be reused in another.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Receives content clicks and comment replies; both call sites in this class check it for null
     * first.
     */
    public OnCommunityActionListener listener;

    /**
     * onContentClick is given the post's id, not a position; onCommentReply is given the comment
     * widget's data and position, plus the row's layout position as its third argument.
     */
    public interface OnCommunityActionListener {
        /**
         * 正文点击
         */
        void onContentClick(int bean);

        void onItemAction(String action, int pos);

        /**
         * 评论回复处理
         */
        void onCommentReply(CommunityBean.DataBean.PageListBean bean, int pos, int type);
    }

    /**
     * Item types 1, 2 and 3 map to the site, text-only and text-with-images layouts; each item's
     * getItemType must return one of these for convert's switch to fill the row body.
     */
    public CommunityAdapter(List<CommunityBean.DataBean.PageListBean> data, ImageWatcher imageWatcher, OnCommunityActionListener listener) {
        super(data);
        addItemType(1, R.layout.community_only_word_and_site_layout);
        addItemType(2, R.layout.community_only_word_layout);
        addItemType(3, R.layout.community_word_and_images_layout);

        this.imageWatcher = imageWatcher;

        calendar = Calendar.getInstance(Locale.CHINESE);
        dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        this.listener = listener;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        // Calendar months are zero-based, hence the +1: month index 2, day 5 and a time of 14:07
        // yield "3月5日 14:07".
        calendar.setTimeInMillis(item.getCreateTime());
        //格式化时间
        String time = String.format("%s月%s日 %s", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                dateFormat.format(new Date(item.getCreateTime())));


        // The author's member id, as a string, is compared with the stored "id", which falls back
        // to "-1" when nothing is stored. Only the author's rows show the delete button and
        // register the avatar as a child click; every row registers the comment and praise
        // counters.
        if (TextUtils.equals(String.valueOf(item.getMemberId()), SpUtils.getString("id", "-1"))) {
            helper.setVisible(R.id.tv_del, true)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_commentNum)
                    .addOnClickListener(R.id.tv_praiseNum)
                    .addOnClickListener(R.id.iv_avatar);
        } else {
            helper.setVisible(R.id.tv_del, false)
                    .addOnClickListener(R.id.tv_commentNum)
                    .addOnClickListener(R.id.tv_praiseNum);
        }


        //显示头像
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The avatar loads with the default photo as placeholder and is center-cropped.
        ImageRequest<Drawable> request = ImageLoader.with(ivAvatar).load(item.getMemberInfoBO().getHeadPortrait());
        request.placeholder(R.drawable.ic_default_photo);
        request.centerCrop();
        request.into(ivAvatar);

        TextView tvPraise = helper.getView(R.id.tv_praiseNum);

        List<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean> praiseRecordBOList = item.getPraiseRecordBOList();
        // The praise icon is highlighted when any praise record's id equals the stored "id",
        // parsed as an int with "0" as fallback. The loop checks every record without stopping at
        // a match, and a null list leaves the icon in its normal state.
        boolean isMine = false;
        if (praiseRecordBOList != null) {
            for (CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean praiseRecordBOListBean : praiseRecordBOList) {
                int id = praiseRecordBOListBean.getId();
                if (id == Integer.valueOf(SpUtils.getString("id", "0"))) {
                    isMine = true;
                }
            }
        }
        tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(isMine ? R.drawable.ic_praise : R.drawable.ic_praise_normal, 0, 0, 0);

        bindPraiseList(helper, item);


        TextView tvAddress = helper.getView(R.id.tv_address);
        String address = item.getAddress();
        // A null or empty address hides the line; otherwise city and address are joined by a
        // middle dot, e.g. city X and address Y give "X·Y".
        if (TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format("%s·%s", item.getCity(), address));
        }

        int type = item.getItemType();
        // Types outside 1 to 3 get only the header bound above. Type 1 also calls bindImages, so
        // its layout needs a nine_grid_view just as type 3 does.
        switch (type) {
            case 1: //文字和站点
                CommunityBean.DataBean.PageListBean.ChargeSiteVOBean chargeSiteBO = item.getChargeSiteBO();
                ImageView imageView = helper.getView(R.id.iv_site);

                // Falls back to the default photo when there is no site or the site has no images;
                // otherwise only the first site image is shown.
                if (chargeSiteBO == null
                        || chargeSiteBO.getChargeSiteImageBOList() == null
                        || chargeSiteBO.getChargeSiteImageBOList().size() == 0) {
                    imageView.setImageResource(R.drawable.ic_default_photo);
                } else {
                    ImageRequest<Drawable> request2 = ImageLoader.with(imageView).load(chargeSiteBO.getChargeSiteImageBOList().get(0).getImgUrl());
                    request2.centerCrop();
                    request2.into(imageView);
                }

                // Site name and area become empty without a site, and the open label reads "对外开放"
                // only when isShare is 1; the site block is registered as a child click.
                helper.setText(R.id.tv_userName, item.getMemberInfoBO().getNickName())
                        .setText(R.id.tv_time, time)
                        .setRating(R.id.bar_num, item.getGrade())
                        .setText(R.id.tv_commentNum, String.valueOf(item.getCommentNum()))
                        .setText(R.id.tv_praiseNum, String.valueOf(item.getPraiseNum()))
                        .setText(R.id.tv_site_name, chargeSiteBO == null ? "" : chargeSiteBO.getName())
                        .setText(R.id.tv_site_area, chargeSiteBO == null ? "" : chargeSiteBO.getAddress())
                        .setText(R.id.tv_open, chargeSiteBO != null && chargeSiteBO.getIsShare() == 1 ? "对外开放" : "暂不开放")
                        .addOnClickListener(R.id.layout_site)
                ;
                bindComments(helper, item);
                bindContent(helper, item);
                bindImages(helper, item);

                break;
            case 2: //纯文字的
                // Text-only rows have no image grid, so bindImages is not called here.
                helper.setText(R.id.tv_userName, item.getMemberInfoBO().getNickName())
                        .setText(R.id.tv_time, time)
                        .setText(R.id.tv_commentNum, String.valueOf(item.getCommentNum()))
                        .setText(R.id.tv_praiseNum, String.valueOf(item.getPraiseNum()));
                bindContent(helper, item);

                bindComments(helper, item);
                break;
            case 3:
                helper.setText(R.id.tv_userName, item.getMemberInfoBO().getNickName())
                        .setText(R.id.tv_time, time)
                        .setText(R.id.tv_commentNum, String.valueOf(item.getCommentNum()))
                        .setText(R.id.tv_praiseNum, String.valueOf(item.getPraiseNum()));
                bindContent(helper, item);
                bindImages(helper, item);

                bindComments(helper, item);
                break;
        }
    }

    /**
     * A null praise list is bound as an empty list.
     */
    private void bindPraiseList(BaseViewHolder holder, CommunityBean.DataBean.PageListBean item) {
        List<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean> datas = item.getPraiseRecordBOList();
        if (datas == null) datas = new ArrayList<>();

        // Above 26 records the list is copied, cut to the first 26, and given a type-1 summary
        // entry with the full count; e.g. 30 praises give 27 entries, the last reading
        // "等30个人觉得很赞". The item's own list is left intact.
        if (datas.size() > 26) {
            datas = new ArrayList<>(datas.subList(0, 26));
            CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean bean = new CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean();
            bean.setType(1);
            bean.setContent(String.format("等%s个人觉得很赞", +item.getPraiseRecordBOList().size()));
            datas.add(bean);
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_avatars);
        // Listeners are cleared before the add so a recycled row does not collect one more scroll
        // listener on every bind.
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new CommunityScrollListener(this));

        //按屏幕宽度计算每行头像数
        int count = (int) ((DensityUtils.getScreenWidth(recyclerView.getContext())
                - DensityUtils.dp2px(recyclerView.getContext(), 78)
        ) / DensityUtils.dp2px(recyclerView.getContext(), 25));

        // Columns = (screen width − 78dp) / 25dp, truncated; e.g. values 1080, 234 and 75 from
        // these helpers give 846 / 75 = 11 columns. GridLayoutManager needs at least 1 column, so
        // the screen must leave at least 25dp after the 78dp.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), count));
        // A new PraiseAdapter is created on every bind and attached through bindToRecyclerView.
        PraiseAdapter adapter = new PraiseAdapter(datas);
        adapter.bindToRecyclerView(recyclerView);
        // The summary entry (type 1) spans 4 columns; each avatar spans 1.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            if (adapter.getData().get(position).getType() == 1) return 4;
            return 1;
        });
    }

    private void bindComments(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        VerticalCommentWidget layoutComment = helper.getView(R.id.layout_comment);
        // The row position is read with getLayoutPosition when a reply fires, not at bind time, so
        // it follows the row if it moves.
        layoutComment.setListener((data, pos) -> {
            if (listener != null) {
                listener.onCommentReply(data, pos, helper.getLayoutPosition());
            }

        });
        layoutComment.setBean(item);

        TextView tvComment = helper.getView(R.id.tv_expand_comment);
        List<CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean> datas = item.getCommentAndReplyBOList();
        // The toggle appears only with more than 3 comments; its label reads "收起评论" when expanded
        // and otherwise the total, e.g. 5 comments give "查看全部5条回复".
        if (datas != null && datas.size() > 3) { //显示展开按钮
            tvComment.setVisibility(View.VISIBLE);
        } else { //隐藏展开按钮
            tvComment.setVisibility(View.GONE);
        }
        tvComment.setText(item.isCommentExpand() ? "收起评论" : String.format("查看全部%s条回复", datas == null ? "0" : datas.size()));
        tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isCommentExpand() ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_blue_right, 0);
        // A click flips the flag stored on the item and rebinds only the comment widget, without
        // notifying the adapter; the flag keeps the state across later rebinds of this row.
        tvComment.setOnClickListener(v -> {
            item.setCommentExpand(!item.isCommentExpand());
            tvComment.setText(item.isCommentExpand() ? "收起评论" : String.format("查看全部%s条回复", datas == null ? "0" : datas.size()));
            tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isCommentExpand() ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_blue_right, 0);
            layoutComment.setBean(item);
        });
        // The divider shows when the post has at least one comment or at least one praise.
        boolean isShow = (datas != null && datas.size() != 0)
                || (item.getPraiseRecordBOList() != null && item.getPraiseRecordBOList().size() != 0);
        helper.setVisible(R.id.line_split, isShow);
    }

    private void bindImages(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        // Cells are sized 300 by 300, and each bind installs a new NineGridImageAdapter with
        // center-crop and cross-fade options.
        nineGridView.setImageSize(300, 300);
        // A tap opens the shared viewer from the tapped view, with the grid's image views and the
        // post's picture list.
        nineGridView.setOnImageClickListener((position, view) ->
                imageWatcher.show((ImageView) view, nineGridView.getImageViews(), item.getPictureList()));
        RequestOptions options = new RequestOptions();
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade();
        options = options.centerCrop();

        // getRecyclerView() supplies the context, so this adapter must already be attached to a
        // RecyclerView.
        NineGridImageAdapter adapter = new NineGridImageAdapter(getRecyclerView().getContext(),
                options, transition, item.getPictureList());
        nineGridView.setAdapter(adapter);
    }

    private void bindContent(BaseViewHolder helper, CommunityBean.DataBean.PageListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);

        // A non-null topic is prefixed as "#topic#"; e.g. topic "abc" gives "#abc#", and the spans
        // cover 0 to 5, the topic length plus the two # signs.
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(String.format("%s%s", item.getTopicContent() == null ? "" : String.format("#%s#", item.getTopicContent()), item.getContent()));
        if (!TextUtils.isEmpty(item.getTopicContent())) {
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0680FE"));
            spannableStringBuilder.setSpan(blueSpan, 0, item.getTopicContent().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable span gets this adapter and the item, so topic taps are handled there
            // rather than by the view click below.
            TopicClickableSpan clickableSpan = new TopicClickableSpan(this, item);
            spannableStringBuilder.setSpan(clickableSpan, 0, item.getTopicContent().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The built text is stored on the item and then read back for display.
        item.setContentSpan(spannableStringBuilder);

        tvContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick(item.getId());
            }
        });
        // LinkMovementMethod lets the topic's ClickableSpan receive touches; taps elsewhere reach
        // the view listener above, which reports the post id.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(item.getContentSpan());
    }
}
