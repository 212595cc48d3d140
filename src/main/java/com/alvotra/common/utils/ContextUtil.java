package com.alvotra.common.utils;

import android.app.Application;
import android.content.Context;

import com.alvotra.common.BaseApplication;

/**
 * Gives the library code the application and its context without a reference to the app module.
 * The application may register itself through init; otherwise it is looked up from the
 * BaseApplication or the framework's current application.
 */
public class ContextUtil {

    /**
     * Cached after the first successful lookup, so later calls return the same instance.
     */
    private static Application sApplication;

    private ContextUtil() {
    }

    public static void init(Application application) {
        // Replaces any application found earlier by the lookup.
        sApplication = application;
    }

    public static Application getApplication() {
        if (sApplication == null) {
            if (BaseApplication.getContext() != null) {
                sApplication = BaseApplication.getContext();
            } else {
                try {
                    // Reflective call to the framework's current application. On any failure the
                    // field stays null, so the next call tries the lookup again.
                    Object app = Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    if (app instanceof Application) {
                        sApplication = (Application) app;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sApplication;
    }

    public static Context getApplicationContext() {
        Application application = getApplication();
        if (application == null) {
            return null;
        }
        Context context = application.getApplicationContext();
        // Falls back to the application itself when getApplicationContext() returns null.
        return context != null ? context : application;
    }
}
