/*
 * Holds one ad result as four plain fields with getters and setters and no checks or derived
 * values, so an unset code or operateType reads as 0 and an unset request or adUrl reads as null.
 */
package com.meizu.store.net.response.ad;

public class AdResponse {
    private String request;
    private int operateType;
    private String adUrl;
    private int code;

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
