/*
 * Tab strip for a ViewPager: setViewPager adds one equal-width title per adapter page, colors the
 * current one with the selected color and the rest with the unselected one, and binds an
 * UnderlinePageIndicator from the inflated layout to the same pager. Tab clicks and page changes
 * go to listener objects that receive this view, and the pager must already have its adapter when
 * setViewPager is called.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.ralvolia.widget.infiniteviewpager.indicator.UnderlinePageIndicator;

public class TitlePagerIndicator extends LinearLayout {

    int selectedIndex;
    /**
     * Weight 1 with width 0 splits the container equally; one instance is shared by every tab.
     */
    private LinearLayout.LayoutParams itemParams;
    int unselectedColor;
    int selectedColor;
    LinearLayout tabContainer;

    public TitlePagerIndicator(Context context) {
        super(context);
        unselectedColor = getResources().getColor(R.color.txt_color_deep_gray);
        selectedColor = getResources().getColor(R.color.bk_red_primary);
        init();
    }

    public TitlePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        unselectedColor = getResources().getColor(R.color.txt_color_deep_gray);
        selectedColor = getResources().getColor(R.color.bk_red_primary);
        init();
    }

    public TitlePagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        unselectedColor = getResources().getColor(R.color.txt_color_deep_gray);
        selectedColor = getResources().getColor(R.color.bk_red_primary);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.title_pager_indicator, this);
        tabContainer = (LinearLayout) findViewById(R.id.pager_tab_container);
        itemParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        itemParams.weight = 1f;
    }

    private PagerAdapter adapter;

    public void setViewPager(ViewPager viewPager) {
        adapter = viewPager.getAdapter();
        // Tabs reflect the adapter's count and titles at this call only.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView textview = new TextView(getContext());
            textview.setText(adapter.getPageTitle(i));
            textview.setSingleLine();
            if (i == viewPager.getCurrentItem()) {
                textview.setTextColor(selectedColor);
            } else {
                textview.setTextColor(unselectedColor);
            }
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(14);
            textview.setLayoutParams(itemParams);
            textview.setOnClickListener(new TitleTabClickListener(this, viewPager, i));
            tabContainer.addView(textview);
        }
        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.title_indicator);
        indicator.setViewPager(viewPager);
        // Keeps the underline from fading out; it is drawn in the same selected color as the
        // active tab.
        indicator.setFades(false);
        indicator.setSelectedColor(selectedColor);
        // setOnPageChangeListener holds one listener, so this replaces any set on the pager
        // earlier.
        viewPager.setOnPageChangeListener(new TitlePageChangeListener(this, indicator));
    }

}
