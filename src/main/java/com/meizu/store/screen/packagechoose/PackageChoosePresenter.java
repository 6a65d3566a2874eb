/*
 * Drives a package-choice screen whose state lives in the shared PackageChooseBean: the chosen
 * package, and the version chosen for each item in every package. start must run first, because it
 * fills in missing item versions and picks the starting package before updatePrice reads them.
 * After that, page swipes and version picks update the bean and call updatePrice, which recomputes
 * the total, the original price and the buy button. onConfirm returns the chosen package to the
 * calling activity as a result extra and finishes it.
 */
package com.meizu.store.screen.packagechoose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meizu.store.R;
import com.meizu.store.bean.product.PackageChooseBean;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.net.response.product.PackageStockItem;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.screen.detail.product.DiscountCountDownTimer;
import com.meizu.store.util.NumberUtil;

public class PackageChoosePresenter implements PackagePresenter {

    /**
     * Only tested for null. When it is set, a discount price for the current package may replace
     * the product price.
     */
    private DiscountCountDownTimer countDownProduct;
    private PackageView view;
    private PackageChooseBean chooseBean;

    public PackageChoosePresenter(PackageView view, PackageChooseBean chooseBean) {
        this.countDownProduct = null;
        this.view = view;
        this.chooseBean = chooseBean;
        // Without a countDownId the timer stays null, so updatePrice ignores mDiscountCspuMap
        // entirely.
        if (!TextUtils.isEmpty(chooseBean.countDownId)){
            this.countDownProduct = DiscountCountDownTimer.get(chooseBean.countDownId);
        }
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // If no package id matches mCurPackageId, the first package is shown and selected.
        int curPackageIndex = 0;
        // mPkgList must not be empty, and every item's versionList must not be empty either, or
        // the get(0) calls throw.
        chooseBean.mSelectPackage = chooseBean.mPkgList.get(0);
        for (PackageSerializableBean pkg : chooseBean.mPkgList) {
            for (PackageItemBean item : pkg.packageItemBeanList) {
                // An item whose recommended version matches none starts on its first version.
                if (item.selectedVersion == null) {
                    item.selectedVersion = item.versionList.get(0);
                }
            }
        }
        for (int i = 0; i < chooseBean.mPkgList.size(); i++) {
            if (chooseBean.mPkgList.get(i).id == chooseBean.mCurPackageId) {
                chooseBean.mSelectPackage = chooseBean.mPkgList.get(i);
                curPackageIndex = i;
                break;
            }
        }
        view.showPackages(chooseBean.mSpuItem, chooseBean.mPkgList, chooseBean.mBuyCount,
                chooseBean.mTitle, curPackageIndex, chooseBean.mSpuKey, chooseBean.mDiscountCspuMap);
        updatePrice();
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen package, with the versions picked for its items, from the
        // "pkg_bean_item" extra.
        bundle.putSerializable("pkg_bean_item", chooseBean.mSelectPackage);
        intent.putExtras(bundle);
        view.currentActivity().setResult(Activity.RESULT_OK, intent);
        view.currentActivity().finish();
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes mPkgList in the same order that start passed to showPackages.
        chooseBean.mSelectPackage = chooseBean.mPkgList.get(position);
        updatePrice();
    }

    @Override
    public void onBack() {
        view.closePage();
    }

    @Override
    public void onItemSelected(PackageItemBean item) {
        for (PackageItemBean packageItem : chooseBean.mSelectPackage.packageItemBeanList) {
            // Items are matched by name rather than by identity, so with duplicate names each
            // match opens its own popup.
            if (packageItem.name.equals(item.name)){
                view.showVersionPopup(packageItem);
            }
        }
    }

    @Override
    public void onVersionSelected(PackageItemBean item, PackageItemVersion version) {
        // The version is stored on the shared bean's item, so it is kept when the user swipes away
        // and back.
        for (PackageItemBean packageItem : chooseBean.mSelectPackage.packageItemBeanList) {
            if (packageItem.name.equals(item.name)){
                packageItem.selectedVersion = version;
            }
        }
        updatePrice();
    }

    private void updatePrice() {
        Context context = view.getContext();

        // The key ties the product to the package, e.g. mSpuKey "A" and package id 5 give "A+5".
        // It is used for the discount, stock and allSkuList lookups below.
        String curKey = chooseBean.mSpuKey + "+" + chooseBean.mSelectPackage.id;

        int productPriceCent = chooseBean.mSpuItem.getPriceCent();
        // The origin price is converted to cents, rounded to the nearest cent, e.g. 19.99 becomes
        // 1999.
        int productOriginPrice = (int) Math.round(chooseBean.mSpuItem.getOriginPrice() * 100);

        // Sums the selected versions' cent prices over all items. A null item list adds zero.
        float packageTotalPriceCent = 0;
        float packageTotalOriginPriceCent = 0;

        if (chooseBean.mSelectPackage.packageItemBeanList != null) {
            for (PackageItemBean item : chooseBean.mSelectPackage.packageItemBeanList) {
                packageTotalPriceCent += item.selectedVersion.priceCent;
                packageTotalOriginPriceCent += item.selectedVersion.originPriceCent;
            }
        }

        // For example, an origin price of 1999 plus package origins of 500.0 gives 2499; the cast
        // drops any fraction.
        int totalOriginCent = (int) (productOriginPrice + packageTotalOriginPriceCent);

        long basePriceCent = productPriceCent;
        // A discount replaces only the product's own price, and only when a timer exists, the map
        // is non-empty and the entry for curKey has a price. Package item prices are added either
        // way.
        if (countDownProduct != null && chooseBean.mDiscountCspuMap != null && chooseBean.mDiscountCspuMap.size() > 0) {
            ProductDiscountItem discountItem = chooseBean.mDiscountCspuMap.get(curKey);
            if (discountItem != null && discountItem.getPriceCent() != null) {
                basePriceCent = discountItem.getPriceCent();
            }
        }

        long totalPriceCent = (long) (basePriceCent + packageTotalPriceCent);

        // Cents are turned into yuan and multiplied by the buy count, e.g. 11400 cents with
        // mBuyCount 2 gives 114.0 × 2 = 228.0 before formatting.
        String totalPrice = context.getString(R.string.rmb) + NumberUtil.formatFloat(totalPriceCent * 1.f / 100 * chooseBean.mBuyCount);
        String totalOriginPrice =  context.getString(R.string.rmb) + NumberUtil.formatFloat(totalOriginCent * 1.f / 100 * chooseBean.mBuyCount);

        view.setTitle(totalPrice);
        view.setSubtitle(totalOriginPrice);

        PackageStockItem stockItem = chooseBean.mStockMap.get(curKey);

        // With no stock entry for the key, the button shows the no-target text and is disabled.
        if (stockItem == null) {
            view.setActionButton(context.getString(R.string.package_stock_no_target), false);
        } else {
            // Buying is enabled only when stock is positive, the product is on shelf and the key
            // is listed in allSkuList. Otherwise the server-provided button text is shown,
            // disabled.
            if (stockItem.getStock() > 0 && chooseBean.mOnShelf && chooseBean.allSkuList.contains(curKey)) {
                view.setActionButton(context.getString(R.string.package_stock_buy), true);
            } else {
                view.setActionButton(stockItem.getBuyButton(), false);
            }
        }
    }

}
