/*
 * Draws a vertical timeline of authorisation steps, each row showing an amount in yuan, a
 * description and a full date and time.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.AuthorityItemBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuthorityDetailAdapter extends BaseQuickAdapter<AuthorityItemBean, BaseViewHolder> {

    private final SimpleDateFormat dateFormat;

    public AuthorityDetailAdapter(int layoutId, List<AuthorityItemBean> data) {
        super(layoutId, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthorityItemBean item) {
        // The last data row swaps the plain circle and connecting line for the end marker, so with
        // three items only position 2 shows iv_circle_final. Every other row restores the line, in
        // case its holder was reused from the end row.
        if (getData().size() - 1 == holder.getAdapterPosition()) {
            holder.setVisible(R.id.iv_line, false)
                    .setVisible(R.id.iv_circle, false)
                    .setVisible(R.id.iv_circle_final, true);
        } else {
            holder.setVisible(R.id.iv_line, true)
                    .setVisible(R.id.iv_circle, true)
                    .setVisible(R.id.iv_circle_final, false);
        }
        // Money is in cents, so 100 gives "1.00"; tv_time receives the description and tv_date the
        // formatted timestamp.
        holder.setText(R.id.tv_money, String.format("%s元", new BigDecimal(item.getMoney())
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                .setText(R.id.tv_time, item.getDesc())
                .setText(R.id.tv_date, dateFormat.format(new Date(item.getTime())));
    }
}
