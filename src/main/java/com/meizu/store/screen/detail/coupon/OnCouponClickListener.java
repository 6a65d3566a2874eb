/*
 * Callback for a tap on a coupon row, with its coupon and position.
 */
package com.meizu.store.screen.detail.coupon;

import com.meizu.store.net.response.coupon.CouponInfo;

interface OnCouponClickListener {

    void onCouponClick(CouponItemView itemView, CouponInfo coupon, int position);

}
