package com.meizu.store.screen.main;

import android.support.v4.view.fb;

/**
 * Forwards the value from a(int) to onPageChanged, which maps 0..2 to pages.
 */
class PageChangeListener implements fb {
    final Main2Activity activity;

    PageChangeListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
        activity.presenter.onPageChanged(state);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
