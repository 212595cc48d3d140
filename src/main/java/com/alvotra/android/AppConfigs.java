package com.alvotra.android;

import com.alvotra.common.net.AlvoTraApi;

import tech.cylavik.component.network.EnvironmentConfig;

/**
 * Build-wide switches. Any environment other than ONLINE (null means ONLINE) is a debug build.
 */
public class AppConfigs {

    private AppConfigs() {
    }

    public static boolean isDebug() {
        EnvironmentConfig.Environment environment = EnvironmentConfig.environment;
        // Null counts as release, so isDebug() is false until onCreate sets the environment.
        return environment != null && environment != EnvironmentConfig.Environment.ONLINE;
    }

    /** Debug builds fetch a new version in the background; release builds ask first. */
    public static boolean isAutoDownloadNweVersion() {
        return isDebug();
    }

    /** The Volley server base in use, shown on debug builds. */
    public static String getDebugApi() {
        // Null on release builds, so no server base is exposed there.
        return isDebug() ? AlvoTraApi.mServerApi : null;
    }
}
