/*
 * Lazily starts one HandlerThread and posts every job to its looper, so all jobs run one at a time
 * on that thread, and delayed ones run once their time comes.
 */
package com.cylavik.apm.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for the APM's delayed jobs.
 */
public class AsyncThreadTask {
    private static volatile AsyncThreadTask sInstance;
    private final Handler mHandler;

    private AsyncThreadTask() {
        // getLooper returns null for a thread that was never started, so start comes first;
        // getLooper then waits until the looper exists.
        HandlerThread thread = new HandlerThread("cylavik-apm");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static AsyncThreadTask getInstance() {
        if (sInstance == null) {
            synchronized (AsyncThreadTask.class) {
                if (sInstance == null) {
                    sInstance = new AsyncThreadTask();
                }
            }
        }
        return sInstance;
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        getInstance().mHandler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        getInstance().mHandler.post(runnable);
    }
}
