/*
 * Binds a sectioned fee table in which section headers name a charger kind with an icon and rows
 * show one time slot's prices. convert checks the runtime type of item.t and handles three shapes:
 * fast-charger and slow-charger fee beans, whose integer fees are divided by 100 for display, and
 * plain FeeBean rows whose values are shown as stored. Any other type binds nothing.
 */
package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.FeeBean;
import com.zl.newenergy.bean.FeeSection;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;

public class FeeAdapter extends BaseSectionQuickAdapter<FeeSection, BaseViewHolder> {


    /**
     * Both layout ids come from the caller, and those layouts must hold the views that convert and
     * convertHead look up.
     */
    public FeeAdapter(int layoutResId, int sectionHeadResId, List<FeeSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FeeSection item) {
        TextView textView = helper.getView(R.id.tv_quick);
        textView.setText(item.header);
        textView.setCompoundDrawablePadding((int) DensityUtils.dp2px(textView.getContext(), 10));
        // Only a header equal to "慢充" gets the AC icon; any other header, null included, gets the
        // DC icon.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("慢充", item.header) ?
                        R.drawable.ic_ac_electric : R.drawable.ic_dc_electric, 0, 0, 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeSection item) {
        Object object = item.t;

        // Example: feePower 80 and feeService 40 give "0.80+0.40元/度" and a total of "1.20元/度"; the
        // sum is taken before dividing, so it is rounded once.
        if(object instanceof FeeBean.DataBeanX.DataBean.FastChargerBean) {
            FeeBean.DataBeanX.DataBean.FastChargerBean feeBean = (FeeBean.DataBeanX.DataBean.FastChargerBean) object;
            helper.setText(R.id.tv_range, String.format("%s-%s", feeBean.getStartTime(), feeBean.getEndTime()))
                    .setText(R.id.tv_fee0, String.format("%s+%s元/度",
                            new BigDecimal(feeBean.getFeePower()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                            new BigDecimal(feeBean.getFeeService()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                    .setText(R.id.tv_fee, String.format("%s元/度",
                            new BigDecimal(feeBean.getFeePower()).add(new BigDecimal(feeBean.getFeeService())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString())
                    );
            // A delay fee of exactly 0 reads "无"; any other value, e.g. 150, reads "1.50元/时".
            if (feeBean.getFeeDelay() == 0)
                helper.setText(R.id.tv_other, "无");
            else
                helper.setText(R.id.tv_other, String.format("%s元/时",
                        new BigDecimal(feeBean.getFeeDelay()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        } else if(object instanceof FeeBean.DataBeanX.DataBean.SlowChargerBean) {
            // Slow-charger rows are formatted the same way as fast-charger rows.
            FeeBean.DataBeanX.DataBean.SlowChargerBean feeBean = (FeeBean.DataBeanX.DataBean.SlowChargerBean) object;
            helper.setText(R.id.tv_range, String.format("%s-%s", feeBean.getStartTime(), feeBean.getEndTime()))
                    .setText(R.id.tv_fee0, String.format("%s+%s元/度",
                            new BigDecimal(feeBean.getFeePower()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                            new BigDecimal(feeBean.getFeeService()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                    .setText(R.id.tv_fee, String.format("%s元/度",
                            new BigDecimal(feeBean.getFeePower()).add(new BigDecimal(feeBean.getFeeService())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            if (feeBean.getFeeDelay() == 0)
                helper.setText(R.id.tv_other, "无");
            else
                helper.setText(R.id.tv_other, String.format("%s元/时",
                        new BigDecimal(feeBean.getFeeDelay()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        } else if (object instanceof FeeBean) {
            // A row of the site's price table; its first row holds the column names.
            FeeBean row = (FeeBean) object;
            // Values are shown as stored, with no division or rounding, and the power and service
            // prices are joined by +.
            helper.setText(R.id.tv_range, row.getEnForsepDate())
                    .setText(R.id.tv_fee0, String.format("%s+%s", row.getEnPrice(), row.getSePrice()))
                    .setText(R.id.tv_fee, row.getSumPrice())
                    .setText(R.id.tv_other, row.getServiceFee());
        }
    }


}
