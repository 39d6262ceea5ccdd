/*
 * Carries a voucher list plus summary values on top of BaseResponse: a last flag, totalElements,
 * totalValue and the entries themselves as UserVoucherList objects. The summary values are stored
 * beside the list, not computed from it. A response holding 10 entries in userVoucherList may
 * still report totalElements 25. Each entry is a plain holder of amount, cut and limit fields,
 * with getters and setters only.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class DiscountCardBean extends BaseResponse{

    /**
     * Stored exactly as given. This class never derives it from the list's size or from
     * totalElements.
     */
    private boolean last;
    private int totalElements;
    /**
     * An int that is set directly, not a sum of the entries' amount fields. Nothing here adds them
     * up.
     */
    private int totalValue;
    /**
     * Null until set, so callers iterating it need a null check.
     */
    private List<UserVoucherList> userVoucherList;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public List<UserVoucherList> getUserVoucherList() {
        return userVoucherList;
    }

    public void setUserVoucherList(List<UserVoucherList> userVoucherList) {
        this.userVoucherList = userVoucherList;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing DiscountCardBean.
     * Creating one directly needs outer.new UserVoucherList().
     */
    public class UserVoucherList{

        /**
         * amount, cut and cutCondition are ints with no relation enforced between them here.
         * Nothing compares cut with cutCondition or with amount.
         */
        private int amount;
        private String limitTime;
        private int rechargeAccount;
        /**
         * Null until set. A null list and an empty list are different states, and callers must
         * handle both.
         */
        private List<String> limitSite;
        private int cutCondition;
        private int cut;
        private int cutId;
        /**
         * A double, unlike the long limitDayEnd and the String limitTime, so these three
         * time-named fields each need different handling. A double holds whole numbers exactly
         * only up to 2^53.
         */
        private double rechargeTime;
        private int id;
        private int limitType;
        private long limitDayEnd;
        /**
         * status and limitType are raw ints. No constants or checks here restrict their values.
         */
        private int status;



        public List<String> getLimitSite() {
            return limitSite;
        }

        public void setLimitSite(List<String> limitSite) {
            this.limitSite = limitSite;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getRechargeAccount() {
            return rechargeAccount;
        }

        public void setRechargeAccount(int rechargeAccount) {
            this.rechargeAccount = rechargeAccount;
        }

        public int getCutCondition() {
            return cutCondition;
        }

        public void setCutCondition(int cutCondition) {
            this.cutCondition = cutCondition;
        }

        public int getCut() {
            return cut;
        }

        public void setCut(int cut) {
            this.cut = cut;
        }

        public int getCutId() {
            return cutId;
        }

        public void setCutId(int cutId) {
            this.cutId = cutId;
        }

        public double getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(double rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public long getLimitDayEnd() {
            return limitDayEnd;
        }

        public void setLimitDayEnd(long limitDayEnd) {
            this.limitDayEnd = limitDayEnd;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
