/*
 * Maps the answer to a success flag and a nested data object holding a status int, a pay time
 * string and a long arrival date. data is null when the key is absent, so read it only after
 * checking success and null.
 */
package com.meizu.store.net.response.detail;

/**
 * Answer of the fast-arrival check: status 0 none, 1 arrives today, 2 arrives on arrivalDate.
 */
public class FastArrivalResponse {
    private boolean success;
    private FastArrivalData data;

    public boolean isSuccess() {
        return success;
    }

    public FastArrivalData getData() {
        return data;
    }

    public static class FastArrivalData {
        private int fastArrivalStatus;
        /**
         * payTime is kept as the raw string; nothing here parses it.
         */
        private String payTime;
        /**
         * Read as 0 when the key is missing.
         */
        private long arrivalDate;

        public int getFastArrivalStatus() {
            return fastArrivalStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public long getArrivalDate() {
            return arrivalDate;
        }
    }
}
