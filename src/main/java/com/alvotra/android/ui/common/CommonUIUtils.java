package com.alvotra.android.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/**
 * Reads android: attributes of the common UI widgets straight from their AttributeSet.
 */
public class CommonUIUtils {
    /**
     * Only android: attributes are read, so app: or custom-namespace attributes come back as null.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5 +
        // 0.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The raw value of android:name, e.g. "-2" for wrap_content; null when absent.
     */
    public static String getValueFromAttrs(Context context, AttributeSet attrs, String name) {
        return attrs == null ? null : attrs.getAttributeValue(ANDROID_NS, name);
    }

    /**
     * The text of android:name, resolving a string resource; null when absent.
     */
    public static String getTextFromAttrs(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // A literal string has no resource id, so the 0 default falls back to the raw value.
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    /**
     * The drawable resource given in android:name; null when absent.
     */
    public static Drawable getDrawableFromAttrs(Context context, AttributeSet attrs, String name) {
        // A literal value or a missing attribute gives no resource id, and so returns null.
        int resId = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
    }
}
