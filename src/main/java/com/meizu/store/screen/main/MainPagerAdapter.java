package com.meizu.store.screen.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.bj;
import android.support.v4.app.bz;

/**
 * Serves the activity's fragments list directly, so page order is the list order.
 */
class MainPagerAdapter extends bz {
    final Main2Activity activity;

    MainPagerAdapter(Main2Activity activity, bj fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    @Override
    public Fragment a(int position) {
        return activity.fragments.get(position);
    }
}
