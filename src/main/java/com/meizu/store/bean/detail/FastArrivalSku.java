/*
 * Fields are set only in the constructor and have no getters; they exist to be serialized.
 */
package com.meizu.store.bean.detail;

/**
 * One sku and its count in the fast-arrival check body.
 */
public class FastArrivalSku {
    private int skuId;
    private int count;

    public FastArrivalSku(int skuId, int count) {
        this.skuId = skuId;
        this.count = count;
    }
}
