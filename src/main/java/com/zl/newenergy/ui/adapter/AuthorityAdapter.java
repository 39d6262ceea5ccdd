/*
 * Shows one row per pre-authorisation record: the frozen and refunded amounts converted from cents
 * to yuan, the order number, a channel label and the freeze time.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.AuthorityRecordBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AuthorityAdapter extends BaseQuickAdapter<AuthorityRecordBean.DataBean.PageListBean, BaseViewHolder> {

    /**
     * One formatter per adapter, reused for every row, with minute precision.
     */
    private final SimpleDateFormat dateFormat;

    public AuthorityAdapter(int layoutId) {
        super(layoutId);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthorityRecordBean.DataBean.PageListBean item) {
        // Amounts are cents divided by 100 to two places, rounding half up: 2550 gives "25.50".
        String refundMoney = new BigDecimal(item.getRefundAmount())
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        String freezeMoney = new BigDecimal(item.getFreezeAmount())
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        holder
                .setText(R.id.tv_return_money, String.format("已退回金额%s元", refundMoney))
                .setText(R.id.tv_money, String.format("%s元", freezeMoney))
                .setText(R.id.tv_order, item.getFundAuthOrderNo())
                .setText(R.id.tv_pay_type, getAuthChannelName(item.getAuthChannel()))
                .setText(R.id.tv_time, dateFormat.format(new Date(item.getFreezeTime())))
                .setVisible(R.id.tv_time, 0L != item.getFreezeTime());
    }

    /**
     * Maps channel codes 1 to 4 to their labels; any other code returns an empty string, leaving
     * the channel text blank.
     */
    private String getAuthChannelName(int name) {
        switch (name) {
            default:
                return "";
            case 1:
                return "支付宝预授权";
            case 2:
                return "农行微信";
            case 3:
                return "银联";
            case 4:
                return "农行掌银";
        }
    }
}
