/*
 * Shows an alert that cannot be cancelled, with one message and one button whose click goes only
 * to the given listener.
 */
package com.meizu.store.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A message with one button; the button's listener decides what happens next.
 */
public class ConfirmDialog {
    private final Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(String message, String buttonText, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(buttonText, null).setCancelable(false).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onConfirm);
    }
}
