/*
 * Renders charging orders as rows with the site, start time, fee in 元 and order number. A status
 * label, its colour and an icon are chosen from the order's numeric charge status.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.charge.record.ChargeRecordBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class ChargeRecordListAdapter extends BaseQuickAdapter<ChargeRecordBean, BaseViewHolder> {
    private List<ChargeRecordBean> data;

    public ChargeRecordListAdapter(int layoutResId, List<ChargeRecordBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecordBean item) {
        // Each line gets a fixed prefix; the fee is getRealPay followed by 元, and the bill id is
        // shown after "NO.", so bill 123 reads "订单编号：NO.123".
        helper.setText(R.id.item_charge_record_title, "充电站点：" + item.getSiteName())
                .setText(R.id.item_charge_record_start_time, "开始时间：" + TimeUtil.longDate2String(item.getStartTime()))
                .setText(R.id.item_charge_record_fee, "充电费用：" + item.getRealPay() + "元")
                .setText(R.id.item_charge_record_num, "订单编号：NO." + item.getBillId());
        // Codes 0 to 7 each set the label, colour and icon. 0 is blue with the clock icon, 1 is
        // red with the cancel icon, 2 and 3 are red with the clock icon, and 4 and 5 are red with
        // the complete icon. Any other code matches no branch, so a recycled row keeps the status
        // views from the item it showed before.
        if (item.getChargeStatus() == 0) {
            helper.setText(R.id.tv_status, "已创建")
                    .setTextColor(R.id.tv_status, Color.BLUE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.charge_time);

        } else if(item.getChargeStatus() == 1){
            helper.setText(R.id.tv_status, "已取消")
                    .setTextColor(R.id.tv_status, Color.RED);
            helper.setImageResource(R.id.iv_icon, R.mipmap.cancel_c);
        }else if(item.getChargeStatus() == 2){
            helper.setText(R.id.tv_status, "正在充电")
                    .setTextColor(R.id.tv_status, Color.RED);
            helper.setImageResource(R.id.iv_icon, R.mipmap.charge_time);
        }else if(item.getChargeStatus() == 3){
            helper.setText(R.id.tv_status, "已暂停")
                    .setTextColor(R.id.tv_status, Color.RED);
            helper.setImageResource(R.id.iv_icon, R.mipmap.charge_time);
        }else if(item.getChargeStatus() == 4){
            helper.setText(R.id.tv_status, "已结束（未拔枪）")
                    .setTextColor(R.id.tv_status, Color.RED);
            helper.setImageResource(R.id.iv_icon, R.mipmap.complete_c);
        }else if(item.getChargeStatus() == 5){
            helper.setText(R.id.tv_status, "延误计费中")
                    .setTextColor(R.id.tv_status, Color.RED);
            helper.setImageResource(R.id.iv_icon, R.mipmap.complete_c);
        }else if(item.getChargeStatus() == 6){
            // Codes 6 and 7 render identically, as a blue 已完成 label with the complete icon.
            helper.setText(R.id.tv_status, "已完成")
                    .setTextColor(R.id.tv_status, Color.BLUE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.complete_c);
        }else if(item.getChargeStatus() ==7 ){
            helper.setText(R.id.tv_status, "已完成")
                    .setTextColor(R.id.tv_status, Color.BLUE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.complete_c);
        }
    }
}
