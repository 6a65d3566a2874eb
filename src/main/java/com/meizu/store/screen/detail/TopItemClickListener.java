/*
 * Handles a tap on the main tab. It logs the item click with the source page and detail page code,
 * then selects the main page through the presenter.
 */
package com.meizu.store.screen.detail;

import android.view.View;

import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.point.AppDetailTopEvent;

class TopItemClickListener implements View.OnClickListener {

    final DetailActivity activity;

    TopItemClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before selectPage so the page change listener treats the resulting switch as a click
        // and skips its slide log.
        activity.userClicking = true;
        OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_item_click.toString(),
                activity.fromPage,
                activity.detailUrl,
                NullEventType.null_target.toString());
        activity.presenter.selectPage(DetailPage.PAGE_MAIN);
        // Reset once selectPage returns, so later swipes send their slide logs again.
        activity.userClicking = false;
    }
}
