/*
 * Callbacks the coupon presenter uses to report claim outcomes and short messages to the dialog
 * that shows the coupons.
 */
package com.meizu.store.screen.detail.coupon;

import com.meizu.store.BaseView;
import com.meizu.store.net.response.coupon.CouponInfo;

interface CouponView extends BaseView<CouponPresenter> {

    void onReceiveSuccess(CouponInfo coupon, int position);

    void onReceiveFail(CouponInfo coupon, int position, int errorCode, String errorMessage);

    void showMessage(String message);

}
