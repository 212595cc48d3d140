/*
 * Caches the app's version name, version code, package name and distribution channel in static
 * fields. Each getter calls a helper only while its cached value is unset and returns the stored
 * value after that. The channel is read from the application metadata entry "UMENG_CHANNEL".
 */
package com.alvotra.android.util;

import android.text.TextUtils;

public class AppInfoUtils {

    private static String PP_VERSION_NAME;
    private static int PP_VERSION_CODE;
    private static String PP_PACKAGE_NAME;
    private static String PP_CHANNEL;

    public static String getVersionName() {
        if (!TextUtils.isEmpty(PP_VERSION_NAME)) return PP_VERSION_NAME;
        PP_VERSION_NAME = com.alvotra.common.utils.Utils.getVerName();
        return PP_VERSION_NAME;
    }

    public static int getVersionCode() {
        // A code of zero or below counts as unset, so the helper is asked again on every call
        // until it returns a positive code.
        if (PP_VERSION_CODE > 0) return PP_VERSION_CODE;
        PP_VERSION_CODE = com.alvotra.common.utils.Utils.getVerCode();
        return PP_VERSION_CODE;
    }

    public static String getPackageName() {
        if (!TextUtils.isEmpty(PP_PACKAGE_NAME)) return PP_PACKAGE_NAME;
        PP_PACKAGE_NAME = Utils.getPackageName();
        return PP_PACKAGE_NAME;
    }

    public static String getChannel() {
        if (!TextUtils.isEmpty(PP_CHANNEL)) return PP_CHANNEL;
        // An empty result is stored as is, so the metadata is read again on the next call.
        PP_CHANNEL = getChannelFromMeta();
        return PP_CHANNEL;
    }

    public static String getChannelFromMeta() {
         Object meta = com.alvotra.common.utils.Utils.getApplicationMeta("UMENG_CHANNEL");
         // A missing metadata entry yields an empty string, not null.
         return meta == null ? "" : meta.toString();
    }

}
