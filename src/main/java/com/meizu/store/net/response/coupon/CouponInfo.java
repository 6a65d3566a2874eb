/*
 * Describes one coupon as plain fields and turns its validity window into text. getPeriodString
 * loads start and then end into one GregorianCalendar and formats each through getDateString,
 * while toString writes out every field. Nothing checks that start comes before end, that the
 * quotas are positive, or that couponType matches either constant.
 */
package com.meizu.store.net.response.coupon;

import java.util.GregorianCalendar;

public class CouponInfo {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    private String couponKey;
    private String couponName;
    private long couponGroupId;
    private int scope;
    /**
     * getPeriodString reads this as epoch milliseconds by passing it to setTimeInMillis, and reads
     * end the same way.
     */
    private long start;
    private long end;
    private int couponType;
    private int consumptionQuota;
    private int reductionQuota;
    private String appliableDesc;

    public String getCouponKey() {
        return couponKey;
    }

    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getCouponGroupId() {
        return couponGroupId;
    }

    public void setCouponGroupId(long couponGroupId) {
        this.couponGroupId = couponGroupId;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getConsumptionQuota() {
        return consumptionQuota;
    }

    public void setConsumptionQuota(int consumptionQuota) {
        this.consumptionQuota = consumptionQuota;
    }

    public int getReductionQuota() {
        return reductionQuota;
    }

    public void setReductionQuota(int reductionQuota) {
        this.reductionQuota = reductionQuota;
    }

    public String getAppliableDesc() {
        return appliableDesc;
    }

    public void setAppliableDesc(String appliableDesc) {
        this.appliableDesc = appliableDesc;
    }

    /**
     * Builds year.month.day with no zero padding, so day 5 prints as 5, not 05. GregorianCalendar
     * counts MONTH from zero, and the + 1 turns index 0 into month 1. The calendar's own time zone
     * decides which day is shown.
     */
    public String getDateString(GregorianCalendar calendar){
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(GregorianCalendar.YEAR));
        sb.append(".");
        sb.append(calendar.get(GregorianCalendar.MONTH) + 1);
        sb.append(".");
        sb.append(calendar.get(GregorianCalendar.DAY_OF_MONTH));
        return sb.toString();
    }

    /**
     * Reuses a single calendar, set first to start and then to end, and joins the two dates with "
     * - ". The calendar takes the default time zone, so the same millis can print as different
     * days on devices set to different zones. Equal start and end print the same date twice, and 0
     * prints the epoch's day in that zone.
     */
    public String getPeriodString() {
        StringBuilder sb = new StringBuilder();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(start);
        sb.append(getDateString(calendar)).append(" - ");
        calendar.setTimeInMillis(end);
        return sb.append(getDateString(calendar)).toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CouponInfo[key=");
        sb.append(couponKey);
        sb.append(", name=");
        sb.append(couponName);
        sb.append(", groupId=");
        sb.append(couponGroupId);
        sb.append(", scope=");
        sb.append(scope);
        sb.append(", start=");
        sb.append(start);
        sb.append(", end=");
        sb.append(end);
        sb.append(", type=");
        sb.append(couponType);
        // consumptionQuota is printed under the label condition, not under its field name.
        sb.append(", condition=");
        sb.append(consumptionQuota);
        sb.append(", reductionQuota=");
        sb.append(reductionQuota);
        sb.append(", desc=");
        sb.append(appliableDesc);
        sb.append("]");
        return sb.toString();
    }
}
