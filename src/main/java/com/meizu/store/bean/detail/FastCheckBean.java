/*
 * Has setters only, no getters, so it is filled and then serialized; any id left unset stays 0 and
 * skus stays null.
 */
package com.meizu.store.bean.detail;

import java.util.List;

/**
 * JSON body of the fast-arrival check: the four address level ids and the skus to deliver.
 */
public class FastCheckBean {
    private int provinceId;
    private int cityId;
    private int areaId;
    private int townId;
    /**
     * Order and duplicates are kept as given; nothing here merges the counts of one sku.
     */
    private List<FastArrivalSku> skus;

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public void setSkus(List<FastArrivalSku> skus) {
        this.skus = skus;
    }
}
