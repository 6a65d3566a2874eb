/*
 * Shows a horizontal strip of up to three coupon labels inside a container inflated from
 * product_coupon_list_layout. Callers pass a list to setCoupons, which rebuilds the container from
 * scratch and hides the whole strip when there is nothing to show. The strip itself is clickable,
 * so one listener set on it handles taps anywhere in the row.
 */
package com.meizu.store.screen.detail.couponlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.meizu.store.R;
import com.meizu.store.net.response.coupon.CouponInfo;

import java.util.List;

public class CouponListLayout extends LinearLayout {

    private LinearLayout container;
    public static final int MAX_COUPONS = 3;

    public CouponListLayout(Context context) {
        super(context);
        initView();
    }

    public CouponListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so container is always found before setCoupons can write into
     * it.
     */
    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setDescendantFocusability(LinearLayout.FOCUS_BEFORE_DESCENDANTS);
        inflate(getContext(), R.layout.product_coupon_list_layout, this);
        container = (LinearLayout) findViewById(R.id.coupon_container);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden strip takes no space in the parent layout.
     */
    public void setShown(boolean isShown) {
        if (isShown) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setCoupons(List<CouponInfo> coupons) {
        // Old labels are removed first, so repeated calls replace rather than append, and an empty
        // call leaves the container empty as well as hidden.
        container.removeAllViews();
        if (coupons == null || coupons.size() <= 0) {
            setShown(false);
            return;
        } else {
            setShown(true);
        }
        // Null entries are skipped but still use a slot of the cap: for [null, a, b, c] only a and
        // b are added.
        int couponCount = coupons.size() > MAX_COUPONS ? MAX_COUPONS : coupons.size();
        for (int i = 0; i < couponCount; ++i) {
            CouponInfo coupon = coupons.get(i);
            if (coupon == null) {
                continue;
            }
            CouponItemView view = new CouponItemView(getContext(), coupon);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
