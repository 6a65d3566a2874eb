/*
 * Keeps the views of destroyed pages in a pool and hands the most recently pooled one to
 * getItemView when a new page is built, so a subclass can rebind it rather than inflate a new one.
 * instantiateItem and destroyItem work as a pair: the view added to the container is also the key
 * object ViewPager holds, and isViewFromObject matches it by identity.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter whose page views are kept when a page is destroyed and handed back to getItemView
 * when another page is built.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Used as a stack: the last view pooled is the first one reused.
     */
    private final List<View> recycledViews = new ArrayList<View>();

    protected abstract View getItemView(int position, View recycledView, ViewGroup container);

    public abstract View getView(int position, View recycledView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the pool is empty, null is passed, so getItemView must then create a view of its
        // own.
        View recycled = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = getItemView(position, recycled, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
