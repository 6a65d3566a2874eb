/*
 * Renders one coupon as a white-text label whose background depends on the coupon type and whose
 * text formats the coupon's consumption and reduction quotas into a string resource. All styling
 * and binding happen once in the constructor, so each view shows a single coupon for its whole
 * life.
 */
package com.meizu.store.screen.detail.couponlist;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.net.response.coupon.CouponInfo;

public class CouponItemView extends TextView {

    private final CouponInfo coupon;

    public CouponItemView(@NonNull Context context, @NonNull CouponInfo coupon) {
        super(context);
        this.coupon = coupon;
        bindCoupon();
    }

    private void bindCoupon() {
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.product_coupon_item_text_size));
        // Padding is in raw pixels, not density-independent units.
        setPadding(10, 5, 10, 5);
        // Type 1 gets coupon_g; every other value, including unknown ones, falls back to coupon_x.
        if (1 == coupon.getCouponType()) {
            setBackgroundResource(R.drawable.coupon_g);
        } else {
            setBackgroundResource(R.drawable.coupon_x);
        }
        setGravity(Gravity.CENTER);
        setText(String.format(getResources().getString(R.string.buy_limit_coupon_limit),
                coupon.getConsumptionQuota(),
                coupon.getReductionQuota()));
    }
}
