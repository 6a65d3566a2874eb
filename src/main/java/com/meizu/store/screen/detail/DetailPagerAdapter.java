/*
 * Supplies the detail pager with the activity's product, picture and text fragments. It reports no
 * pages until the activity has a loaded product detail.
 */
package com.meizu.store.screen.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DetailPagerAdapter extends FragmentPagerAdapter {

    final DetailActivity activity;

    DetailPagerAdapter(DetailActivity activity, FragmentManager fm) {
        super(fm);

        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 2 give null, but getCount keeps the pager within 0 to 2.
        return position == 0 ? activity.productFragment
                : (position == 1 ? activity.picsFragment
                : (position == 2 ? activity.textFragment : null));
    }

    @Override
    public int getCount() {
        return activity.productDetail != null ? DetailActivity.PAGE_COUNT : 0;
    }
}
