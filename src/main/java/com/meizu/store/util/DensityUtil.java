/*
 * Converts dp to pixels, rounded to the nearest pixel.
 */
package com.meizu.store.util;

import android.content.Context;

/**
 * dp to pixel conversion on the context's display density.
 */
public class DensityUtil {

    public static int dpToPx(int dp, Context context) {
        // For example, 5 dp at density 1.5 is 7.5, and adding 0.5 before truncating gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(int dp, Context context) {
        return dpToPx(dp, context);
    }
}
