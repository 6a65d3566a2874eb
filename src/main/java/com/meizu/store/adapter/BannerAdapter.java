/*
 * A CarouselAdapter under its own name: the type set on it, not the class, picks the event a tap
 * logs.
 */
package com.meizu.store.adapter;

import android.content.Context;

import com.meizu.store.bean.home.HomeSectionItemBean;

import java.util.List;

/**
 * The banner floor (type 4) pages as the carousel does.
 */
public class BannerAdapter extends CarouselAdapter {

    public BannerAdapter(Context context, List<HomeSectionItemBean> items) {
        super(context, items);
    }
}
