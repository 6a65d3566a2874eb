/*
 * Serializable snapshot of a PackageBean: the scalar fields are copied, and both lists are rebuilt
 * as new ArrayLists that hold the same element objects.
 */
package com.meizu.store.bean.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PackageSerializableBean implements Serializable {

    public int id;

    public String name;
    public float price;
    public float profits;
    public boolean available;
    public String key;
    public List<String> items;
    public List<PackageItemBean> packageItemBeanList;

    public PackageSerializableBean(PackageBean packageBean) {
        id = packageBean.id;
        name = packageBean.name;
        key = packageBean.key;
        profits = packageBean.profits;
        price = packageBean.price;
        available = packageBean.available;

        // A null or empty source list yields an empty list, so neither list is null after
        // construction.
        items = new ArrayList<>();
        if (packageBean.items != null && packageBean.items.size() > 0)
            items.addAll(packageBean.items);

        packageItemBeanList = new ArrayList<>();
        if (packageBean.packageItemBeanList != null && packageBean.packageItemBeanList.size() > 0) {
            // The list is new, but its PackageItemBean entries are shared, so changing an entry's
            // count shows in both beans.
            packageItemBeanList.addAll(packageBean.packageItemBeanList);

        }
    }
}
