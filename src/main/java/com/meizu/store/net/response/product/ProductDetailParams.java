package com.meizu.store.net.response.product;

/**
 * One row of the parameters page (templateData.specs): a name and its value.
 */
public class ProductDetailParams {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
