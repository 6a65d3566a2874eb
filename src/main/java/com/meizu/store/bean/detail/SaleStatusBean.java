/*
 * shelveTime and timestamp can be set but not read back here; only the two status codes have
 * getters.
 */
package com.meizu.store.bean.detail;

/**
 * Sale status of the selected sku: activeStatus 1 on shelf, 2 timed shelf, 3 off shelf;
 * stockStatus 1 enough, 2 limited, 3 empty.
 */
public class SaleStatusBean {
    /**
     * 0, the int default, is none of the listed values and means the field was never set; the same
     * holds for stockStatus.
     */
    private int activeStatus;
    private int stockStatus;
    private long shelveTime;
    private long timestamp;

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setShelveTime(long shelveTime) {
        this.shelveTime = shelveTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
