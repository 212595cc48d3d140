/*
 * Writes error-level logs; a null throwable is logged with an empty message.
 */
package tech.cylavik.component.webviewbridge.sqlite.utils;

import android.util.Log;

public class DLog {

    public static void e(String tag, Throwable e) {
        Log.e(tag, e == null ? "" : e.getMessage(), e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
