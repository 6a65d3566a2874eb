/*
 * Contract for the coupon dialog's presenter: claim the coupon at a list position, and detach when
 * the dialog closes.
 */
package com.meizu.store.screen.detail.coupon;

import com.meizu.store.BasePresenter;
import com.meizu.store.net.response.coupon.CouponInfo;

interface CouponPresenter extends BasePresenter {

    void receiveCoupon(CouponItemView itemView, CouponInfo coupon, int position);

    /**
     * 移除所有异步请求和View的引用
     */
    void detach();

}
