/*
 * Describes one selectable prepaid amount: a whole-number money value, held as an int so it has no
 * fractional part, and a flag saying whether that amount is recommended. Both values are set in
 * the constructor and can be changed later through the setters.
 */
package com.zl.newenergy.bean;

/*
预充金额
 */
public class PrefetchBean {
    /**
     * money : 金额
     * recommend : 是否推荐
     */

    private int money;
    private boolean recommend;

    public PrefetchBean(int money, boolean recommend) {
        this.money = money;
        this.recommend = recommend;
    }

    public int getMoney() {
        return money;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public String toString() {
        return "PrefetchBean{" +
                "money=" + money +
                ", recommend=" + recommend +
                '}';
    }
}
