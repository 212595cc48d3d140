/*
 * The i and d calls print only when AppConfigs.isDebug() is true, while every e call prints
 * always; the one-argument forms use TAG. String.valueOf turns a null message into "null" before
 * it reaches Log.
 */
package com.alvotra.android.util;

import android.util.Log;

import com.alvotra.android.AppConfigs;

/**
 * Thin android.util.Log wrapper for the older screens; quiet on release builds except errors.
 */
public class L {

    public static final String TAG = "AlvoTra";

    private L() {
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (AppConfigs.isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (AppConfigs.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // A null throwable logs the text "null" with no stack trace.
        Log.e(tag, String.valueOf(tr == null ? null : tr.getMessage()), tr);
    }
}
