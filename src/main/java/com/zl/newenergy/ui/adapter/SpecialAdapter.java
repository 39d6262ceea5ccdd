/*
 * Binds each special-activity card: title, push date, summary, an unread dot, a cover image with
 * rounded top corners, and a status line built from optional start and end times. The status line
 * shows a countdown to the start, a countdown to the end, an ongoing text or an expired text. The
 * expired case also shows a badge and a mask over the card. formatRemainingTime turns a
 * millisecond gap into a coarse day, hour or minute figure that rounds up.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.SpecialActiveBean;
import com.sollevia.fastlib.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpecialAdapter extends BaseQuickAdapter<SpecialActiveBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {


    public SpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialActiveBean.DataBeanX.DataBean.PageListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(item.getToPushTime())))
                .setText(R.id.tv_summary, item.getSummary());


        // The null check comes first because comparing the boxed value to 1 unboxes it and would
        // throw on null; any value but 1 shows the unread dot.
        if (item.getIsReaded() != null && item.getIsReaded() == 1) {
            helper.getView(R.id.iv_point).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_point).setVisibility(View.VISIBLE);
        }

        RoundedImageView pic = helper.getView(R.id.iv_pic);
        // The request is configured before into, which starts loading into the view.
        ImageRequest<Drawable> request = ImageLoader.with(pic).load(item.getImgUrl());
        request.noAnimation();
        request.into(pic);

        float px = DensityUtils.dp2px(pic.getContext(), 5);
        // Only the two top corners are rounded, 5 dp each.
        pic.setCornerRadius(px, px, 0, 0);

        TextView tvActiveTime = helper.getView(R.id.tv_active_time);

        // Both times are boxed and may be null; null means that bound is absent.
        Long startTime = item.getStartTime();
        Long endTime = item.getEndTime();
        long currentTimeMillis = System.currentTimeMillis();

        //表示活动已经结束
         if (endTime != null && currentTimeMillis > endTime) {
            // Checked first so the badge and mask are settled before the text branches below. The
            // else branch clears them because card views are reused.
            tvActiveTime.setText("已过期");

            helper.setVisible(R.id.iv_past,true)
                    .setVisible(R.id.btn_mask,true);
        }else {
             helper.setVisible(R.id.iv_past,false)
                     .setVisible(R.id.btn_mask,false);
         }


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (startTime != null) {
            // Not yet started, so the text counts down to the start. Otherwise it counts down to
            // the end, says ongoing when there is no end, or says expired.
            if (startTime > currentTimeMillis) {
                String timeString = formatRemainingTime(startTime, currentTimeMillis);
                spannableStringBuilder.append(String.format("%s后开始", timeString));
                // The colour span stops two characters before the end of the time text, e.g. for 3
                // 天 it covers only the 3.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, timeString.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvActiveTime.setText(spannableStringBuilder);
            } else {
                if (endTime == null) {
                    spannableStringBuilder.append("活动进行中");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvActiveTime.setText(spannableStringBuilder);
                } else {
                    if (endTime > currentTimeMillis) {
                        String timeString = formatRemainingTime(endTime, currentTimeMillis);
                        spannableStringBuilder.append(String.format("剩余 %s", timeString));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 2, timeString.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvActiveTime.setText(spannableStringBuilder);
                    } else {
                        tvActiveTime.setText("已过期");
                        helper.setVisible(R.id.iv_past,true)
                                .setVisible(R.id.btn_mask,true);
                    }
                }
            }
        } else {
            // With no start time, only the end decides: no end means ongoing, a past end means
            // expired, and otherwise a countdown is shown.
            if (endTime == null) {
                tvActiveTime.setText("活动进行中");
            } else {
                if (currentTimeMillis > endTime) {
                    tvActiveTime.setText("已过期");
                    helper.setVisible(R.id.iv_past,true)
                            .setVisible(R.id.btn_mask,true);
                } else {
                    String timeString = formatRemainingTime(endTime, currentTimeMillis);
                    spannableStringBuilder.append(String.format("剩余%s", timeString));
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 2, timeString.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvActiveTime.setText(spannableStringBuilder);
                }
            }
        }
    }

    /**
     * Callers pass a future endTime, so between is positive. Results round up: 36 hours gives 1 +
     * 1 = 2 days, and 2 h 30 min gives 3 hours.
     */
    private String formatRemainingTime(long endTime, long currentTimeMillis) {
        long between = endTime - currentTimeMillis;
        // 24 * 60 * 60 * 1000 is 86,400,000, which still fits in an int.
        if (between >= 24 * 60 * 60 * 1000) {
            return String.format("%s 天", (int) (between / 24 / 60 / 60 / 1000) + 1);
        } else {
            int hour = (int) (between / 60 / 60 / 1000);
            // hour is below 24 here, so hour * 3,600,000 stays within int range.
            int minute = (int) ((between - hour * 60 * 60 * 1000) / 60 / 1000);
            StringBuilder stringBuilder = new StringBuilder();
            if (hour > 0) {
                stringBuilder.append(hour + 1).append(" 小时");
                return String.format("%s", stringBuilder);
            }
            // Under an hour shows whole minutes; under a minute, e.g. 45 seconds, still shows 1
            // 分钟.
            if (minute > 0) {
                stringBuilder.append(minute);
                stringBuilder.append(" 分钟");
            } else {
                stringBuilder.append("1 分钟");
            }
            return String.format("%s", stringBuilder);
        }
    }
}
