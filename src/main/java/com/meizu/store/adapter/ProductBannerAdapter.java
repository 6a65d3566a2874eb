/*
 * Pages a list of image URLs through a looping pager, each page a centre-cropped ImageView, reused
 * when the recycled page is one. setImageUrls replaces the whole list and redraws. Until it is
 * called the pager has no pages.
 */
package com.meizu.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meizu.store.util.ImageUtil;
import com.ralvolia.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.List;

/**
 * Looping banner of the product page: one image per URL.
 */
public class ProductBannerAdapter extends InfinitePagerAdapter {

    private final Context context;
    private List<String> imageUrls;

    public ProductBannerAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getRealItemCount() {
        // Null until setImageUrls is called, and counted then as no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public View getView(int position, View recycleView, ViewGroup container) {
        ImageView imageView = recycleView instanceof ImageView ? (ImageView) recycleView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes imageUrls directly, so it must be below getRealItemCount.
        ImageUtil.loadImage(imageUrls.get(position), imageView);
        return imageView;
    }
}
