/*
 * Forwards a click on the home tab to the presenter, which logs it, highlights the tab and shows
 * page 0.
 */
package com.meizu.store.screen.main;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final Main2Activity activity;

    HomeTabClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onTabSelected(PageType.PAGE_HOME);
    }
}
