/*
 * Serves the activity's fragments list to the main ViewPager, so the page count and order follow
 * that list: home at 0, category at 1, user at 2.
 */
package com.meizu.store.screen.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MainPagerAdapter extends FragmentStatePagerAdapter {
    final Main2Activity activity;

    MainPagerAdapter(Main2Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
