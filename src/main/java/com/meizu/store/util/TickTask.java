/*
 * Posted to the main thread by CountdownTimer.run; carries the remaining milliseconds computed at
 * posting time into the owner's onTick.
 */
package com.meizu.store.util;

class TickTask implements Runnable {
    final CountdownTimer owner;
    final long remaining;

    TickTask(CountdownTimer owner, long remaining) {
        this.owner = owner;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        owner.onTick(remaining);
    }
}
