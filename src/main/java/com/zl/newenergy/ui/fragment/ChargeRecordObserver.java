/*
 * Turns the member's current charge record into ChargeFragment state. It takes the first record
 * and works out how many seconds have passed since charging, or the start-up, began. It stores
 * that count together with the fragment's current tick so the fragment's timer can keep counting
 * from there. It then fills the detail texts and ends with updateChargeState. An empty answer
 * calls resetState instead.
 */
package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of queryChargeRecord (the member's running charge): shows its state, start time, fee,
 * kWh and time to full, and sets the clocks the fragment's timer counts from (starting seconds
 * while it starts, charging seconds once it charges). No running charge resets the fragment,
 * whose listener switches the home screen back.
 */
class ChargeRecordObserver extends BaseObserver<ChargeInfoBean> {
    private final ChargeFragment host;

    ChargeRecordObserver(ChargeFragment host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(ChargeInfoBean answer) {
        // mTvState is null when the fragment's views are gone, so an answer that arrives late
        // changes nothing.
        if (host.mTvState == null) {
            return;
        }
        ChargeInfoBean.DataBeanX.DataBean data = answer.getData() == null ? null : answer.getData().getData();
        List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> rows = data == null ? null : data.getPageList();
        if (rows == null || rows.isEmpty()) {
            host.resetState();
            return;
        }
        // Only the first row is used.
        ChargeInfoBean.DataBeanX.DataBean.PageListBean record = rows.get(0);
        host.chargeRecordId = String.valueOf(record.getId());
        long now = System.currentTimeMillis();
        // Status 0 means the charge is still starting. A charging record that has no start time
        // also falls back to the starting clock, counted from its create time.
        boolean charging = record.getChargeStatus() != 0;
        if (charging && record.getStartTime() != null) {
            // For example, a start 90,500 ms ago gives 90 seconds; a start time later than now
            // gives 0.
            host.accumulatedSeconds = Math.max(0L, (now - record.getStartTime()) / 1000L);
        } else if (record.getCreateTime() != null) {
            host.startingSeconds = Math.max(0L, (now - record.getCreateTime()) / 1000L);
        }
        // The fragment's tick count at this moment is saved, so the ticks that follow can be added
        // to the seconds just worked out.
        host.startTick = host.elapsedSeconds;
        host.isCharging = charging;

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        host.mTvStartTime.setText(String.format("开始时间     %s",
                record.getStartTime() == null ? "--" : format.format(new Date(record.getStartTime()))));
        int fee = record.getChargeBillVO() == null ? 0 : record.getChargeBillVO().getFeeTotal();
        // feeTotal is in hundredths of a yuan: 1234 is shown as 12.34 and 5 as 0.05. A missing
        // bill is shown as 0.00.
        host.mTvFee.setText(String.format("当前费用     %s 元",
                new BigDecimal(fee).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        // The energy is shown with two decimals, rounded half-up.
        host.mTvTmp.setText(String.format("充电度数     %s 度",
                new BigDecimal(record.getPowerCharged()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        host.mTvEndTime.setText(String.format("预计充满时间     %s分钟",
                record.getLeftTime() == null ? "--" : String.valueOf(record.getLeftTime())));
        host.mTvCurrentOrder.setText(String.format("当前订单     %s", record.getId()));
        // A missing battery level is passed as 0.
        host.updateChargeState(record.getBatteryCharged() == null ? 0 : record.getBatteryCharged(), record.getChargeStatus());
    }
}
