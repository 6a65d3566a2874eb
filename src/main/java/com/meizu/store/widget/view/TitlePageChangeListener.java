/*
 * Keeps a TitlePagerIndicator in step with its ViewPager. Scroll events pass to the underline
 * indicator. A page selection also records the index on the indicator and recolors its tabs.
 */
package com.meizu.store.widget.view;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralvolia.widget.infiniteviewpager.indicator.UnderlinePageIndicator;

class TitlePageChangeListener implements ViewPager.OnPageChangeListener {
    
    final TitlePagerIndicator indicator;
    final UnderlinePageIndicator underlinePageIndicator;
    
    TitlePageChangeListener(TitlePagerIndicator indicator, UnderlinePageIndicator underlinePageIndicator) {
        super();
        this.indicator = indicator;
        this.underlinePageIndicator = underlinePageIndicator;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        underlinePageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        underlinePageIndicator.onPageSelected(position);
        indicator.selectedIndex = position;
        // Every child of tabContainer is cast to TextView and given the selected or unselected
        // color by index. The container must therefore hold only TextViews, in page order.
        for (int i = 0; i < indicator.tabContainer.getChildCount(); ++i) {
            if (i == position) {
                ((TextView) indicator.tabContainer.getChildAt(i)).setTextColor(indicator.selectedColor);
            } else {
                ((TextView) indicator.tabContainer.getChildAt(i)).setTextColor(indicator.unselectedColor);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        underlinePageIndicator.onPageScrollStateChanged(state);
    }

}
