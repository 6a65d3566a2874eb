package com.alipay.sdk.j;

/**
 * Stand-in for the Alipay SDK's H5 pay result (the SDK is not served): a() is the URL the page
 * loads once the pay flow ends.
 */
public class a_2 {
    private final String returnUrl;

    public a_2(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String a() {
        return returnUrl;
    }
}
