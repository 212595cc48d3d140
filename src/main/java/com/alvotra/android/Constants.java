package com.alvotra.android;

import java.io.File;

/**
 * Storage folders of the older screens; the same folders as com.alvotra.common.constant.Constants.
 */
public class Constants {

    public static final String CACHE_DIR = com.alvotra.common.constant.Constants.CACHE_DIR;
    public static final String DATA_DIR = com.alvotra.common.constant.Constants.DATA_DIR;
    public static final String FILES_DIR = com.alvotra.common.constant.Constants.FILES_DIR;
    /** The app's own external folder, the parent of the data folder. */
    public static final String EXTERNAL_DIR = new File(DATA_DIR).getParent();
    /**
     * The log folder sits beside the data folder: a data folder ext/data gives the log folder
     * ext/log.
     */
    public static final String LOG_DIR = EXTERNAL_DIR + File.separator + "log";

    private Constants() {
    }
}
