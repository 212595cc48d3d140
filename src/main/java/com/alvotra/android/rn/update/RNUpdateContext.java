/*
 * Chooses where React Native packages are stored and resolves the bundle file for the stored
 * version. The root is external storage when it is mounted with more than 10 MB free, otherwise
 * the app's private files directory. downloadFile starts an RNDownloadTask for a prepared
 * RNVersion.
 */
package com.alvotra.android.rn.update;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.PreferenceManager;

import java.io.File;

public class RNUpdateContext {
    private static final String TAG = "RNUpdateContext";
    public static final String RNAU_JS_FILENAME = "index.android.bundle";
    private File rootDir;
    private Context context;

    public RNUpdateContext(Context c) {
        context = c;
        initRootDir();
    }

    private void initRootDir() {
        String rootdir = "";

        if (getExternalStorageFreeSize() > 10 && isSdcardExsit()) {
            rootdir = Constants.RN_DIR + File.separator;
        } else {
            // Private app storage is used when external storage is unmounted or has 10 MB or less
            // free.
            rootdir = context.getFilesDir() + File.separator;
        }
        rootDir = new File(rootdir);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
    }

    public File getRnRootDir() {
        return rootDir;
    }

    public void downloadFile(RNVersion newVersion) {
        RNDownloadTask task = new RNDownloadTask(newVersion);
        task.start();
    }

    public void switchVersion(String version) {
    }

    /**
     * Looks for "<root>/<version>/index.bundlejs" using the version name in preferences and
     * returns defaultPath when no version is stored or that file does not exist.
     */
    public String getBundleUrl(String defaultPath) {
        String currentVersion = getCurrentVersion();
        if (TextUtils.isEmpty(currentVersion)) {
            return defaultPath;
        }
        File bundleFile = new File(rootDir, currentVersion + "/index.bundlejs");
        if (bundleFile.exists()) {
            return bundleFile.toString();
        }
        return defaultPath;
    }

    public String getCurrentVersion() {
        return PreferenceManager.getRnVersion();
    }

    public void cleanBefore() {
    }

    public interface UpdateListener {
        void updateFinishedSuccess();

        void updateFinishedFailed();

        void updateProgress(int progress);
    }

    /**
     * Returns free external space in megabytes, or 0 when it is not mounted. For example,
     * 4096-byte blocks times 2,560,000 free blocks give 10,240,000 KB, which is 10,000 MB.
     */
    private int getExternalStorageFreeSize() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long available = blockSize * availableBlocks / 1024;
            return (int) available / 1024;
        } else {
            return 0;
        }
    }

    private boolean isSdcardExsit() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

}
