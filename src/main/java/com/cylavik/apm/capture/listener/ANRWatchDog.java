/*
 * Detects a blocked main thread. A background thread loops forever: it posts a Runnable that bumps
 * a shared counter, sleeps five seconds, and checks whether the counter moved. If it did not move,
 * the main thread's stack is logged and passed to the listener. If requested, an ANRException is
 * thrown that carries the main thread's frames as its stack trace.
 */
package com.cylavik.apm.capture.listener;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ANR 的逻辑的实现方法：后台线程每 5 秒向主线程投递一条消息，
 * 若消息未被处理则认为发生 ANR，输出主线程堆栈并回调监听。
 */
public class ANRWatchDog {

    private static AtomicInteger messageCount = new AtomicInteger(0);
    private static final String TAG =  ANRWatchDog.class.getSimpleName();
    /**
     * This is static, so each start() call overwrites it for every watchdog thread already
     * running.
     */
    private static boolean throwException;

    public static void start(boolean shouldThrowException, final ANRListener listener) {
        throwException = shouldThrowException;
        // new Handler() binds to the calling thread's Looper, so start() must run on the main
        // thread for the posted message to measure it.
        final Handler handler = new Handler();
        final Runnable message = new Runnable() {
            @Override
            public void run() {
                // The counter stays in 0..9, so 9 becomes 0; only equality is compared, so
                // wrapping does not matter to the check.
                messageCount.set(messageCount.addAndGet(1) % 10);
            }
        };

        new Thread() {
            @Override
            public void run() {
                //noinspection InfiniteLoopStatement
                for (; ; ) {
                    int countStart = messageCount.get();
                    handler.post(message);
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and the check below still runs, possibly
                        // before five seconds have passed.
                        e.printStackTrace();
                    }
                    // An unchanged count means the main thread has not run the posted message
                    // within the sleep.
                    if (messageCount.get() == countStart) {
                        StackTraceElement[] elements = ANRWatchDog.getStackTrace();
                        StringBuilder build = new StringBuilder("");
                        for (int i = 0; i < elements.length; i++) {
                            build.append(elements[i].toString() + "\n");
                        }
                        String stackTrace = build.toString();
                        Log.e(TAG, stackTrace);
                        if (listener != null) {
                            listener.uploadStackTrace(stackTrace);
                        }
                        if (throwException) {
                            // This is thrown on the watchdog thread, so it ends this loop and no
                            // further checks run.
                            throw new ANRException();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Static; called qualified from the watchdog thread and ANRException, and returns the main
     * thread's frames.
     */
    private static StackTraceElement[] getStackTrace() {
        Thread mainThread = Looper.getMainLooper().getThread();
        return mainThread.getStackTrace();
    }

    public static class ANRException extends RuntimeException {
        @Override
        public Throwable fillInStackTrace() {
            // Throwable's constructor calls fillInStackTrace, so the exception reports the main
            // thread's frames at construction instead of the watchdog thread's.
            setStackTrace(ANRWatchDog.getStackTrace());
            return this;
        }
    }

    /**
     * ANR 统计回调
     */
    public interface ANRListener {
        void uploadStackTrace(String stackTrace);
    }
}
