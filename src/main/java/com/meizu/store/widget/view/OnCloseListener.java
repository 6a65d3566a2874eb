/*
 * Callback that the popup's close button calls just before it dismisses the window.
 */
package com.meizu.store.widget.view;

public interface OnCloseListener {
    void onClose();
}
