/*
 * Dialog callback for the update prompt: both buttons close the dialog, and the later button also
 * asks the service to download the update.
 */
package com.meizu.store.update;

class InstallClickCallback implements UpdateDialogCallback {
    final CheckUpdateHandler handler;

    InstallClickCallback(CheckUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onSkip() {
        return false;
    }

    @Override
    public boolean onLater() {
        handler.checker.sendCheckMessage(UpdateService.MSG_START_DOWNLOAD);
        return false;
    }
}
