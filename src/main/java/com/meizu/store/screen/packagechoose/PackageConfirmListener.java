package com.meizu.store.screen.packagechoose;

import android.view.View;

/**
 * Attached to the fragment's action button; it calls onConfirm().
 */
class PackageConfirmListener implements View.OnClickListener {
    final PackageFragment fragment;

    PackageConfirmListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onConfirm();
    }
}
