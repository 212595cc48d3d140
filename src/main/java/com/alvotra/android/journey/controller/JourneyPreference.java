/*
 * Lazily created singleton over BasePreference, stored under its own file name, with key constants
 * for invoice settings.
 */
package com.alvotra.android.journey.controller;

import com.alvotra.common.controller.BasePreference;

public class JourneyPreference extends BasePreference {

    private static JourneyPreference instance = null;

    /**
     * Double-checked locking takes the class lock only while instance is still null.
     */
    public static JourneyPreference get() {
        if (instance == null) {
            synchronized (JourneyPreference.class) {
                if (instance == null) {
                    instance = new JourneyPreference();
                }
            }
        }
        return instance;
    }

    @Override
    protected String preferenceName() {
        // Tells BasePreference which preference store to use, keeping these keys apart from other
        // modules.
        return PREFER_NAME;
    }

    private static final String PREFER_NAME = "journey_module_preferences";

    public static final String INVOICE_ENABLED = "invoice_enabled";
    public static final String INVOICE_ENTRANCE = "invoice_entrance";
    public static final String INVOICE_TITLE = "invoice_title";
}
