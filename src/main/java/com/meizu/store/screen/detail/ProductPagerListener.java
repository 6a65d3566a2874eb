/*
 * Reacts to the product page's own tab changes by swapping the detail screen's chrome. The first
 * tab brings back the top content and pager paging; any other tab hides them and shows the bottom
 * title.
 */
package com.meizu.store.screen.detail;

import android.view.View;

import com.meizu.store.screen.detail.product.ProductTabListener;

class ProductPagerListener implements ProductTabListener {

    final DetailActivity activity;

    ProductPagerListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        // On the first tab, the content slides in from the top and the title slides out downward.
        // Pager swiping is re-enabled and the indicator is shown again.
        if (position == ProductTabListener.TAB_FIRST) {
            activity.contentContainer.startAnimation(activity.slideInTop);
            activity.bottomTitle.startAnimation(activity.slideOutDown);
            activity.contentContainer.setVisibility(View.VISIBLE);
            activity.bottomTitle.setVisibility(View.GONE);
            activity.pageIndicator.setVisibility(View.VISIBLE);
            activity.viewPager.setPagingEnabled(true);
        } else {
            activity.contentContainer.startAnimation(activity.slideOutUp);
            activity.bottomTitle.startAnimation(activity.slideInBottom);
            activity.contentContainer.setVisibility(View.GONE);
            activity.bottomTitle.setVisibility(View.VISIBLE);
            activity.viewPager.setPagingEnabled(false);
            activity.pageIndicator.setVisibility(View.GONE);
        }
    }
}
