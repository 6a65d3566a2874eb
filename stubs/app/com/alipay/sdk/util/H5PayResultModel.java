package com.alipay.sdk.util;

/**
 * Stand-in for the Alipay SDK's H5 pay result (a payment service is not rebuilt): getReturnUrl()
 * is the URL the page loads once the pay flow ends.
 */
public class H5PayResultModel {
    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
