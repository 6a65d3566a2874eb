/*
 * Click handler for the dialog's skip button: it runs the callback's onSkip and closes the dialog
 * unless that returns true; with no callback it always closes.
 */
package com.meizu.store.update;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    SkipClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            if (!dialog.callback.onSkip()) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
