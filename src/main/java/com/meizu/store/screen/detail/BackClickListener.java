/*
 * Handles the detail screen's top-bar back button. It first sends a back point log with the source
 * page and detail page code, then lets the presenter handle going back.
 */
package com.meizu.store.screen.detail;

import android.view.View;

import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.point.AppDetailTopEvent;

class BackClickListener implements View.OnClickListener {

    final DetailActivity activity;

    BackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OplogUploader.sendPointLog(AppDetailTopEvent.app_de_top_back.toString(),
                activity.fromPage,
                activity.detailUrl,
                NullEventType.null_target.toString());
        activity.presenter.onBack();
    }
}
