/*
 * Clears the checker's dialog reference when the update dialog is dismissed, so dismissDialog
 * never acts on a closed dialog.
 */
package com.meizu.store.update;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final CheckUpdateHandler handler;

    DialogDismissListener(CheckUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.checker.dialog = null;
    }
}
