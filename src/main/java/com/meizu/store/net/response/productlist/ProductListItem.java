/*
 * Holds one read-only product from JSON. Its names differ from ProductListItemBean: imgurl versus
 * imgUrl, and request versus detailRequest.
 */
package com.meizu.store.net.response.productlist;

/**
 * One product of a product list or search reply; request is its detail URL.
 */
public class ProductListItem {

    private String imgurl;

    private String title;

    private String price;

    private String request;

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getRequest() {
        return request;
    }
}
