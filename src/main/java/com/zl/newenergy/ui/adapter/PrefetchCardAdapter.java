/*
 * Renders each prepaid card as a list row showing its name, its balance in yuan with the amount
 * enlarged, and its restriction text split onto lines. A flag fixed at construction picks one of
 * two looks for every row. Active cards show an expiry time and register clicks on the time and
 * the usage-limit button. Expired cards hide the time, show a status label, and grey out the row
 * background.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.PrefetchCardBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrefetchCardAdapter extends BaseQuickAdapter<PrefetchCardBean.DataBean.PageListBean, BaseViewHolder> {

    private final SimpleDateFormat dateFormat;
    /**
     * Set once by the constructor and read on every bind, so one adapter instance shows only
     * active cards or only expired ones.
     */
    private boolean expired = false;


    public PrefetchCardAdapter(boolean expired) {
        super(R.layout.item_prefetch_card_layout);
        this.expired = expired;
        // Reused for every row's expiry time; the pattern yields text such as 2024.01.31 23:59:59.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINESE);
    }


    @Override
    protected void convert(BaseViewHolder helper, PrefetchCardBean.DataBean.PageListBean item) {

        // The balance is in cents: dividing by 100 at scale 2 with rounding mode 4 (half up)
        // gives, for example, 12345 → "123.45" and 5 → "0.05".
        String money = new BigDecimal(item.getBalance())
                .divide(new BigDecimal(100), 2, 4)
                .toPlainString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("余额: %s元", money));
        // The span starts at 4 because the prefix "余额: " is four characters, so only the money
        // digits are enlarged; for "123.45" it covers characters 4 to 10.
        ssb.setSpan(new RelativeSizeSpan(1.6f), 4, 4 + money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_money, ssb)
                .setText(R.id.tv_desc, item.getRestrictStr().replace(";", "\n"));

        // On expired cards a remaining positive balance means the card lapsed unused; a zero
        // balance means it was used up.
        if (expired) {
            helper.setVisible(R.id.tv_time, false)
                    .setVisible(R.id.btn_over, true)
                    .setText(R.id.btn_over, item.getBalance() > 0 ? "已过期" : "已完成");

            ConstraintLayout layout = helper.getView(R.id.layout);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            // Setting saturation to 0 makes the background grey. mutate() gives this row its own
            // drawable state, so the filter does not spread to other views that share the same
            // background resource.
            layout.getBackground().mutate().setColorFilter(new ColorMatrixColorFilter(cm));
        } else {
            // Only active cards get click targets; the screen tells them apart by view id in its
            // child-click callback.
            helper.setVisible(R.id.tv_time, true)
                    .setVisible(R.id.btn_over, false)
                    .setText(R.id.tv_time, String.format("%s到期", dateFormat.format(new Date(item.getAvailableTime()))))
                    .addOnClickListener(R.id.btn_use_limit)
                    .addOnClickListener(R.id.tv_time);
        }


    }
}
