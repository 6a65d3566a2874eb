/*
 * Forwards a click on the category tab to the presenter, which logs it, highlights the tab and
 * shows page 1.
 */
package com.meizu.store.screen.main;

import android.view.View;

class CategoryTabClickListener implements View.OnClickListener {
    final Main2Activity activity;

    CategoryTabClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onTabSelected(PageType.PAGE_CATEGORY);
    }
}
