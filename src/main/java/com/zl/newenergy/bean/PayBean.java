/*
 * Pairs a numeric id with a text label for one payment channel. The id field has package
 * visibility, so classes in this package can read and write it without the accessors.
 */
package com.zl.newenergy.bean;

/*
充值途径
 */
public class PayBean {

    int id;
    private String payType;

    public PayBean(int id, String payType) {
        this.id = id;
        this.payType = payType;
    }

    public int getId() {
        return id;
    }

    public String getPayType() {
        return payType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    @Override
    public String toString() {
        return "PayBean{" +
                "id=" + id +
                ", payType='" + payType + '\'' +
                '}';
    }

}
