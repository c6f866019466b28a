package com.brabevel.yysdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's background pool: work off the main thread, now or after a delay.
 */
public class ThreadPoolUtil {
    private static final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "brabevel-pool");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs the task on the pool after delay seconds.
     */
    public static void schedule(Runnable runnable, long delay) {
        pool.schedule(runnable, delay, TimeUnit.SECONDS);
    }
}
