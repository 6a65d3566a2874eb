package com.meizu.store.screen.packagechoose;

import android.view.View;

/**
 * Attached to the action bar back arrow; it calls onBack().
 */
class PackageConfirmListener implements View.OnClickListener {
    final PackageFragment fragment;

    PackageConfirmListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onBack();
    }
}
