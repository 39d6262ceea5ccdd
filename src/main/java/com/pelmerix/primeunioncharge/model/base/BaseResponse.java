/*
 * Defines the base response type that the other response classes extend, so each of them carries
 * these status, message, money, lock and link fields. Each field is plain storage behind a getter
 * and setter that neither checks nor converts the value. String fields stay null until they are
 * set, while the int and double fields start at 0.
 */
package com.pelmerix.primeunioncharge.model.base;

public class BaseResponse {
    private String wangXinUrl;
    private String address;
    /**
     * Kept as a String while allMoney is a double, so a caller must parse it before doing
     * arithmetic with it.
     */
    private String withdrawCash;
    private String lockId;
    private String msg;
    private String bathRoomQRCode;
    private String invitedCode;

    /**
     * msgAcount, lockFlag and flag are ints, so a value that was never set reads the same as an
     * explicit 0.
     */
    private int msgAcount;
    private int lockFlag;
    private int flag;

    private double allMoney;//总共提现金额

    public int getMsgAcount() {
        return msgAcount;
    }

    public void setMsgAcount(int msgAcount) {
        this.msgAcount = msgAcount;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public String getBathRoomQRCode() {
        return bathRoomQRCode;
    }

    public void setBathRoomQRCode(String bathRoomQRCode) {
        this.bathRoomQRCode = bathRoomQRCode;
    }

    public String getWangXinUrl() {

        return wangXinUrl;
    }

    public void setWangXinUrl(String wangXinUrl) {
        this.wangXinUrl = wangXinUrl;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWithdrawCash() {
        return withdrawCash;
    }

    public void setWithdrawCash(String withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    /**
     * 响应代码
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 返回消息内容
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Accepts any int: no range check is made, and the class gives no meaning to particular codes.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
