package com.alvotra.common.constant;

import android.content.Context;

import com.alvotra.common.utils.ContextUtil;

import java.io.File;

/**
 * App-wide constants: the app id sent to the upgrade and web services, the storage folders (absolute
 * paths under the app's own storage, created on first use) and the special index letters of the
 * city and brand lists.
 */
public class Constants {

    /** App id of this client for the upgrade service and the web pages' user agent. */
    public static final String APP_ID = "10001";

    /** Index letter of the "hot" group at the top of letter lists. */
    public static final String HOT_LETTER = "热";
    /** Index letter of the "no limit" entry at the top of the brand list. */
    public static final String NO_LIMIT_LETTER = "不限";

    private static final String ROOT_NAME = "alvotra";

    /** Folder for images and other cached files. */
    public static final String CACHE_DIR = dir(true, "images");
    /** Folder for app data such as the device uuid. */
    public static final String DATA_DIR = dir(false, "data");
    /** Folder for downloaded files such as upgrade packages. */
    public static final String FILES_DIR = dir(false, "download");
    /** Folder of the React Native bundles. */
    public static final String RN_DIR = dir(false, "rn");

    private Constants() {
    }

    /**
     * This runs once, while the class is initialised. The first access to any folder constant
     * fixes its path for the whole process.
     */
    private static String dir(boolean cache, String name) {
        File base = null;
        Context context = ContextUtil.getApplicationContext();
        if (context != null) {
            // App-specific external folders come first. When they return null because shared
            // storage is unavailable, the internal folders are used.
            base = cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
            if (base == null) {
                base = cache ? context.getCacheDir() : context.getFilesDir();
            }
        }
        if (base == null) {
            // Without an application context the folders go under the JVM temp directory in
            // "alvotra". That path stays for the process.
            base = new File(System.getProperty("java.io.tmpdir"), ROOT_NAME);
        }
        File dir = new File(base, name);
        // The result of mkdirs is not checked; if the folder can't be created its path is still
        // returned.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
