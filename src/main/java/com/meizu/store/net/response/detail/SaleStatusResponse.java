/*
 * Maps the answer to a success flag and a nested SaleStatusData holding active and stock status
 * codes plus two long times. data is null when its key is absent. The longs read as 0 when
 * missing.
 */
package com.meizu.store.net.response.detail;

/**
 * Answer of the sale-status query.
 */
public class SaleStatusResponse {
    private boolean success;
    private SaleStatusData data;

    public boolean isSuccess() {
        return success;
    }

    public SaleStatusData getData() {
        return data;
    }

    public static class SaleStatusData {
        private int activeStatus;
        private int stockStatus;
        private long shelveTime;
        private long timestamp;

        public int getActiveStatus() {
            return activeStatus;
        }

        public int getStockStatus() {
            return stockStatus;
        }

        public long getShelveTime() {
            return shelveTime;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
