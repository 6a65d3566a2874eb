/*
 * Switches the ViewPager, when the tab is clicked, to the page index this tab was built with.
 */
package com.meizu.store.widget.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class TitleTabClickListener implements View.OnClickListener {
    
    final TitlePagerIndicator indicator;
    final ViewPager pager;
    final int pageIndex;
    
    TitleTabClickListener(TitlePagerIndicator indicator, ViewPager pager, int pageIndex) {
        super();
        this.indicator = indicator;
        this.pager = pager;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem(pageIndex);
    }
}
