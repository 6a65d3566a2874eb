package com.meizu.store.screen.packagechoose;

import android.view.View;

/**
 * Attached to the fragment's action button; it calls onCancel().
 */
class PackageCancelListener implements View.OnClickListener {
    final PackageFragment fragment;

    PackageCancelListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onCancel();
    }
}
