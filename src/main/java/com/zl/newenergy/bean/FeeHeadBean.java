package com.zl.newenergy.bean;

/**
 * The header row of a site's price table: the column names.
 */
public class FeeHeadBean {
    private final String enForsepDate;
    private final String enPrice;
    private final String sePrice;
    private final String serviceFee;
    private final String sumPrice;

    public FeeHeadBean(String enForsepDate, String enPrice, String sePrice, String serviceFee, String sumPrice) {
        this.enForsepDate = enForsepDate;
        this.enPrice = enPrice;
        this.sePrice = sePrice;
        this.serviceFee = serviceFee;
        this.sumPrice = sumPrice;
    }

    public String getEnForsepDate() {
        return enForsepDate;
    }

    public String getEnPrice() {
        return enPrice;
    }

    public String getSePrice() {
        return sePrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSumPrice() {
        return sumPrice;
    }
}
