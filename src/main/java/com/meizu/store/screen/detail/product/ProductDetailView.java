package com.meizu.store.screen.detail.product;

import android.app.Activity;
import android.content.Context;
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

  /**
   * Contract the product detail presenter drives; every method is a display update or a state
   * query.
   */
  boolean isFragmentActive();

  Activity getHostActivity();

  void showMessage(CharSequence text);

  void setLoading(boolean loading);

  void setTitle(CharSequence title);

  boolean isPackageSelected();

  void setTimeText(String timeText);

  void setShelfText(String shelfText);

  void showShare();

  void showStockMessage(boolean multipleInventory, String phoneName);

  void setSubtitle(String subtitle);

  void setPrice(String price);

  void setDiscountText(String text);

  void updateSelection(String configId, String itemId);

  void showDetailPage();

  void showAttrs(List<ProductAttrsDetailBean> attrs);

  void showCoupons(List<CouponInfo> coupons);

  void hidePanel();

  void scrollToTop();

  void showSkuName(String name);

  void showBottomBar();

  void hideBottomBar();

  void setBuyButtonText(String buyButtonText);

  void setBuyCount(int buyCount);

  void setStockText(String stockText);

  void setItemEnabled(int subOne, boolean b);

  void setItemText(int itemId, String s);

  void refreshCart();

  void updateBuyButtons(boolean isNormalBuy, boolean isPanicBuy, boolean isAddToCart);

  void showTimeShelf();

  void showConfigList(List<ProductConfigBean> configItemList);

  void showErrorView();

  void onNetOff();

  boolean isPanicBuying();

  /**
   * The packageId, forceBuy, quantity and showBottomBar values let the result reflect the request
   * that was just made.
   */
  void showAddToCartResult(String text, String packageId, boolean forceBuy, int quantity,
      boolean showBottomBar);

  boolean isCouponVisible();

  Context getViewContext();

  void showImages(List<String> images);

  /**
   * The result returns through the host's activity-result path, tagged with requestCode.
   */
  void startActivityForResult(Intent intent, int requestCode);

  void setSkuEnabled(String configId, boolean enabled);

  void showCouponList(List<CouponInfo> coupons);

  void showEmptyView();

  boolean isEmptyVisible();

  void showError(String message);

  long getTimeMillis();

  void hideProgress();

  void hideLoading();

  /**
   * The text may be null once a discount countdown has finished.
   */
  void setCountDownText(String text);

  void setFavorite(boolean favorited);

  void setBrandText(String name);
}
