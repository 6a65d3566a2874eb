/*
 * Forwards a click on the user tab to the presenter, which logs it, highlights the tab and shows
 * page 2.
 */
package com.meizu.store.screen.main;

import android.view.View;

class UserTabClickListener implements View.OnClickListener {
    final Main2Activity activity;

    UserTabClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onTabSelected(PageType.PAGE_USER);
    }
}
