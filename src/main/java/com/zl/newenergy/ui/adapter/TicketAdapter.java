/*
 * Shows a list with two row kinds, each with its own layout: type 0 is a coupon card and type 1 a
 * usage record. A coupon's amount, threshold, name, validity and expand arrow come from its bean.
 * Its colours and corner badge follow the list-wide ticketState unless the coupon's own status is
 * 2 or 3. The transfer checkbox is shown only for usable, transferable coupons, and its clicks go
 * to the adapter's child-click listener.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.TicketFirstBean;
import com.zl.newenergy.bean.TicketSecondBean;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TicketAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Taken from the context once, so colour lookups in convert need no context.
     */
    private Resources resources;
    //1是已使用 2是已过期 3是已转增
    private int ticketState;


    public TicketAdapter(List<MultiItemEntity> data, Context context,int ticketState) {
        super(data);
        // Layouts are picked by each item's getItemType, so every item must report 0 or 1 and be
        // the matching bean class for the casts in convert.
        addItemType(0, R.layout.item_ticket_first);
        addItemType(1, R.layout.item_ticket_second);
        resources = context.getResources();
        this.ticketState = ticketState ;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            //优惠卷
            case 0:
                TicketFirstBean.DataBean.DataInfoBean.PageListBean pageListBean = (TicketFirstBean.DataBean.DataInfoBean.PageListBean) item;
                // Amounts are in hundredths, so 1250 becomes ¥ 12.50.
                String moneyString = String.format("¥ %s", new BigDecimal(pageListBean.getDerateMaxAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                SpannableStringBuilder moneyBuilder = new SpannableStringBuilder(moneyString);
                // The span runs from index 1 to the end, so the ¥ stays normal size while the
                // space and number are drawn twice as large.
                moneyBuilder.setSpan(new RelativeSizeSpan(2),1,moneyBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                TextView tvDetail = helper.getView(R.id.tv_detail);
                tvDetail.setCompoundDrawablePadding((int) DensityUtils.dp2px(tvDetail.getContext(),10));
                // The arrow points up when the row is expanded and down otherwise.
                if (pageListBean.isExpanded()) {
                    //展开
                    tvDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up_ticket,0);
                }else {
                    tvDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down_ticket,0);
                }

                ImageView pic = helper.getView(R.id.iv_pic);
                int ticketState = this.ticketState;
                // States 1 and 2 pick the used or expired badge; for state 0 the image is left
                // unchanged and is hidden by the visibility call below.
                if (1 == ticketState) pic.setImageResource(R.drawable.ic_used);
                if (2 == ticketState) pic.setImageResource(R.drawable.ic_past_due);
                int appTransferState = pageListBean.getStatus();
                // Status 2 or 3 replaces the badge and, through the local copy, greys this row and
                // keeps the badge visible.
                if (2 == appTransferState || 3 == appTransferState){
                    pic.setImageResource(R.drawable.ic_sended);
                    // This row alone uses this status for its colours and badge.
                    ticketState = appTransferState;
                }
                // The send icon and checkbox appear only when status is 0, overdue is 0 and
                // getIsTransfe is 1. Every other case hides both, which also resets recycled rows.
                if (appTransferState == 0 && pageListBean.getOverdue()  == 0){
                    if (1 == pageListBean.getIsTransfe()){
                        helper.setVisible(R.id.iv_send_pic,true);
                        helper.setVisible(R.id.cb_item,true);
                    }else {
                        helper.setVisible(R.id.iv_send_pic,false);
                        helper.setVisible(R.id.cb_item,false);
                    }
                }else {
                    helper.setVisible(R.id.iv_send_pic,false);
                    helper.setVisible(R.id.cb_item,false);
                }
                // The tick mirrors the bean's selection flag on each bind, so a reused checkbox
                // never keeps another coupon's tick.
                if (pageListBean.isSelect()){
                    helper.setChecked(R.id.cb_item,true);
                }else {
                    helper.setChecked(R.id.cb_item,false);
                }
                // State 0 keeps active colours and any other state greys the text. The threshold
                // is in hundredths with no decimals, e.g. 5000 gives 满50元可用. The end time is taken
                // as epoch milliseconds.
                helper.setText(R.id.tv_money,moneyBuilder)
                        .setTextColor(R.id.tv_money, ticketState == 0 ? resources.getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg) : resources.getColor(R.color.text9))
                        .setText(R.id.tv_desc, String.format("满%s元可用", new BigDecimal(pageListBean.getDerateCondition()).divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).toPlainString()))
                        .setTextColor(R.id.tv_desc, ticketState == 0 ? resources.getColor(R.color.text3) : resources.getColor(R.color.text9))
                        .setText(R.id.tv_ticket_type, pageListBean.getName())
                        .setTextColor(R.id.tv_ticket_type, ticketState == 0 ? resources.getColor(R.color.text3) : resources.getColor(R.color.text9))
                        .setVisible(R.id.iv_pic, ticketState == 1 || ticketState == 2 || ticketState == 3)
                        .setTextColor(R.id.tv_time, ticketState == 0 ? resources.getColor(R.color.text6) : resources.getColor(R.color.text9))
                        .setTextColor(R.id.tv_detail, ticketState == 0 ? resources.getColor(R.color.text6) : resources.getColor(R.color.text9))
                        .setText(R.id.tv_time, String.format("有效期：%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(pageListBean.getEndTime()))))
                        .addOnClickListener(R.id.cb_item);
                break;
            // Usage rows only copy site, type name and time text; the case runs into default,
            // which just breaks.
            case 1:
                TicketSecondBean ticketSecondBean = (TicketSecondBean) item;
                helper.setText(R.id.tv_locate, ticketSecondBean.getUseSite())
                        .setText(R.id.tv_type_name,ticketSecondBean.getTypeName())
                        .setText(R.id.tv_time_use,ticketSecondBean.getUseTime());
            default:
                break;
        }
    }
}
