/*
 * Every show() overload ends in the private show(), which drops null contexts and empty text,
 * switches to the application context and runs showNow on the main thread, where the one shared
 * Toast is cancelled and replaced.
 */
package com.alvotra.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the main thread. Empty texts are not shown; a new toast replaces the one still
 * on screen.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread loaded the
     * class.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which only ever runs on the main thread, so no locking is
     * needed.
     */
    private static Toast sToast;

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        show(ContextUtil.getApplicationContext(), text);
    }

    public static void show(int resId) {
        Context context = ContextUtil.getApplicationContext();
        // A resId of 0 names no resource, so it is treated as no text.
        if (context == null || resId == 0) {
            return;
        }
        show(context, context.getString(resId));
    }

    public static void show(Context context, int resId) {
        if (context == null || resId == 0) {
            return;
        }
        show(context, context.getString(resId));
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void show(CharSequence text, int duration) {
        show(ContextUtil.getApplicationContext(), text, duration);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The toast keeps the application context, so a toast that outlives its screen holds no
        // activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toast needs a Looper thread; calls from worker threads are posted, so they show a little
        // later and in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, text, duration);
        } else {
            sHandler.post(() -> showNow(appContext, text, duration));
        }
    }

    private static void showNow(Context context, CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, duration);
        sToast.show();
    }
}
