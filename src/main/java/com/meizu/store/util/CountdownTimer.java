/*
 * Counts down a fixed duration measured on the elapsed-realtime clock from construction, not from
 * start(). start() schedules run() every second, beginning at once, on a single-thread executor.
 * Each run posts a TickTask with the remaining milliseconds to the main thread, and once the time
 * has passed it shuts the executor down and posts one FinishTask, so subclasses get onTick and
 * onFinish on the main looper.
 */
package com.meizu.store.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class CountdownTimer implements Runnable {
    private final long startTime;
    private final long durationMillis;
    private ScheduledExecutorService scheduler = null;
    private Handler handler;
    protected final String uuid = UUID.randomUUID().toString();

    protected CountdownTimer(long durationMillis) {
        this.durationMillis = durationMillis;
        this.startTime = SystemClock.elapsedRealtime();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFinished() {
        return getRemainingTime() <= 0;
    }

    protected long getRemainingTime() {
        long endTime = SystemClock.elapsedRealtime();
        return durationMillis - (endTime - startTime);
    }

    public void start() {
        LogUtil.debug("start");
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        scheduler.scheduleAtFixedRate(this, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public final void run() {
        long remain = getRemainingTime();
        // A remaining time of exactly 0 still ticks; onFinish comes on the next run, once the
        // value is negative.
        if (remain >= 0) {
            handler.post(new TickTask(this, remain));
        } else {
            scheduler.shutdown();
            handler.post(new FinishTask(this));
        }
    }

    public void destroy() {
        LogUtil.debug("destroy");
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        handler = null;
    }

    public abstract void onTick(long millis);

    public abstract void onFinish();
}
