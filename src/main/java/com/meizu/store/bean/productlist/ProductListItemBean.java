/*
 * Holds one product cell for the list and search grids as four strings, each set and read
 * independently. Every field stays null until its setter runs, and a getter returns whatever was
 * last stored. detailRequest holds the link the cell opens.
 */
package com.meizu.store.bean.productlist;

import com.meizu.store.bean.BaseBean;

/**
 * A product cell of the search and product list grids.
 */
public class ProductListItemBean extends BaseBean {

    private String imgUrl;

    private String title;

    private String price;

    private String detailRequest;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDetailRequest() {
        return detailRequest;
    }

    public void setDetailRequest(String detailRequest) {
        this.detailRequest = detailRequest;
    }
}
