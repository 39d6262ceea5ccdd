/*
 * Mutable holder for one authority entry: a description, an integer amount and a boxed timestamp,
 * all set by the constructor and replaceable through setters.
 */
package com.zl.newenergy.bean;

public class AuthorityItemBean {
    private String desc; // 描述
    private int money; // 金额
    private Long time; // 时间
    public AuthorityItemBean(String desc, int money, Long time) {
        this.desc = desc;
        this.time = time;
        this.money = money;
    }
    public String getDesc() {
        return desc;
    }
    public int getMoney() {
        return money;
    }
    public Long getTime() {
        return time;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setMoney(int money) {
        this.money = money;
    }
    public void setTime(Long time) {
        this.time = time;
    }
    @Override
    public String toString() {
        // Builds a debug string; money is wrapped in single quotes although it is an int, and a
        // null time prints as "null".
        return "AuthorityItemBean{" +
                "desc='" + desc + '\'' +
                ", money='" + money + '\'' +
                ", time=" + time +
                '}';
    }
}
