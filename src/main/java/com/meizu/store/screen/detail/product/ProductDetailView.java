/*
 * Declares what the product detail presenter can ask of its screen. This covers host activity and
 * attachment checks, elapsed time, and setters for the banner, title, prices, discount countdown,
 * spec selection, delivery, stock, promotions, services, coupons and the buy button. It also
 * opens, dismisses and queries the spec, service, center, bottom and coupon popups. It switches
 * between the loading, error, empty and loaded panels. How each of these appears is left to the
 * implementing screen.
 */
package com.meizu.store.screen.detail.product;

import android.app.Activity;
import android.content.Intent;

import com.meizu.store.BaseView;
import com.meizu.store.bean.product.ProductAttrsDetailBean;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.net.response.coupon.CouponInfo;

import java.util.List;

/**
 * 商品详情界面 View
 */

public interface ProductDetailView extends BaseView<ProductDetailPresenter> {

  Activity getHostActivity();

  boolean isAttachedToActivity();

  long getElapsedMillis();

  void showDetailPages(List<ProductAttrsDetailBean> productAttrsDetailBeanList);

  void showBanner(List<String> imageUrls);

  void setTitle(String title);

  void setSubtitle(String subtitle);

  void showPriceError(String errorMessage);

  void showPrice(String originalPrice, String salePrice);

  void showLoading();

  void showLoadError(String errorMessage);

  void showDiscount(String countDownText);

  void setSpecSelection(String selection);

  void setDelivery(String delivery);

  void setStock(String stock);

  void setPromo(String promo);

  void setPurchaseState(boolean soldOut);

  void setBadgeVisible(boolean isVisible);

  void setSpecPopupStatus(boolean errorShown, String errorMsg);

  void setSpecConfigs(List<ProductConfigBean> configs);

  void updateSpec(String imageUrl, String brand, boolean minusEnabled, int quantity, boolean plusEnabled);

  void showSpecPopup();

  boolean isSpecPopupShowing();

  void dismissSpecPopup();

  void showServices(boolean selfMerchant, boolean supportHuaBei, boolean fastArrival);

  void showServicePopup();

  boolean isServicePopupShowing();

  void showStatus(String statusText);

  void showAddToCartButton();

  void showBuyNowButton();

  void showSoldOutState();

  void showUnavailableState();

  void showNotifyState();

  /**
   * Overloaded for an int and a String text; both also take whether the button is enabled.
   */
  void setBuyButton(int txt, boolean enable);

  void setBuyButton(String txt, boolean enable);

  void showCenterPopup();

  void dismissCenterPopup();

  boolean isCenterPopupShowing();

  void showToast(int resId);

  void showBottomPopup();

  void showErrorPanel(CharSequence errorText);

  void showLoadedPanel(CharSequence loadedText);

  void setTagText(String tagText);

  void showEmpty(int icon, String text);

  void hideEmpty();

  void showCoupons(List<CouponInfo> coupons);

  boolean isCouponPopupShowing();

  void showCouponPopup(List<CouponInfo> data);

  void startActivityForResult(Intent intent, int requestCode);
}
