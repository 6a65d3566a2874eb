/*
 * Holds the front-end half of a product detail: a SKU list, string-keyed maps of SKU items,
 * packages, package stock and package items, and an optional ProductDiscount. Every member is a
 * plain accessor with no copying, defaults or cross-checks, so a map left unset is null rather
 * than empty and callers must test for that. recommend, shelveTime and activeStatus also exist in
 * ProductTemplateData as separate fields, and nothing here keeps the two copies in step.
 */
package com.meizu.store.net.response.product;

import java.util.List;
import java.util.Map;

public class ProductFrontJson {
    private List<String> allSkuList;
    /**
     * The values here are ProductSpuItem, while ProductDiscount has a map with the same name whose
     * values are ProductDiscountItem.
     */
    private Map<String, ProductSpuItem> cspuMap;
    private String recommend;
    private String shelveTime;
    /**
     * This is an int, whereas ProductTemplateData stores its shelveMethod as a String, so the two
     * cannot be compared directly.
     */
    private int shelveMethod;
    private int type;
    private int activeStatus;
    private Map<String, String> skuHashMap;
    private Map<String, PackageResponse> packageMap;
    private Map<String, PackageStockItem> packageStockMap;
    private Map<String, PackageItem> packageItems;
    /**
     * A primitive boolean, so it reads false when absent; its getter is named
     * isSupportFastArrival.
     */
    private boolean supportFastArrival;
    private ProductDiscount discount;

    public boolean isSupportFastArrival() {
        return supportFastArrival;
    }

    public Map<String, ProductSpuItem> getCspuMap() {
        return cspuMap;
    }

    public void setCspuMap(Map<String, ProductSpuItem> cspuMap) {
        this.cspuMap = cspuMap;
    }

    public void setSupportFastArrival(boolean supportFastArrival) {
        this.supportFastArrival = supportFastArrival;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, String> getSkuHashMap() {
        return skuHashMap;
    }

    public void setSkuHashMap(Map<String, String> skuHashMap) {
        this.skuHashMap = skuHashMap;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getShelveMethod() {
        return shelveMethod;
    }

    public void setShelveMethod(int shelveMethod) {
        this.shelveMethod = shelveMethod;
    }

    public String getShelveTime() {
        return shelveTime;
    }

    public void setShelveTime(String shelveTime) {
        this.shelveTime = shelveTime;
    }

    public Map<String, PackageResponse> getPackageMap() {
        return packageMap;
    }

    public void setPackageMap(Map<String, PackageResponse> packageMap) {
        this.packageMap = packageMap;
    }

    public Map<String, PackageStockItem> getPackageStockMap() {
        return packageStockMap;
    }

    public void setPackageStockMap(Map<String, PackageStockItem> packageStockMap) {
        this.packageStockMap = packageStockMap;
    }

    public List<String> getAllSkuList() {
        return allSkuList;
    }

    public void setAllSkuList(List<String> allSkuList) {
        this.allSkuList = allSkuList;
    }

    public Map<String, PackageItem> getPackageItems() {
        return packageItems;
    }

    public void setPackageItems(Map<String, PackageItem> packageItems) {
        this.packageItems = packageItems;
    }

    public ProductDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(ProductDiscount discount) {
        this.discount = discount;
    }
}
