/*
 * Maps one spec combination: its images, stock, SKU id, prices, a names string, the buy button
 * string and the package ids that go with it. Being Serializable, it can be put in an Intent or
 * Bundle. Its List fields must then hold serializable lists, which Gson's ArrayList instances are.
 */
package com.meizu.store.net.response.product;

import java.io.Serializable;
import java.util.List;

/**
 * One spec combination of the detail answer, a value of frontJson.cspuMap keyed
 * "configId:itemId;configId:itemId". Prices are in yuan, priceCent in cents.
 */
public class ProductSpuItem implements Serializable {
    private List<String> images;
    private int stock;
    private int skuId;
    /**
     * An int holds cents exactly. For example, 1999.00 is 199900, far below the int limit of
     * 2147483647, while the float price can show rounding.
     */
    private int priceCent;
    private float price;
    private float originPrice;
    private String names;
    private String buyButton;
    /**
     * Reads as null when its key is absent.
     */
    private List<Integer> packageIds;

    public List<String> getImages() {
        return images;
    }

    public int getStock() {
        return stock;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getPriceCent() {
        return priceCent;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public String getNames() {
        return names;
    }

    public String getBuyButton() {
        return buyButton;
    }

    public List<Integer> getPackageIds() {
        return packageIds;
    }
}
