/*
 * One selectable version of a package item: the attribute constructor copies id, name, image color
 * and order, and PackageItemBean then sets the key plus the sku, price, stock and image fields
 * from the matching cell.
 */
package com.meizu.store.bean.product;

import com.meizu.store.net.response.product.PackageItem;

import java.io.Serializable;

public class PackageItemVersion implements Serializable {

    public String key;
    public int id;

    public String name;
    public String imageColor;
    public String order;

    public int skuId;
    public float price;
    public int priceCent;
    public float originPriceCent;
    public float profits;
    public int stock;
    public String images;
    public String names;


    public PackageItemVersion () {

    }

    public PackageItemVersion(PackageItem.PackageItemAttr attr) {
        id = attr.getId();
        name = attr.getName();
        imageColor = attr.getImageColor();
        order = attr.getOrder();
    }
}
