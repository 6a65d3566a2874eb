package com.meizu.store.screen.packagechoose;

import android.support.v4.view.fb;

/**
 * Only the single-position callback is forwarded, as onPageSelected. The other two are empty.
 */
class PackagePageChangeListener implements fb {
    final PackageFragment fragment;

    PackagePageChangeListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void a(int position) {
        fragment.presenter.onPageSelected(position);
    }

    @Override
    public void b(int i) {

    }
}
