/*
 * Loads images from URLs into ImageViews through Picasso, bound to the application context. The
 * variants differ in sizing, pixel format, placeholder and transformation.
 */
package com.meizu.store.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.meizu.store.R;
import com.meizu.store.application.MApplication;

public class ImageUtil {

    public static void loadImage(String url, ImageView view) {
        // fit() waits until the view has been measured and scales the image to that size, and
        // centerCrop fills the size by cropping.
        Picasso.with(MApplication.getInstance()).load(url).fit().centerCrop()
                .placeholder(R.mipmap.product_placeholder).into(view);
    }

    public static void loadImageSimple(String url, ImageView view) {
        // Loads at the image's own size, with no placeholder.
        Picasso.with(MApplication.getInstance()).load(url).into(view);
    }

    public static void loadImageRgb565(String url, ImageView view) {
        // RGB_565 stores two bytes per pixel instead of four and has no alpha channel, which
        // halves bitmap memory.
        Picasso.with(MApplication.getInstance()).load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.product_placeholder).into(view);
    }

    /**
     * A null transformation takes the second chain, so it is only passed on when it is present.
     */
    public static void loadImageWithTransformation(String url, ImageView imageView, Transformation transformation) {
        if (transformation != null) {
            Picasso.with(MApplication.getInstance()).load(url)
                    .placeholder(R.mipmap.product_placeholder).transform(transformation).into(imageView);
        } else {
            Picasso.with(MApplication.getInstance()).load(url)
                    .placeholder(R.mipmap.product_placeholder).into(imageView);
        }
    }
}
