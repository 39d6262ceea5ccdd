/*
 * Renders received interactions as rows with the sender's avatar, name and a "month/day HH:mm"
 * time. The mode passed at construction picks the row variant. Mode 1 loads a plain round avatar.
 * Any other mode uses a badge avatar that marks unread items, and mode 2 also shows the message
 * text. One Calendar and one time formatter are shared by all binds, so binding must stay on a
 * single thread.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommentPraiseBean;
import com.zl.newenergy.widget.BadgeImageView;
import com.sollevia.fastlib.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReceiveCommentAdapter extends BaseQuickAdapter<CommentPraiseBean.DataBean, BaseViewHolder> {

    private final SimpleDateFormat timeFormat;
    /**
     * Reused across rows; each bind overwrites its time before reading the month and day.
     */
    private final Calendar calendar;

    /**
     * The layout passed with each mode must match it: any mode other than 1 casts iv_photo to
     * BadgeImageView.
     */
    private int mode;

    public ReceiveCommentAdapter(int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
        calendar = Calendar.getInstance(Locale.CHINESE);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPraiseBean.DataBean item) {

        // MONTH is zero-based, hence the +1. A push time on March 5 at 14:07 gives "3月5日 14:07".
        calendar.setTimeInMillis(item.getPushTime());
        String time = String.format("%s月%s日 %s", (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.DAY_OF_MONTH), timeFormat.format(new Date(item.getPushTime())));

        if (mode == 1) {

            ImageView headIcon = helper.getView(R.id.iv_photo);

            ImageRequest<Drawable> circleImageRequest = ImageLoader.with(headIcon).load(item.getFromMemberPicture());
            circleImageRequest.placeholder(R.drawable.ic_default_photo);
            circleImageRequest.circleCrop();

            circleImageRequest.into(headIcon);
        } else {
            BadgeImageView headIcon = helper.getView(R.id.iv_photo);
            ImageRequest<Drawable> circleImageRequest = ImageLoader.with(headIcon).load(item.getFromMemberPicture());
            circleImageRequest.placeholder(R.drawable.ic_default_photo);
            circleImageRequest.circleCrop();

            circleImageRequest.into(headIcon);


            // The badge size is converted from 8dp to pixels on every bind, so it scales with
            // screen density.
            headIcon.getBadge()
                    .setBadgeSize(DensityUtils.dp2px(headIcon.getContext(), 8));

            // The badge text is assigned in both branches so a recycled row never keeps the
            // previous item's read state.
            if (item.getIsRead() == 0) { //未读
                headIcon.getBadge().setBadgeText("");
            } else {
                headIcon.getBadge().setBadgeText(null);
            }
        }

        helper.setText(R.id.tv_name, item.getFromMemberName())
                .setText(R.id.tv_time, time);


        // Only mode 2 layouts are given content text; other modes leave tv_content alone.
        if (2 == mode) {
            helper.setText(R.id.tv_content, item.getContent());
        }


    }
}
