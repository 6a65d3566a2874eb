/*
 * Posted to the main thread by CountdownTimer.run to call its owner's onFinish.
 */
package com.meizu.store.util;

class FinishTask implements Runnable {
    final CountdownTimer owner;

    FinishTask(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onFinish();
    }
}
