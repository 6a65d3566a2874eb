/*
 * Shows a long, centered toast with white text, 20dp horizontal and 10dp vertical padding, a pixel
 * text size from a dimension resource and a drawable background. It is built on the application
 * context, so no activity is needed, and it can be called from any thread because show posts to
 * the main thread when needed.
 */
package com.meizu.store.widget;

import android.graphics.Color;
import android.view.Gravity;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.util.DensityUtil;

public class ToastUtils {
    public static void showToast(String text) {
        ToastBuilder toastBuilder = ToastBuilder.create(
                MApplication.getInstance(), text).setGravity(Gravity.CENTER)
                .setTextColor(Color.WHITE).setLongDuration();
        int horizontal = DensityUtil.dpToPx(20, MApplication.getInstance());
        int vertical = DensityUtil.dpToPx(10, MApplication.getInstance());
        toastBuilder.setPadding(horizontal, vertical, horizontal, vertical);
        toastBuilder.setTextSize(MApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.j));
        toastBuilder.setBackgroundRes(R.drawable.q7);
        toastBuilder.show();
    }
}
