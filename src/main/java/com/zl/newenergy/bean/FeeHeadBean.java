package com.zl.newenergy.bean;

/**
 * The header row of a site's price table: the column names.
 */
public class FeeHeadBean extends FeeBean {

    public FeeHeadBean(String enForsepDate, String enPrice, String sePrice, String serviceFee, String sumPrice) {
        super(enForsepDate, enPrice, sePrice, serviceFee, sumPrice);
    }
}
