/*
 * Binds a grouped list of customer charging records, where type 1 rows are month headers and type
 * 2 rows are order records. Headers compare the item's year and month with the current ones.
 * Records format the end and start times, show amounts divided by 100 to two decimals, and colour
 * a marker by order type.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CustomerBean;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerAdapter extends BaseMultiItemQuickAdapter<CustomerBean.DataBean.DataInfoBean.PageListBean, BaseViewHolder> {


    /**
     * MM-dd HH:mm, used only for the order start time; case 2 declares a local dateFormat that
     * shadows this field.
     */
    private SimpleDateFormat dateFormat;

    public CustomerAdapter(List<CustomerBean.DataBean.DataInfoBean.PageListBean> data) {
        super(data);
        addItemType(1, R.layout.item_head);
        addItemType(2, R.layout.item_customer_record);
        dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBean.DataInfoBean.PageListBean item) {
        int itemType = item.getItemType();

        switch (itemType) {
            case 1:
                // format(Object) takes the creation time as epoch milliseconds. Same year and
                // month as now shows "本月"; otherwise the yyyy-MM text followed by 月.
                String dateFormat2 = new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(item.getCreateTime());
                String now = new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(new Date(System.currentTimeMillis()));
                if (TextUtils.equals(dateFormat2, now)) {
                    helper.setText(R.id.tv_head, "本月");
                } else {
                    helper.setText(R.id.tv_head, String.format("%s月", dateFormat2));
                }
                break;
            case 2:
                // Month-day over hour:minute on two lines, for the end-time column.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd\nHH:mm", Locale.CHINESE);
                String s = dateFormat.format(new Date(item.getCreateTime()));
                // Both amounts are divided by 100 and rounded half-up to two places, e.g. 1234
                // becomes "12.34" and 5 becomes "0.05".
                helper.setText(R.id.tv_end_time, s)
                        .setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_money, new BigDecimal(item.getRealPayAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString())
                        .setText(R.id.tv_start_time, String.format("订单开始时间：%s", this.dateFormat.format(new Date(item.getOrderStartTime()))))
                        .setText(R.id.tv_account_money, String.format("结算后账户余额：%s", new BigDecimal(item.getAferPayBalance()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                        .setText(R.id.tv_order, String.format("订单号：%s", item.getOutTrandeNo()));

                ImageView view = helper.getView(R.id.iv_pic_type);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Order types 3 and 4 each get their own colour and every other type the third; a
                // new rounded drawable is built on each bind.
                if (item.getOrderType() == 3) {
                    gradientDrawable.setColor(Color.parseColor("#31CD98"));
                } else if (item.getOrderType() == 4) {
                    gradientDrawable.setColor(Color.parseColor("#FFAD1F"));
                } else {
                    gradientDrawable.setColor(Color.parseColor("#FD6749"));
                }
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(view.getContext(), 5));
                view.setImageDrawable(gradientDrawable);
                break;
        }
    }
}
