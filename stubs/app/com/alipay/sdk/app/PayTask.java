package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for the Alipay SDK's PayTask (a payment service is not rebuilt). It recognises the pay
 * links of the stand-in store server, "http://cashier.pay.example/h5pay?order=...&return_url=...",
 * and answers unpaid.
 */
public class PayTask {
    private static final String PAY_URL = "http://cashier.pay.example/h5pay?";

    public PayTask(Activity activity) {
    }

    /** The order info of a pay URL (its query), or "" for any other URL. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return url != null && url.startsWith(PAY_URL) ? url.substring(PAY_URL.length()) : "";
    }

    /** Returns the order's return URL with the outcome, or "" when the order names none. */
    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        int at = orderInfo.indexOf("return_url=");
        if (at < 0) {
            return new H5PayResultModel("");
        }
        String returnUrl;
        try {
            returnUrl = URLDecoder.decode(orderInfo.substring(at + "return_url=".length()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        int end = orderInfo.indexOf('&');
        String order = orderInfo.startsWith("order=") ? orderInfo.substring(6, end < 0 ? orderInfo.length() : end) : "";
        return new H5PayResultModel(returnUrl + (returnUrl.contains("?") ? "&" : "?") + "order=" + order + "&paid=0");
    }
}
