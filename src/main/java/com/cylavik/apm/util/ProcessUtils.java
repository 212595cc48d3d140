/*
 * Returns the current process's name through the platform's static Application call.
 */
package com.cylavik.apm.util;

import android.app.Application;

public class ProcessUtils {

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
