package com.alvotra.android.ndk;

/**
 * Logging switch of the ndk module: on when the system property "alvotra.ndk.debug" is "true".
 */
public class Env {
    /**
     * Boolean.getBoolean is false when the property is missing or holds any other value. The flag
     * is read once, when the class loads.
     */
    public static final boolean DEBUG = Boolean.getBoolean("alvotra.ndk.debug");
}
