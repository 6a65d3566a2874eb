/*
 * Maps the category of a product list reply: a name, a column count, two int type codes and the
 * items. The ints read 0, and items null, when their keys are absent.
 */
package com.meizu.store.net.response.productlist;

import java.util.List;

/**
 * The category object of a product list reply.
 */
public class ProductListCategorys {

    private String name;

    private int columnNum;

    private int fType;

    private int imgType;

    private List<ProductListItem> items;

    public String getName() {
        return name;
    }

    public int getColumnNum() {
        return columnNum;
    }

    /**
     * The getter name follows fType literally, with a lower-case f after get.
     */
    public int getfType() {
        return fType;
    }

    public int getImgType() {
        return imgType;
    }

    public List<ProductListItem> getItems() {
        return items;
    }
}
