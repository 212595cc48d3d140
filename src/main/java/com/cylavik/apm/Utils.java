/*
 * Substitutes "unknown" for a null or empty string, otherwise returns it.
 */
package com.cylavik.apm;

import android.text.TextUtils;

public class Utils {
    public static String getNotNullStr(String str) {
        return TextUtils.isEmpty(str) ? "unknown" : str;
    }
}
