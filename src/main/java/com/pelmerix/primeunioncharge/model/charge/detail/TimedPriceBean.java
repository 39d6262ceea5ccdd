/*
 * One time-of-day price slot: start and end as strings, and power, service and delay prices as
 * ints. It is Serializable so it can travel in an Intent or Bundle extra.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import java.io.Serializable;

/**
 * 分时电价：时段与电费、服务费、超时占位费（单位分）
 */
public class TimedPriceBean implements Serializable {
    /**
     * Start and end are kept as strings.
     */
    private String start;
    private String end;
    private int power;
    private int service;
    private int delay;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getPower() {
        return power;
    }

    public int getService() {
        return service;
    }

    public int getDelay() {
        return delay;
    }
}
