/*
 * Undoes the dimming from PackageFragment.showVersionPopup when the version popup closes, by
 * setting the window alpha back to 1.
 */
package com.meizu.store.screen.packagechoose;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PackagePopupDismissListener implements PopupWindow.OnDismissListener {
    final PackageFragment fragment;

    PackagePopupDismissListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Needs the fragment still attached to an activity.
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
