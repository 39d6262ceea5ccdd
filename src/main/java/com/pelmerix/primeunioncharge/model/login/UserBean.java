/*
 * Holds a user's profile and account figures: ids and contact strings, long create and update
 * times, three separate double balances, an isNew int flag, a firstRecharge string, and totals for
 * carbon saved and power charged. Each field is set and read through its own plain accessor, with
 * no checks. The class does not implement Serializable, unlike FeePoliciesBean, so as it stands an
 * instance cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.pelmerix.primeunioncharge.model.login;

public class UserBean {
    private int id;
    private String nickName;
    private String wxOpenId;
    private String tel;
    private long createTime;
    private long updateTime;
    /**
     * balance, wxBalance and givenBalance are stored side by side and are never summed here, so
     * any total across them has to be worked out by the caller.
     */
    private double balance;
    private String headPortrait;
    private double wxBalance;
    private double givenBalance;
    private String sex;
    private int isNew;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(String firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    /**
     * These fields are declared after the accessors above, which Java allows; the order of
     * declarations does not change how the class behaves.
     */
    private String firstRecharge;
    private double reduceCarbon;
    /**
     * allPowerCharged is a String while reduceCarbon is a double, so the two totals need different
     * handling when they are shown or compared.
     */
    private String allPowerCharged;

    public double getReduceCarbon() {
        return reduceCarbon;
    }

    public void setReduceCarbon(double reduceCarbon) {
        this.reduceCarbon = reduceCarbon;
    }

    public String getAllPowerCharged() {
        return allPowerCharged;
    }

    public void setAllPowerCharged(String allPowerCharged) {
        this.allPowerCharged = allPowerCharged;
    }



    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getTel() {
        return tel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getBalance() {
        return balance;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public double getWxBalance() {
        return wxBalance;
    }

    public double getGivenBalance() {
        return givenBalance;
    }

    public String getSex() {
        return sex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setWxBalance(double wxBalance) {
        this.wxBalance = wxBalance;
    }

    public void setGivenBalance(double givenBalance) {
        this.givenBalance = givenBalance;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
