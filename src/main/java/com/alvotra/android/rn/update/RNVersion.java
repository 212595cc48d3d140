/*
 * Describes one bundle download task: the version and build, the source URL, the task type and the
 * local file paths that RNAutoUpdater fills in by type. The STATE_ values are the download states
 * that RNAutoUpdater keeps.
 */
package com.alvotra.android.rn.update;

import java.io.File;

public class RNVersion {
    public static final int TASK_TYPE_CLEARUP = -1;
    public static final int TASK_TYPE_FULL_DOWNLOAD = 0;
    public static final int TASK_TYPE_PATCH_FROM_APK = 1;
    public static final int TASK_TYPE_PATCH_FROM_PPK = 2;
    public static final int STATE_IDLE = 11;
    public static final int STATE_DOWNLOADING = 12;
    public static final int STATE_DOWNLOADED = 13;
    public static final int STATE_FAILED = 14;
    String version;
    String orgVersion;
    int build;
    int type;
    String url;
    File zipFilePath;
    File unzipDirectory;
    File originDirectory;
    /**
     * Gets the download task's success, failure and progress callbacks.
     */
    RNUpdateContext.UpdateListener listener;
}
