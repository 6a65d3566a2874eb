/*
 * Gives every coupon row 10 dp of space on the left and right and 6 dp above and below, converted
 * to pixels once in the constructor. Because both top and bottom apply, neighbouring rows end up
 * 12 dp apart.
 */
package com.meizu.store.screen.detail.coupon;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meizu.store.util.DensityUtil;

public class CouponSpacingDecoration extends RecyclerView.ItemDecoration {

    private int sideSpacing;
    private int topSpacing;

    public CouponSpacingDecoration(Context context) {
        super();

        sideSpacing = DensityUtil.dpToPx(10, context);
        topSpacing = DensityUtil.dpToPx(6, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = sideSpacing;
        outRect.right = sideSpacing;

        outRect.top = topSpacing;
        outRect.bottom = topSpacing;
    }
}
