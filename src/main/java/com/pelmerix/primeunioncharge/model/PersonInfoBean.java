/*
 * Holds one user's profile response: the outer class adds a single PerInfo payload and an int
 * named subGroupName to what BaseResponse carries. PerInfo is a flat record of identity, balance
 * and running-total fields with getters and setters and no logic, so nothing here derives one
 * total from another. PerInfo is a non-static inner class, so building one in code needs an
 * enclosing instance, as in info.new PerInfo().
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class PersonInfoBean extends BaseResponse {
    /**
     * Null until setResult is called, so getResult().getId() throws NullPointerException on a bean
     * whose payload was never filled.
     */
    private PerInfo result;
    /**
     * Typed int, so it reads 0 when never set.
     */
    private int subGroupName;

    public int getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(int subGroupName) {
        this.subGroupName = subGroupName;
    }

    public PerInfo getResult() {
        return result;
    }

    public void setResult(PerInfo result) {
        this.result = result;
    }

    public class PerInfo {
        /**
         * Every numeric field in this class except balance is a primitive, so an absent value
         * reads as 0 or 0.0 and can't be told apart from a real zero.
         */
        private double actAcount;//今日减碳

        private int integralValue;//减碳折合积分

        public int getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(int integralValue) {
            this.integralValue = integralValue;
        }

        public double getActAcount() {
            return actAcount;
        }

        public void setActAcount(double actAcount) {
            this.actAcount = actAcount;
        }

        private double reduceCarbon;//累计减碳
        private int id;//用户id
        private String nickName;//用户昵称
        private String wxOpenId;// openId
        private String tel;// 手机号
        /**
         * A time value held as a double: whole numbers stay exact only up to 2^53 (about 9.0e15),
         * and callers that need a long must cast.
         */
        private double createTime;// 创建时间
        /**
         * The only boxed number here. It stays null when unset, and assigning getBalance() to a
         * double then throws NullPointerException.
         */
        private Double balance;//充电卡余额
        private String headPortrait;// 头像地址

        public double getReduceCarbon() {
            return reduceCarbon;
        }

        public void setReduceCarbon(double reduceCarbon) {
            this.reduceCarbon = reduceCarbon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public double getCreateTime() {
            return createTime;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        public Double getBalance() {
            return balance;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public double getWxBalance() {
            return wxBalance;
        }

        public void setWxBalance(double wxBalance) {
            this.wxBalance = wxBalance;
        }

        public double getGivenBalance() {
            return givenBalance;
        }

        public void setGivenBalance(double givenBalance) {
            this.givenBalance = givenBalance;
        }

        /**
         * These fields sit below the accessors that use them; in Java, declaration order inside a
         * class doesn't affect access.
         */
        private double wxBalance;//微信余额
        private double givenBalance;//赠送余额

        private double allMoney;//累计充值

        private double allPowerCharged;//已充电度

        private double allFeeTotal;//累计消费

        /**
         * Held as a String, so test it with "0".equals(sex) rather than ==, since two equal
         * Strings need not be the same object.
         */
        private String sex;//0是男，1是女

        public double getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public double getAllPowerCharged() {
            return allPowerCharged;
        }

        public void setAllPowerCharged(double allPowerCharged) {
            this.allPowerCharged = allPowerCharged;
        }

        public double getAllFeeTotal() {
            return allFeeTotal;
        }

        public void setAllFeeTotal(double allFeeTotal) {
            this.allFeeTotal = allFeeTotal;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
