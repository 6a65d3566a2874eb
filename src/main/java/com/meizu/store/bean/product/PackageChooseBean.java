/*
 * Serializable holder of package-choice state, made only of public fields and no logic: title, spu
 * key, countdown id, shelf flag, current package id, selected package and package list, buy count,
 * sku list, and string-keyed discount and stock maps.
 */
package com.meizu.store.bean.product;

import com.meizu.store.net.response.product.PackageStockItem;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PackageChooseBean implements Serializable {

    public String mTitle;
    public String mSpuKey;
    public String countDownId;
    public boolean mOnShelf;
    public int mCurPackageId;
    public PackageSerializableBean mSelectPackage;
    public List<PackageSerializableBean> mPkgList;
    public int mBuyCount;
    public List<String> allSkuList;
    public ProductSpuItem mSpuItem;
    public Map<String, ProductDiscountItem> mDiscountCspuMap;
    public Map<String, PackageStockItem> mStockMap;
}
