/*
 * Supplies one PackageItemFragment per package and hands each its data through an arguments Bundle
 * whose keys PackageItemFragment reads back. Each package's discount is looked up by discountKey,
 * then '+', then the package id. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged destroys and recreates every page; that is how a version change reaches the
 * lists.
 */
package com.meizu.store.screen.packagechoose;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;

import java.util.List;
import java.util.Map;

public class PackagePagerAdapter extends FragmentStatePagerAdapter {
    private ProductSpuItem spuItem;
    private List<PackageSerializableBean> packageList;
    private int buyCount;
    private String title;
    private PackageItemSelectListener selectListener;
    /**
     * PackageFragment passes its sellingPoint value here; it serves only as the discount lookup
     * prefix.
     */
    private final String discountKey;
    private final Map<String, ProductDiscountItem> discountMap;

    public PackagePagerAdapter(FragmentManager fm, Context context, ProductSpuItem spuItem,
                               List<PackageSerializableBean> packageList,
                               String title, int buyCount,
                               PackageItemSelectListener selectListener,
                               String discountKey, Map<String, ProductDiscountItem> discountMap) {
        super(fm);
        this.spuItem = spuItem;
        this.packageList = packageList;
        this.buyCount = buyCount;
        this.title = title;
        this.selectListener = selectListener;
        this.discountKey = discountKey;
        this.discountMap = discountMap;
    }

    @Override
    public Fragment getItem(int position) {
        PackageSerializableBean packageBean;
        packageBean = packageList.get(position);
        ProductDiscountItem discountItem = null;
        // With no map or no entry for the key, discount_item is stored as null; key A and package
        // id 5 look up A+5.
        if (discountMap != null) {
            discountItem = discountMap.get(discountKey + "+" + packageBean.id);
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("pkg_bean_item", packageBean);
        bundle.putSerializable("pkg_spu", spuItem);
        bundle.putInt("buy_count", buyCount);
        bundle.putSerializable("discount_item", discountItem);

        PackageItemFragment fragment = new PackageItemFragment();
        // Set on the instance; unlike the values below, it is not saved in the Bundle.
        fragment.setSelectListener(selectListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title instead of throwing.
        return position < packageList.size() ? packageList.get(position).name : "";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
