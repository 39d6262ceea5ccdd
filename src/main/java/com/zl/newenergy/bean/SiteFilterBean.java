/*
 * Pairs a text label with a checked flag that starts false; setCheck returns the same object, so
 * it can be chained after the constructor.
 */
package com.zl.newenergy.bean;

public class SiteFilterBean{

    public SiteFilterBean(String text) {
        this.text = text;
    }

    public SiteFilterBean() {
    }

    private String text;
    private boolean check;

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public SiteFilterBean setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public void setText(String text) {
        this.text = text;
    }
}
