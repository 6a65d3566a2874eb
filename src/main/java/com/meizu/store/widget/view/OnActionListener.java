/*
 * Callback that receives one of the popup's ACTION_ codes for each button press.
 */
package com.meizu.store.widget.view;

public interface OnActionListener {
    void onAction(int action);
}
