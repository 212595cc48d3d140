/*
 * Forwards to android.util.Log through String.valueOf, so a null message logs as "null", and drops
 * every message while isDebug is false.
 */
package com.alvotra.common.utils;

import android.util.Log;

/**
 * Log wrapper; the one-argument forms use a fixed tag.
 */
public class L {

    public static final String TAG = "AlvoTra";
    /**
     * This is public and mutable and starts as true, so logging stays on until some code sets it
     * to false at runtime.
     */
    public static boolean isDebug = true;

    private L() {
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }
}
