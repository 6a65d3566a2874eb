/*
 * Follows page changes of the detail pager. Scroll events go on to the activity's underline
 * indicator, and each selected page is reported to analytics, the debug log and the presenter. A
 * swipe also sends a point log for the page reached. Changes made by a tab click are left to that
 * click listener, which is signalled through the activity's userClicking flag.
 */
package com.meizu.store.screen.detail;

import android.support.v4.view.ViewPager;

import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.point.AppDetailTopEvent;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.LogUtil;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailActivity activity;

    DetailPageChangeListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Analytics receives a one-based position, so the first page reports 1 and the third
        // reports 3.
        Analytics.onEventWithParamSimple("APP_de_yt", "位置", (position + 1));
        LogUtil.debugTag(DetailActivity.TAG, "onPageSelected position: " + position);
        activity.pageIndicator.onPageSelected(position);
        // The presenter learns the new position on every change, whether from a swipe or a click.
        activity.presenter.onPageChanged(position);

        // page changes caused by a tab click are logged by the click listener instead
        if (!activity.userClicking) {
            // Positions 0, 1 and 2 each have their own slide event, for the product, info and
            // parameter pages; any other position sends no slide log.
            if (0 == position) {
                OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_item_slide.toString(),
                        activity.fromPage,
                        activity.detailUrl,
                        NullEventType.null_target.toString());
            } else if (1 == position) {
                OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_info_slide.toString(),
                        activity.fromPage,
                        activity.detailUrl,
                        NullEventType.null_target.toString());
            } else if (2 == position) {
                OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_parameter_slide.toString(),
                        activity.fromPage,
                        activity.detailUrl,
                        NullEventType.null_target.toString());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.pageIndicator.onPageScrollStateChanged(state);
    }

}
