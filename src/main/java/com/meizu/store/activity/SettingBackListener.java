/*
 * Click listener for the settings action bar's back icon; it simply finishes the SettingActivity
 * it holds.
 */
package com.meizu.store.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
