/*
 * Renders transaction rows with the item name, its consumption time, and the amount, whose sign
 * and colour depend on the pay type.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.ZDMXBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CZListAdapter extends BaseQuickAdapter<ZDMXBean.czInfo, BaseViewHolder> {
    private List<ZDMXBean.czInfo> data;

    public CZListAdapter(int layoutResId, List<ZDMXBean.czInfo> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZDMXBean.czInfo item) {
        helper.setText(R.id.item_name, item.getName())
                .setText(R.id.tv_time, getDateToString(item.getConsumptionTime()));
        // Pay type 2 shows a "+" in blue and any other value shows a "-" in black; for example,
        // money 50 with pay type 2 shows "+50".
        if(item.getPayType() == 2){
            helper.setText(R.id.tv_money,"+"+item.getMoney())
                  .setTextColor(R.id.tv_money, Color.BLUE);
        }else {
            helper.setText(R.id.tv_money,"-"+item.getMoney())
                    .setTextColor(R.id.tv_money, Color.BLACK);
        }
    }

    /**
     * Formats epoch milliseconds in the default time zone as "yyyy/MM/dd  HH:mm:ss ", with two
     * spaces and a trailing space. A new formatter is built on each call, so calls share no state.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
