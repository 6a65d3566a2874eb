/*
 * Forwards a tap on the title bar's search control to the presenter, which opens search and logs
 * it.
 */
package com.meizu.store.screen.home;

import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.onSearchClick();
    }
}
