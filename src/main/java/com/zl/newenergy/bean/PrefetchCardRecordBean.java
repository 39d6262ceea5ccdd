/*
 * Holds a response about prepaid-card records: a code and message, an int time, and a list of
 * DataBean entries, one per record. No constructor takes values, so every field stays null or 0
 * until a setter fills it. data stays null when it is never set, so callers must check it before
 * iterating.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 *   预充卡记录
 */

public class PrefetchCardRecordBean {

    private String code;
    private String msg;
    private int time;
    /**
     * Null until setData is called, so an empty list and a missing list are different states here.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * One record of card use: balances before and after, the amount consumed, the related charge
     * id, a creation time and two ids. All are filled only through setters.
     */
    public static class DataBean {

        private int afterBalance;
        private int beforeBalance;
        /**
         * chargeId and createTime are long, so they hold values beyond the int range that the
         * other numeric fields are limited to.
         */
        private long chargeId;
        private int consumptionAmount;
        private long createTime;
        private int id;
        private int prepayDetailId;

        public int getAfterBalance() {
            return afterBalance;
        }

        public int getBeforeBalance() {
            return beforeBalance;
        }

        public long getChargeId() {
            return chargeId;
        }

        public int getConsumptionAmount() {
            return consumptionAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getPrepayDetailId() {
            return prepayDetailId;
        }

        public void setAfterBalance(int afterBalance) {
            this.afterBalance = afterBalance;
        }

        public void setBeforeBalance(int beforeBalance) {
            this.beforeBalance = beforeBalance;
        }

        public void setChargeId(long chargeId) {
            this.chargeId = chargeId;
        }

        public void setConsumptionAmount(int consumptionAmount) {
            this.consumptionAmount = consumptionAmount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrepayDetailId(int prepayDetailId) {
            this.prepayDetailId = prepayDetailId;
        }
    }
}
