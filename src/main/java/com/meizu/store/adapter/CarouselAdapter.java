/*
 * Feeds a looping pager one centre-cropped image per home floor item, reusing the recycled page
 * when it is an ImageView. Each page gets its own click listener, which reads the adapter's
 * listener and type only when tapped. So setListener and setType may be called after the pages
 * exist.
 */
package com.meizu.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.widget.home.OperateActionListener;
import com.ralvolia.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.List;

/**
 * One image page per item of a home gallery floor. A tap logs the floor's event (type 4
 * app_index_yl, else app_index_rotate) and hands the item's action to the listener.
 */
public class CarouselAdapter extends InfinitePagerAdapter {

    private final Context context;
    private List<HomeSectionItemBean> items;
    OperateActionListener listener;
    /**
     * The floor type; only 4 switches the click event, and any other value, the default 0
     * included, logs the rotate event.
     */
    int type;

    public CarouselAdapter(Context context, List<HomeSectionItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OperateActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HomeSectionItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getRealItemCount() {
        // A null list counts as no pages, so the adapter can be built before the items arrive.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup container) {
        ImageView imageView = recycledView instanceof ImageView ? (ImageView) recycledView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        HomeSectionItemBean item = items.get(position);
        ImageUtil.loadImage(item.getProductImageUrl(), imageView);
        imageView.setOnClickListener(new CarouselPageClickListener(this, item));
        return imageView;
    }
}
