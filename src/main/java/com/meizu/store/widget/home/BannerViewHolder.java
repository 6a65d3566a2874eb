/*
 * Drives a home page banner: an infinite pager with a circle indicator, whose adapter is built
 * once with no items in the constructor. Each bindWithListener stops auto scroll, hands the
 * adapter the listener and items, sets the adapter on the pager again, and restarts scrolling only
 * when there is more than one item. bind only stores the section through the base class and leaves
 * the pages as they are.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.view.View;

import com.meizu.store.R;
import com.meizu.store.adapter.BannerAdapter;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.util.LogUtil;
import com.ralvolia.widget.infiniteviewpager.InfiniteViewPager;
import com.ralvolia.widget.infiniteviewpager.indicator.CirclePageIndicator;

/**
 * Auto-scrolling banner. The adapter is created empty once and refilled on every bindWithListener.
 */
public class BannerViewHolder extends BaseHomeViewHolder {

    private static final int AUTO_SCROLL_MS = 5000;
    private static final int DEFAULT_PAGE = 1;

    public InfiniteViewPager viewPager;
    public CirclePageIndicator indicator;
    private BannerAdapter adapter;

    public BannerViewHolder(View itemView) {
        super(itemView);
        LogUtil.infoTag("HomeGalleryViewHolder", "HomeGalleryViewHolder()");
        viewPager = (InfiniteViewPager) itemView.findViewById(R.id.a75);
        indicator = (CirclePageIndicator) itemView.findViewById(R.id.a6y);
        Context context = itemView.getContext();
        // Starts with a null item list; pages appear only once bindWithListener supplies items.
        adapter = new BannerAdapter(context, null);
        viewPager.setAdapter(adapter);
        // Pages advance every 5000 ms while auto scroll runs.
        viewPager.setAutoScrollTime(AUTO_SCROLL_MS);
        viewPager.startAutoScroll();
        indicator.setPageColor(context.getResources().getColor(R.color.g));
        indicator.setFillColor(context.getResources().getColor(R.color.h));
        indicator.setViewPager(viewPager);
        indicator.setSnap(true);
    }

    @Override
    public void bind(HomeSectionBean bean) {
        super.bind(bean);
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        super.bindWithListener(bean,listener);
        LogUtil.infoTag("HomeGalleryViewHolder", "bind()");
        // Scrolling is halted first; the branch below restarts it only when there is more than one
        // item.
        viewPager.stopAutoScroll();
        adapter.setListener(listener);
        adapter.setItems(bean.getItemList());
        // Setting the refilled adapter again makes the pager build its pages from the new item
        // list.
        viewPager.setAdapter(adapter);
        adapter.setType(bean.getType());
        // Only more than one item starts auto scroll and shows the indicator. One item or none stops it
        // and hides it.
        if (bean.getItemList().size() > 1) {
            viewPager.startAutoScroll();
            indicator.setVisibility(View.VISIBLE);
        } else {
            viewPager.stopAutoScroll();
            indicator.setVisibility(View.GONE);
        }
    }
}
