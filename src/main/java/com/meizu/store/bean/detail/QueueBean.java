/*
 * success and errorCode report the outcome; errorMsg is stored but has no getter, so only the code
 * can be read back.
 */
package com.meizu.store.bean.detail;

/**
 * Answer of the panic-buy queue: data is the queue token once one is handed out.
 */
public class QueueBean {
    private String data;
    /**
     * 0 when the answer carried no code.
     */
    private int errorCode;
    private boolean success;
    private String errorMsg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
