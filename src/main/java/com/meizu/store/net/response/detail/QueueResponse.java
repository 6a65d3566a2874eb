/*
 * success tells whether data holds a token; on failure, errorCode and errorMsg say why. errorCode
 * is an int, so a missing key reads as 0, which is distinct from 5002.
 */
package com.meizu.store.net.response.detail;

/**
 * Answer of the panic-buy queue: data is the queue token; errorCode 5002 means off shelf.
 */
public class QueueResponse {
    private boolean success;
    private int errorCode;
    private String errorMsg;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getData() {
        return data;
    }
}
