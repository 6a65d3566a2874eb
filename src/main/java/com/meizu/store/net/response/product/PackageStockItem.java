/*
 * Serializable, like ProductSpuItem, so it can travel in a Bundle. stock and skuId read 0 when
 * missing, and buyButton keeps the raw string from the JSON.
 */
package com.meizu.store.net.response.product;

import java.io.Serializable;

/**
 * Stock of one spec combination with one package, a value of frontJson.packageStockMap keyed
 * "cspuKey+packageId".
 */
public class PackageStockItem implements Serializable {
    private int stock;
    private int skuId;
    private String buyButton;

    public int getStock() {
        return stock;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getBuyButton() {
        return buyButton;
    }
}
