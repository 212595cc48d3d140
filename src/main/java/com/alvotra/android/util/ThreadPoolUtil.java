package com.alvotra.android.util;

/**
 * Runs background work of the older screens on the shared pool of
 * com.alvotra.common.utils.ThreadPoolUtil.
 */
public class ThreadPoolUtil {

    private ThreadPoolUtil() {
    }

    /**
     * Runs the task on the shared common pool and returns at once, with nothing to wait on.
     */
    public static void execute(Runnable runnable) {
        com.alvotra.common.utils.ThreadPoolUtil.execute(runnable);
    }
}
