/*
 * Does not extend AbsResponse and keeps its own code. Missing keys read as false, 0 and null, so a
 * body without them never counts as a successful claim.
 */
package com.meizu.store.net.response.coupon;

/**
 * Answer of a coupon claim. A claim went through when success is true and code is 2000.
 */
public class ReceiveCouponResponse {
    private boolean success;
    private int code;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
