/*
 * Mutable model for one recharge amount or package cell. Unlike the response beans, every field
 * has a setter, so screens can fill and edit cells themselves. price, id, type and status are
 * ints; lovebi holds the gift text and quizTime is a string.
 */
package com.pelmerix.primeunioncharge.model;

/**
 * 充值金额 / 套餐格子
 */
public class ServiceModel {
    /**
     * An int, so any fraction of a unit cannot be stored here.
     */
    private int price;
    private int id;
    /** 赠送说明 */
    private String lovebi;
    private int type;
    private int status;
    /** 1 为推荐 */
    private int hottestFlag;
    /**
     * Kept as a string and passed on as given, with no parsing.
     */
    private String quizTime;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLovebi() {
        return lovebi;
    }

    public void setLovebi(String lovebi) {
        this.lovebi = lovebi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHottestFlag() {
        return hottestFlag;
    }

    public void setHottestFlag(int hottestFlag) {
        this.hottestFlag = hottestFlag;
    }

    public String getQuizTime() {
        return quizTime;
    }

    public void setQuizTime(String quizTime) {
        this.quizTime = quizTime;
    }
}
