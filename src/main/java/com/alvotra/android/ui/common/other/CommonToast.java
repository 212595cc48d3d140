/*
 * Every overload ends in the three-argument show(), which returns at once for a null context or a
 * null or empty message, and otherwise posts the toast on the application context.
 */
package com.alvotra.android.ui.common.other;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts of the old screens; an empty message shows nothing.
 */
public class CommonToast {

    public static void show(Context context, int resId) {
        // The string is resolved before the emptiness check, so an empty resource shows nothing.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
