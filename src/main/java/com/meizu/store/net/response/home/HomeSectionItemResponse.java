/*
 * Maps one floor item as read from JSON. It holds the display texts, two price strings, an image
 * link, a label and a sell badge with their colours, and operateType with its request. All fields
 * are read-only; strings stay null and ints 0 when the JSON omits them. Prices are strings, so
 * they are shown as sent rather than formatted.
 */
package com.meizu.store.net.response.home;

/**
 * One item of a floor. Colours are hex without '#'; request is the target of operateType.
 */
public class HomeSectionItemResponse {
    private int id;
    private String title;
    private String subTitle;
    private String price;
    private String originPrice;
    /**
     * Spelled imgurl in lower case, unlike imgUrl elsewhere, because the field name must match the
     * JSON key for reflection-based reading.
     */
    private String imgurl;
    private int operateType;
    private String request;
    private String labelName;
    private String labelColor;
    private String sellTitle;
    private String sellLabel;
    private String sellColor;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getRequest() {
        return request;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getSellTitle() {
        return sellTitle;
    }

    public String getSellLabel() {
        return sellLabel;
    }

    public String getSellColor() {
        return sellColor;
    }
}
