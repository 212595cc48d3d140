package com.cylavik.apm.util;

import android.util.Log;

/**
 * Log of the WebView monitor.
 */
public class Logger {
    private static final String TAG = "cylavik_apm_webview";

    /**
     * Always logs, unlike LogX.d, which depends on the APM debug flag.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
