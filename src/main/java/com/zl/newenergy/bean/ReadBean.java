/*
 * Holds two int counters, num and msgNum, which are set together in the constructor and can be
 * changed one at a time through the setters.
 */
package com.zl.newenergy.bean;

public class ReadBean {
    public ReadBean(int num, int msgNum) {
        this.num = num;
        this.msgNum = msgNum;
    }

    private int num;
    private int msgNum;

    public int getMsgNum() {
        return msgNum;
    }

    public int getNum() {
        return num;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
