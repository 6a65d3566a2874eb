/*
 * Lists the calls the product page makes into its presenter: the detail load, buy, package,
 * quantity, service, address, coupon and popup actions, plus the destroy and stop steps of the
 * lifecycle.
 */
package com.meizu.store.screen.detail.product;

import android.content.Intent;

import com.meizu.store.BasePresenter;
import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.bean.product.ProductDetailBean;

import java.util.Map;

/**
 * Presenter of the product page; start renders the loaded detail.
 */
public interface ProductDetailPresenter extends BasePresenter {

    void onProductDetailLoaded(ProductDetailBean bean);

    /**
     * The button on the page itself passes 0.
     */
    void onBuyClick(int source);

    void onDestroy();

    void onPackageClick();

    void onPackageSelected(String specId, int position);

    void onQuantityDecrease();

    void onQuantityIncrease();

    void onServiceClick();

    void onAddressClick();

    void onAddressSaved(Map<Integer, AddressItemBean> map);

    void onPackageResult(Intent data);

    void onStop();

    void onPaClick(String id);

    void onPaCloseClick();

    void onCouponClick();
}
