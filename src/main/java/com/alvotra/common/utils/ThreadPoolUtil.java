/*
 * Runs Runnables on one fixed pool that is created with the class and never shut down.
 */
package com.alvotra.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A shared pool for short background work.
 */
public class ThreadPoolUtil {

    /**
     * The thread count is the core count clamped to 2..4: 8 cores give 4, 1 core gives 2; extra
     * tasks wait in the pool's unbounded queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors())), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "alvotra-pool-" + count.incrementAndGet());
                    // Daemon threads do not keep the JVM alive on their own.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private ThreadPoolUtil() {
    }

    public static void execute(Runnable runnable) {
        if (runnable != null) {
            EXECUTOR.execute(runnable);
        }
    }
}
