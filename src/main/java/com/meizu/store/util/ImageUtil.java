package com.meizu.store.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.ao;
import com.b.a.bs;
import com.meizu.store.R;
import com.meizu.store.application.MApplication;

public class ImageUtil {

    public static void loadImage(String url, ImageView view) {
        ao.a(MApplication.getInstance()).a(url).b().d()
                .a(R.mipmap.product_placeholder).a(view);
    }

    public static void loadImageSimple(String url, ImageView view) {
        ao.a(MApplication.getInstance()).a(url).a(view);
    }

    /**
     * Same as loadImageSimple, plus the RGB_565 bitmap config and the placeholder.
     */
    public static void loadImageRgb565(String url, ImageView view) {
        ao.a(MApplication.getInstance()).a(url)
                .a(Bitmap.Config.RGB_565)
                .a(R.mipmap.product_placeholder).a(view);
    }

    /**
     * A null listener takes the second chain, so listener is only passed on when it is present.
     */
    public static void loadImageWithListener(String url, ImageView imageView, bs listener) {
        if (listener != null) {
            ao.a(MApplication.getInstance()).a(url)
                    .a(R.mipmap.product_placeholder).a(listener).a(imageView);
        } else {
            ao.a(MApplication.getInstance()).a(url)
                    .a(R.mipmap.product_placeholder).a(imageView);
        }
    }
}
