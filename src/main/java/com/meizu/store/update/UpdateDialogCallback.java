package com.meizu.store.update;

/**
 * Return true to keep the dialog open, false to let it close.
 */
public interface UpdateDialogCallback {
    boolean onSkip();

    boolean onLater();
}
