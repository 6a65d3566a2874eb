/*
 * Click handler for the dialog's later button: it runs the callback's onLater and closes the
 * dialog unless that returns true; with no callback it always closes.
 */
package com.meizu.store.update;

import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    LaterClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            if (!dialog.callback.onLater()) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
