/*
 * Pairs the ProductFrontJson and ProductTemplateData of one product. ProductRootResponse reaches
 * it through itemPushBo, and either half stays null when it was never set.
 */
package com.meizu.store.net.response.product;

public class ProductDetailResponse {
    private ProductFrontJson frontJson;
    private ProductTemplateData templateData;

    public ProductFrontJson getFrontJson() {
        return frontJson;
    }

    public void setFrontJson(ProductFrontJson frontJson) {
        this.frontJson = frontJson;
    }

    public ProductTemplateData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(ProductTemplateData templateData) {
        this.templateData = templateData;
    }
}
