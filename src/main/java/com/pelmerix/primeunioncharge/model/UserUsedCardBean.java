/*
 * Holds one page of a user's used vouchers: paging fields, a summed amount and the list of voucher
 * records, all filled through setters with no logic. Nothing here computes totalElements or
 * totalValue from the list, so they can disagree with the list's size and contents. Each record is
 * a non-static inner class, so building one needs an enclosing instance, as in bean.new
 * UserUsedVoucherList().
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class UserUsedCardBean extends BaseResponse {
    /**
     * Read through isLast(), the boolean getter form; it is false when unset.
     */
    private boolean last;
    private int totalElements;//记录总数

    /**
     * Held as an int, so it can't carry a fractional amount.
     */
    private int totalValue;//优惠总金额

    private List<UserUsedVoucherList> userUsedVoucherList;//个人已使用代金券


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

    public List<UserUsedVoucherList> getUserUsedVoucherList() {
        return userUsedVoucherList;
    }

    public void setUserUsedVoucherList(List<UserUsedVoucherList> userUsedVoucherList) {
        this.userUsedVoucherList = userUsedVoucherList;
    }

    /**
     * Each instance is one record of userUsedVoucherList. Several fields are declared below their
     * accessors, which Java allows.
     */
    public class UserUsedVoucherList{
        private int id;
        /**
         * cut, cutCondition and actualCut are separate ints; no code here relates them or checks
         * one against another.
         */
        private int cut;//代金券金额

        private String useSite;//使用场地

        public String getUseSite() {
            return useSite;
        }

        public void setUseSite(String useSite) {
            this.useSite = useSite;
        }

        public int getCutCondition() {
            return cutCondition;
        }

        public void setCutCondition(int cutCondition) {
            this.cutCondition = cutCondition;
        }

        private int cutCondition;

        public int getCut() {
            return cut;
        }

        public void setCut(int cut) {
            this.cut = cut;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        private int limitType;

        public int getActualCut() {
            return actualCut;
        }

        public void setActualCut(int actualCut) {
            this.actualCut = actualCut;
        }

        private int actualCut;


        public int getCutId() {
            return cutId;
        }

        public void setCutId(int cutId) {
            this.cutId = cutId;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        private int cutId;
        /**
         * One declaration makes two String fields; limitTime's accessors sit above it.
         */
        private String useTime, limitTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getLimitDayEnd() {
            return limitDayEnd;
        }

        public void setLimitDayEnd(long limitDayEnd) {
            this.limitDayEnd = limitDayEnd;
        }

        /**
         * A long, unlike the String time fields, so it reads 0 rather than null when unset.
         */
        private long limitDayEnd;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private int status;

        public List<String> getLimitSite() {
            return limitSite;
        }

        public void setLimitSite(List<String> limitSite) {
            this.limitSite = limitSite;
        }

        /**
         * Null until set. The getter returns the list object itself, so changes made through it
         * reach this record.
         */
        private List<String> limitSite;



    }
}
