/*
 * Package option built from a PackageResponse; id and name fill the fields inherited from
 * ProductConfigItemBean, while price, profits, availability and item names are its own, and the
 * key comes from the caller.
 */
package com.meizu.store.bean.product;

import com.meizu.store.net.response.product.PackageResponse;

import java.util.ArrayList;
import java.util.List;

public class PackageBean extends ProductConfigItemBean{

    public float price;
    public float profits;
    public boolean available;
    public String key;
    public List<String> items;
    public List<PackageItemBean> packageItemBeanList;

    public PackageBean() {
        super();
    }
    public PackageBean(String k,PackageResponse response) {
        key = k;
        id=response.getId();
        name = response.getName();
        price = response.getPrice();
        profits = response.getProfits();
        available = response.isAvailable();
        items = response.getItems();
        // Starts empty; this constructor adds no entries.
        packageItemBeanList = new ArrayList<PackageItemBean>();
    }

}
