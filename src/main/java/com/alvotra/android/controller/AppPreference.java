/*
 * Keeps one shared-preferences store, named by PREFER_NAME, for the app module. get() returns a
 * single lazily created instance, and LAST_OPEN_DAY is one key stored in it.
 */
package com.alvotra.android.controller;

import com.alvotra.common.controller.BasePreference;

public class AppPreference extends BasePreference {
    private static final String PREFER_NAME = "app_module_preferences";
    private static AppPreference instance;

    public synchronized static AppPreference get() {
        if (instance == null) {
            instance = new AppPreference();
        }
        return instance;
    }

    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }

    public static final String LAST_OPEN_DAY = "last_open_day";

}
