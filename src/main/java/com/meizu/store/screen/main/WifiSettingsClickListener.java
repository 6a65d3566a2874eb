/*
 * Forwards a click on the dialog's Wi-Fi settings button to the presenter, which opens the system
 * Wi-Fi settings and closes the screen.
 */
package com.meizu.store.screen.main;

import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {
    final Main2Activity activity;

    WifiSettingsClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onWifiSettingsClick();
    }
}
