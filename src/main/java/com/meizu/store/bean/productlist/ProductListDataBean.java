/*
 * Of its five fields, only name and items can be read back; columnNum, fType and imgType have
 * setters alone. items holds response-layer ProductListItem objects, not the ProductListItemBean
 * type the grids bind. So they need converting before a ProductListAdapter can show them.
 */
package com.meizu.store.bean.productlist;

import com.meizu.store.bean.BaseBean;
import com.meizu.store.net.response.productlist.ProductListItem;

import java.util.List;

/**
 * A category's product list as the product list screen gets it.
 */
public class ProductListDataBean extends BaseBean {

    private String name;

    private int columnNum;

    private int fType;

    private int imgType;

    private List<ProductListItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public List<ProductListItem> getItems() {
        return items;
    }

    public void setItems(List<ProductListItem> items) {
        this.items = items;
    }
}
