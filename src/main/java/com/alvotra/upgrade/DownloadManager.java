/*
 * Downloads an APK into a given file through the DownloadRequest singleton, one download at a
 * time, and passes success, failure and progress on to one registered listener. The shared
 * instance keeps a downloading flag. It is set just before the request starts and cleared in both
 * the success and failure callbacks, so a second downloadApk call made while one is running
 * returns at once. The listener should be set before downloadApk is called, because without a
 * listener the download still runs but reports nothing.
 */
package com.alvotra.upgrade;

import java.io.File;

/**
 * 文件下载管理器
 */
class DownloadManager {

    private static DownloadManager mInstance = new DownloadManager();
    private boolean downloading;
    private DownLoadListener listener;

    private DownloadManager() {

    }

    static DownloadManager getInstance() {

        return mInstance;
    }

    void downloadApk(File apkFile, String url) {
        // A call made during a running download is dropped rather than queued, and no callback
        // fires for it.
        if (downloading) return;
        if (!apkFile.getParentFile().exists() && !apkFile.getParentFile().mkdirs()) {
            if (listener != null) {
                listener.onDownLoadFail();
            }
            return;
        }
        // An existing file is removed first; if the parent directory cannot be made or the old
        // file cannot be deleted, the failure is reported and no request is sent.
        if (apkFile.exists() && !apkFile.delete()) {
            if (listener != null) {
                listener.onDownLoadFail();
            }
            return;
        }
        downloading = true;
        DownloadRequest.getInstance().downloadApk(url, apkFile, new DownloadRequest.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                downloading = false;
                if (listener != null) {
                    listener.onDownLoadSuccess(file);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                downloading = false;
                if (listener != null) {
                    listener.onDownLoadFail();
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                if (listener != null) {
                    // The percentage is computed in float and then truncated, e.g. 512 of 2048
                    // bytes gives 25.
                    listener.onProgress(currentBytes, totalBytes, (int) (currentBytes * 100f / totalBytes));
                }
            }
        });
    }

    boolean isDownloading() {
        return downloading;
    }

    void setListener(DownLoadListener listener) {
        this.listener = listener;
    }

    public interface DownLoadListener {

        void onDownLoadSuccess(File file);

        void onDownLoadFail();

        void onProgress(long download, long total, int progress);
    }

}
