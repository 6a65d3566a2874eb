/*
 * Holds the template half of a product detail: flags, ids, text, price and limits, plus lists of
 * specs, sales attributes, packages, FAQs and detail strings, and a TemplateProductPicList of
 * preview pictures. Every member is a plain getter or setter with no validation or copying. Unset
 * booleans read false, unset numbers read 0, and unset strings, lists and the picture holder read
 * null. Some values repeat fields of ProductFrontJson under the same names but are stored
 * separately.
 */
package com.meizu.store.net.response.product;

import java.util.List;

public class ProductTemplateData {
    /**
     * Primitive booleans default to false when absent, so a missing enabled or onShelf flag looks
     * the same as an explicit false.
     */
    private boolean selfMerchant;
    private boolean enabled;
    private boolean onShelf;
    private boolean supportHuaBei;
    private long timestamp;
    private int activeStatus;
    private int itemId;
    private String recommend;
    private String shelveTime;
    /**
     * This is a String, unlike the int shelveMethod in ProductFrontJson; shelveTime and salesTime
     * are also kept as text and not parsed.
     */
    private String shelveMethod;
    /**
     * detail and wirelessDetail are two independent string lists, and nothing ties their lengths
     * or contents together.
     */
    private List<String> detail;
    private List<String> wirelessDetail;
    private List<ProductDetailParams> specs;
    private String title;
    private String subTitle;
    private String salesTime;
    /**
     * The price is text, not a number, so any arithmetic or comparison needs the caller to parse
     * it. ProductDiscountItem, by contrast, holds its price as a Float and as a Long in cents.
     */
    private String price;
    /**
     * An int with no bound check; a missing value reads 0, and this class gives 0 no special
     * meaning.
     */
    private int buyLimit;
    private String supplier;
    private String afterSalesService;
    /**
     * An int with no constants defined here, so its values get their meaning outside this class.
     */
    private int classType;
    private List<TemplateProductConfigResponse> salesAttrs;
    private List<TemplateProductPackage> packages;
    /**
     * A single holder of large and thumb lists rather than a list itself, so it may be null even
     * while the other lists are set.
     */
    private TemplateProductPicList previewPics;
    private List<ProductDetailQA> faqs;

    public boolean isSelfMerchant() {
        return selfMerchant;
    }

    public void setSelfMerchant(boolean selfMerchant) {
        this.selfMerchant = selfMerchant;
    }

    public boolean isSupportHuaBei() {
        return supportHuaBei;
    }

    public void setSupportHuaBei(boolean supportHuaBei) {
        this.supportHuaBei = supportHuaBei;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getShelveMethod() {
        return shelveMethod;
    }

    public void setShelveMethod(String shelveMethod) {
        this.shelveMethod = shelveMethod;
    }

    public String getShelveTime() {
        return shelveTime;
    }

    public void setShelveTime(String shelveTime) {
        this.shelveTime = shelveTime;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public List<String> getWirelessDetail() {
        return wirelessDetail;
    }

    public void setWirelessDetail(List<String> wirelessDetail) {
        this.wirelessDetail = wirelessDetail;
    }

    public List<ProductDetailQA> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<ProductDetailQA> faqs) {
        this.faqs = faqs;
    }

    public List<ProductDetailParams> getSpecs() {
        return specs;
    }

    public void setSpecs(List<ProductDetailParams> specs) {
        this.specs = specs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getAfterSalesService() {
        return afterSalesService;
    }

    public void setAfterSalesService(String afterSalesService) {
        this.afterSalesService = afterSalesService;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public List<TemplateProductConfigResponse> getSalesAttrs() {
        return salesAttrs;
    }

    public void setSalesAttrs(List<TemplateProductConfigResponse> salesAttrs) {
        this.salesAttrs = salesAttrs;
    }

    public List<TemplateProductPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<TemplateProductPackage> packages) {
        this.packages = packages;
    }

    public TemplateProductPicList getPreviewPics() {
        return previewPics;
    }

    public void setPreviewPics(TemplateProductPicList previewPics) {
        this.previewPics = previewPics;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public String getSalesTime() {
        return salesTime;
    }

    public void setSalesTime(String salesTime) {
        this.salesTime = salesTime;
    }
}
