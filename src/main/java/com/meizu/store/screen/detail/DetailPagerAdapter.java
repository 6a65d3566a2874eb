package com.meizu.store.screen.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.bj;
import android.support.v4.app.bx;

/**
 * Serves the three detail fragments at positions 0, 1 and 2; any other position gives null. The
 * count is 0 until productDetail is set.
 */
class DetailPagerAdapter extends bx {

    final DetailActivity activity;

    DetailPagerAdapter(DetailActivity activity, bj fm) {
        super(fm);

        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return position == 0 ? activity.productFragment
                : (position == 1 ? activity.picsFragment
                : (position == 2 ? activity.textFragment : null));
    }

    @Override
    public int b() {
        return activity.productDetail != null ? DetailActivity.PAGE_COUNT : 0;
    }
}
