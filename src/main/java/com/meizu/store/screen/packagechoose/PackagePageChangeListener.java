/*
 * Passes ViewPager page selections to the presenter as the new page index; scroll progress and
 * scroll-state changes are ignored.
 */
package com.meizu.store.screen.packagechoose;

import android.support.v4.view.ViewPager;

class PackagePageChangeListener implements ViewPager.OnPageChangeListener {
    final PackageFragment fragment;

    PackagePageChangeListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is the package's index in the pager adapter's list.
        fragment.presenter.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
