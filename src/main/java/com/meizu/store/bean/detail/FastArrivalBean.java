/*
 * Carries a fast-arrival status, a pay time string and an arrival date held as a long, all through
 * plain getters and setters.
 */
package com.meizu.store.bean.detail;

public class FastArrivalBean {
    public static final int NOT_SUPPORT = 0;
    public static final int ARRIVE_TODAY = 1;
    public static final int ARRIVE_TOMORROW = 2;
    /**
     * Compare against the three constants above; an unset field stays 0, which equals NOT_SUPPORT.
     */
    private int fastArrivalStatus;
    private String payTime;
    private long arrivalDate;

    public FastArrivalBean() {
    }

    public int getFastArrivalStatus() {
        return fastArrivalStatus;
    }

    public void setFastArrivalStatus(int fastArrivalStatus) {
        this.fastArrivalStatus = fastArrivalStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
}
