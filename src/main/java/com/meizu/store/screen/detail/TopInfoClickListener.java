/*
 * Handles a tap on the info tab. It logs the info click with the source page and detail page code,
 * then selects the picture page through the presenter.
 */
package com.meizu.store.screen.detail;

import android.view.View;

import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.point.AppDetailTopEvent;

class TopInfoClickListener implements View.OnClickListener {

    final DetailActivity activity;

    TopInfoClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Raised around the page switch so the page change listener, seeing it set, does not also
        // send a slide log for this change.
        activity.userClicking = true;
        OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_info_click.toString(),
                activity.fromPage,
                activity.detailUrl,
                NullEventType.null_target.toString());
        activity.presenter.selectPage(DetailPage.PAGE_PICTURE);
        // Cleared right after, so later swipes are logged as slides again.
        activity.userClicking = false;
    }
}
