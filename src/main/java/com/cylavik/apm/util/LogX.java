/*
 * The three-argument forms put the sub-tag in brackets before the message, so d("cylavik_apm",
 * "CloudRule", "no cloud rule") logs "[CloudRule] no cloud rule". d() reads the debug flag from
 * the config manager's data on every call.
 */
package com.cylavik.apm.util;

import android.util.Log;

import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;

/**
 * APM log: d() only in APM debug mode, o() always.
 */
public class LogX {

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String subTag, String msg) {
        d(tag, "[" + subTag + "] " + msg);
    }

    public static void o(String tag, String subTag, String msg) {
        Log.i(tag, "[" + subTag + "] " + msg);
    }

    private static boolean isDebug() {
        return CylavikApmConfigManager.getInstance().getCylavikApmConfigData().debug;
    }
}
