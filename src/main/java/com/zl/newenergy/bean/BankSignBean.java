/*
 * Models a bank-signing response in three nested layers: the envelope (code, msg, time) extends
 * BaseBean and returns DataBeanX from getData; DataBeanX implements BaseData with a success flag,
 * messages and error fields plus an inner DataBean; DataBean carries the account record with
 * balances, identity fields and the signing and redirect URLs. Callers written against BaseBean
 * see only getData and getMsg and reach DataBean through DataBeanX.getData on the concrete type.
 * Nothing is computed; each value is whatever setters or response mapping put there.
 */
package com.zl.newenergy.bean;

/**
 * Extends BaseBean without a type argument, so the erased abstract getData returns BaseData and
 * the covariant getData returning DataBeanX satisfies it.
 */
public class BankSignBean extends BaseBean {

    private String code;
    private DataBeanX data;
    private String msg;
    private int time;

    public String getCode() {
        return code;
    }

    /**
     * Implements BaseBean's abstract getMsg; getCode is not part of that contract, so generic
     * handlers only see the message.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle layer implementing BaseData: isFlag and getMessage come from the response, while the
     * interface's paged view is not supplied.
     */
    public static class DataBeanX implements BaseData {

        private DataBean data;
        private String errorCodeEum;
        private String errorMessage;
        private boolean flag;
        private String message;

        /**
         * Returns the account record, null when the response carried none; this is a different
         * method from the envelope's getData, which returns this DataBeanX.
         */
        public DataBean getData() {
            return data;
        }

        public String getErrorCodeEum() {
            return errorCodeEum;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * message is a separate field from errorMessage, and only message is exposed through
         * BaseData.
         */
        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public boolean isFlag() {
            return flag;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setErrorCodeEum(String errorCodeEum) {
            this.errorCodeEum = errorCodeEum;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Always returns null, so BaseData callers that ask for paged info get null here; the
         * signing payload is reachable only through getData.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }

        /**
         * Account record from the signing response; balances are plain ints and id and timestamps
         * are longs, with no conversion applied.
         */
        public static class DataBean {

            private int actBalance;
            private String appId;
            private String appkey;
            private int availableBalance;
            private String businessCode;
            private int ccBankFlag;
            private long createTime;
            private int freezeBalance;
            private int gender;
            private int givenBalance;
            private int groupBalance;
            private int growValue;
            private String headPortrait;
            /**
             * id is a long here, unlike the int ids in the other beans.
             */
            private long id;
            private int integralValue;
            private int olderBalance;
            private int payType;
            private String phone;
            private String redirectUrl;
            private String signingUrl;
            private long updateTime;
            private int wxBalance;

            public int getActBalance() {
                return actBalance;
            }

            public String getAppId() {
                return appId;
            }

            public String getAppkey() {
                return appkey;
            }

            public int getAvailableBalance() {
                return availableBalance;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public int getCcBankFlag() {
                return ccBankFlag;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getFreezeBalance() {
                return freezeBalance;
            }

            public int getGender() {
                return gender;
            }

            public int getGivenBalance() {
                return givenBalance;
            }

            public int getGroupBalance() {
                return groupBalance;
            }

            public int getGrowValue() {
                return growValue;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public long getId() {
                return id;
            }

            public int getIntegralValue() {
                return integralValue;
            }

            public int getOlderBalance() {
                return olderBalance;
            }

            public int getPayType() {
                return payType;
            }

            public String getPhone() {
                return phone;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public String getSigningUrl() {
                return signingUrl;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getWxBalance() {
                return wxBalance;
            }

            public void setActBalance(int actBalance) {
                this.actBalance = actBalance;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAppkey(String appkey) {
                this.appkey = appkey;
            }

            public void setAvailableBalance(int availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public void setCcBankFlag(int ccBankFlag) {
                this.ccBankFlag = ccBankFlag;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFreezeBalance(int freezeBalance) {
                this.freezeBalance = freezeBalance;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGivenBalance(int givenBalance) {
                this.givenBalance = givenBalance;
            }

            public void setGroupBalance(int groupBalance) {
                this.groupBalance = groupBalance;
            }

            public void setGrowValue(int growValue) {
                this.growValue = growValue;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIntegralValue(int integralValue) {
                this.integralValue = integralValue;
            }

            public void setOlderBalance(int olderBalance) {
                this.olderBalance = olderBalance;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public void setSigningUrl(String signingUrl) {
                this.signingUrl = signingUrl;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setWxBalance(int wxBalance) {
                this.wxBalance = wxBalance;
            }
        }
    }
}
