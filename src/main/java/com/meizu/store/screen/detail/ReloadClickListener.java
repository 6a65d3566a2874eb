/*
 * Button handler for the detail screen's empty view; it asks the presenter to reload without
 * showing loading first.
 */
package com.meizu.store.screen.detail;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final DetailActivity activity;

    ReloadClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.reload();
    }
}
