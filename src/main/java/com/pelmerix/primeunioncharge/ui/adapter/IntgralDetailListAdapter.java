/*
 * Renders points-history rows, signing and colouring the value by record status and showing the
 * record name, the order number and a formatted time. The static getDateToString converts the
 * epoch-millisecond record time for display.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IntgralDetailListAdapter extends BaseQuickAdapter<IntegralDetailBean.IntegralDetail, BaseViewHolder> {
    private List<IntegralDetailBean.IntegralDetail> data;
    private Context context;

    public IntgralDetailListAdapter(int layoutResId, List<IntegralDetailBean.IntegralDetail> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.IntegralDetail item) {
        // Status 0 shows the value with a minus sign in dark grey; any other status shows a plus
        // in blue. For example, 30 points with status 0 reads "-30".
        if (item.getRecordStatus() == 0) {
            helper.setText(R.id.tv_value,"-"+item.getIntegralValue());
            // Both the value and the unit view are recoloured in each branch, so a recycled row
            // never keeps the previous item's colour.
            helper.setTextColor(R.id.tv_value, Color.parseColor("#1F1F1F"));
            helper.setTextColor(R.id.tv_fen, Color.parseColor("#1F1F1F"));
        }else {
            helper.setText(R.id.tv_value,"+"+item.getIntegralValue());
            helper.setTextColor(R.id.tv_value, Color.parseColor("#56B0FE"));
            helper.setTextColor(R.id.tv_fen, Color.parseColor("#56B0FE"));
        }

        // The bill id follows the fixed "订单号：" prefix, and the time uses the formatter below.
        helper.setText(R.id.tv_name,item.getRecordChageName())
                .setText(R.id.tv_idcode,"订单号："+item.getBillId())
                .setText(R.id.tv_time,getDateToString(item.getRecordTime()));
    }

    /**
     * Interprets the long as epoch milliseconds in the default time zone; the pattern puts two
     * spaces between date and time and ends with a space.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
