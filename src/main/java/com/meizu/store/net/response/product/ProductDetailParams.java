/*
 * Both strings are null when their keys are absent.
 */
package com.meizu.store.net.response.product;

/**
 * One row of the parameters page (templateData.specs): a parameter and its value.
 */
public class ProductDetailParams {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
