/*
 * Runnable that ToastBuilder.show posts to the main thread; on run it shows the builder's toast
 * through showNow.
 */
package com.meizu.store.widget;

class ShowToastTask implements Runnable {
    final ToastBuilder builder;

    ShowToastTask(ToastBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        this.builder.showNow();
    }
}
