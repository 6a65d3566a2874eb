/*
 * Converts one home section item response into a display model. It copies titles, prices, the
 * image URL and the sale and label text, and builds an OperateAction that carries the item's
 * operate type, request path, position, session id and title. It also turns the optional hex color
 * strings into Android color ints. The position string comes from HomeSectionBean, which numbers
 * items within their floor.
 */
package com.meizu.store.bean.home;

import android.graphics.Color;

import com.meizu.store.bean.BaseBean;
import com.meizu.store.net.response.home.HomeSectionItemResponse;

public class HomeSectionItemBean extends BaseBean {

    private int id;

    /**
     * Built fresh for each item in the constructor, so items never share an action object.
     */
    private OperateAction operateAction;

    private String title;

    private String titleSub;

    private String priceOriginal;

    private String priceCurrent;

    private String productImageUrl;

    /**
     * The constructor never fills this; it changes only through setLableImageUrl.
     */
    private String lableImageUrl;

    private String labelStr;

    private String sellTitle;

    private String sellLabel;

    /**
     * The same pos string that is given to the operate action, held here as well.
     */
    private String position;

    /**
     * Android color int parsed from the response; stays 0, which is fully transparent, when the
     * response gives no sell color.
     */
    private int sellColor;

    private int labelColor;

    public HomeSectionItemBean(HomeSectionItemResponse itemResponse,String pos,String sessionId){
        // Explicitly set to 0, the same value the field has by default, so a missing label color
        // reads as transparent.
        labelColor = 0;
        id = itemResponse.getId();
        title = itemResponse.getTitle();
        titleSub = itemResponse.getSubTitle();
        priceCurrent = itemResponse.getPrice();
        priceOriginal = itemResponse.getOriginPrice();
        productImageUrl = itemResponse.getImgurl();
        operateAction = new OperateAction();
        operateAction.setType(itemResponse.getOperateType());
        // The item's request value becomes the action's URL path and its title becomes the page
        // title, mirroring how HomeSectionBean fills the section's more action.
        operateAction.setUrlPath(itemResponse.getRequest());
        operateAction.setPosition(pos);
        operateAction.setAction(sessionId);
        operateAction.setPageTitle(itemResponse.getTitle());
        labelStr = itemResponse.getLabelName();
        sellTitle = itemResponse.getSellTitle();
        sellLabel = itemResponse.getSellLabel();
        position = pos;

        // The response value is hex without a leading '#', e.g. "FF5000" becomes "#FF5000";
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a malformed
        // value makes construction fail.
        if(null!=itemResponse.getSellColor()){
            sellColor = Color.parseColor("#"+itemResponse.getSellColor());
        }
        if(null!=itemResponse.getLabelColor()){
            labelColor = Color.parseColor("#"+itemResponse.getLabelColor());
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public OperateAction getOperateAction() {
        return operateAction;
    }

    public void setOperateAction(OperateAction operateAction) {
        this.operateAction = operateAction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }

    public String getPriceOriginal() {
        return priceOriginal;
    }

    public void setPriceOriginal(String priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public String getPriceCurrent() {
        return priceCurrent;
    }

    public void setPriceCurrent(String priceCurrent) {
        this.priceCurrent = priceCurrent;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getLableImageUrl() {
        return lableImageUrl;
    }

    public void setLableImageUrl(String lableImageUrl) {
        this.lableImageUrl = lableImageUrl;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public String getSellTitle() {
        return sellTitle;
    }

    public void setSellTitle(String sellTitle) {
        this.sellTitle = sellTitle;
    }

    public int getSellColor() {
        return sellColor;
    }

    public void setSellColor(int sellColor) {
        this.sellColor = sellColor;
    }

    public String getSellLabel() {
        return sellLabel;
    }

    public void setSellLabel(String sellLabel) {
        this.sellLabel = sellLabel;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
