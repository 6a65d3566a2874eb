/*
 * Builds one package item's versions from a PackageItem, with count starting at DEFAULT_COUNT. For
 * each sale attribute key and each attribute under it, a PackageItemVersion is filled from the
 * cell with the matching key and marked selected when it matches recommend.
 */
package com.meizu.store.bean.product;

import com.meizu.store.util.LogUtil;
import com.meizu.store.net.response.product.PackageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageItemBean implements Serializable {

    public static final int DEFAULT_COUNT = 1;

    public String name;
    public String imgUrl;
    public String recommend;

    public int count;

    public List<PackageItemVersion> versionList;
    public PackageItemVersion selectedVersion;

    public PackageItemBean() {

    }

    public PackageItemBean(PackageItem packageItem) {
        name = packageItem.getName();
        imgUrl = packageItem.getImgUrl();
        recommend = packageItem.getRecommend();
        count = DEFAULT_COUNT;

        versionList = new ArrayList<PackageItemVersion>();
        for (String key : packageItem.getSaleAttrs().keySet()) {
            for (PackageItem.PackageItemAttr attr : packageItem
                    .getSaleAttrs().get(key)) {
                PackageItemVersion v = new PackageItemVersion(attr);
                v.key = key;

                // The cell key joins the attribute key and id, e.g. key "color" and id 5 give
                // "color:5"; the cell must exist, because its fields are read without a null
                // check.
                String ck = v.key + ":" + v.id;
                LogUtil.info("cell key:" + ck);
                PackageItem.PackageItemCell cell = packageItem.getCells().get(
                        ck);

                v.skuId = cell.getSkuId();
                v.price = cell.getPrice();
                v.priceCent = cell.getPriceCent();
                v.originPriceCent = cell.getOriginPriceCent();
                v.profits = cell.getProfits();
                v.stock = cell.getStock();
                v.images = cell.getImages();
                String names = cell.getNames();
                v.names = names;

                String vs = v.key + ":" + v.id;
                // recommend must be non-null because equals is called on it; when no version
                // matches, selectedVersion stays null, and when several match, the last one wins.
                if (recommend.equals(vs))
                    selectedVersion = v;

                versionList.add(v);
            }
        }
    }

}
