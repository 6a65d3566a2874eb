/*
 * Sends each click to the package fragment's presenter as onBack, reading the presenter field when
 * the click happens.
 */
package com.meizu.store.screen.packagechoose;

import android.view.View;

/**
 * Attached to the action bar back arrow; it calls onBack().
 */
class PackageBackListener implements View.OnClickListener {
    final PackageFragment fragment;

    PackageBackListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onBack();
    }
}
