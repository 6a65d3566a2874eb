/*
 * Forwards a click on the network dialog's cancel button to the presenter, which dismisses the
 * dialog and closes the screen.
 */
package com.meizu.store.screen.main;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final Main2Activity activity;

    CancelClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onCancelClick();
    }
}
