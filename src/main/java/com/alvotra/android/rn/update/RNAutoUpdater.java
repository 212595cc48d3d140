/*
 * Keeps the React Native bundle up to date by asking the server for a newer package and
 * downloading it into local storage. checkForUpdate first brings the stored build number up to the
 * one bundled with the app, then requests update info. A server reply leads to checkAndDownload,
 * which builds an RNVersion and hands it to RNUpdateContext. RNUpdateContext reports back through
 * mUpdateListener, which records the new build and version in preferences and forwards the result
 * to any UpdateResultListener. The single shared instance holds the latest server package and
 * download state between calls.
 */
package com.alvotra.android.rn.update;

import androidx.annotation.UiThread;

import com.alvotra.android.controller.AppRequest;
import com.alvotra.android.rn.DataRNUpdate;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 自动下载
 */
public class RNAutoUpdater {
    private static final String TAG = "RNAutoUpdater";
    private static RNAutoUpdater mInstance;
    private RNUpdateContext context;
    private DataRNUpdate.RNPackage mSyncDataVersion;
    /**
     * Starts at -1, outside the RNVersion STATE_ values, meaning no check has finished yet; it is
     * reset to -1 each time a new check starts.
     */
    private int mDownloadState = -1;
    private UpdateResultListener mUpdateResultListener;

    public static RNAutoUpdater getInstance() {
        if (mInstance == null) {
            mInstance = new RNAutoUpdater();
        }
        return mInstance;
    }

    private RNAutoUpdater() {
        context = new RNUpdateContext(ContextUtil.getApplicationContext());
    }

    /**
     * The build number from the app metadata wins whenever preferences hold 0 or a lower build.
     * For example, stored 5 and metadata 7 store 7 and the version name, and the request is sent
     * with 7.
     */
    public void checkForUpdate() {
        int currentVersion = PreferenceManager.getRnBuild();
        int metaCode = Integer.valueOf((String) Utils.getApplicationMeta("rn_build"));//基础包的版本号大于SP里面的版本号
        String metaName = (String) Utils.getApplicationMeta("rn_version");
        if (currentVersion == 0 || metaCode > currentVersion) {
            PreferenceManager.setRnBuild(metaCode);
            PreferenceManager.setRnVersion(metaName);
            currentVersion = metaCode;
        }
        // Skipped only while a download is in progress, so a second check cannot start another
        // download.
        if (shouldCheckForUpdates()) {
            // Clears the previous reply so callers of getSyncDataVersion and getDownloadState do
            // not see stale values while the request runs.
            mSyncDataVersion = null;
            mDownloadState = -1;
            AppRequest.getInstance().checkUpdate(currentVersion, Utils.getVerCode())
                    .map(new RequestUtil.CommonFilter<DataRNUpdate>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestUtil.CommonObserver<DataRNUpdate>() {
                        @Override
                        public void success(DataRNUpdate o) {
                            mSyncDataVersion = o.getRnPackage();
                            // A reply that reports no update, or has no package, ends in
                            // STATE_IDLE without downloading.
                            if (o.isAvailable() && mSyncDataVersion != null) {
                                checkAndDownload();
                            } else {
                                mDownloadState = RNVersion.STATE_IDLE;
                            }
                        }

                        @Override
                        public void error(RequestUtil.HttpRuntimeException e) {
                            mDownloadState = RNVersion.STATE_IDLE;
                        }
                    });
        }
    }

    public DataRNUpdate.RNPackage getSyncDataVersion() {
        return mSyncDataVersion;
    }

    public int getDownloadState() {
        return mDownloadState;
    }

    /**
     * Passes null as the default, so this is null when no version is stored or that version has no
     * bundle file on disk.
     */
    public String getBundleDir() {
        return context.getBundleUrl(null);
    }

    private boolean shouldCheckForUpdates() {
        if (mDownloadState == RNVersion.STATE_DOWNLOADING) {
            return false;
        }
        return true;
    }

    /**
     * Compares the server build with the build stored in preferences, which checkForUpdate may
     * just have raised. For example, server build 8 against stored 7 downloads, and 7 against 7
     * does not.
     */
    private boolean shouldDownloadUpdate() {
        if (mSyncDataVersion == null) {
            return false;
        }
        int currentVersion = PreferenceManager.getRnBuild();
        return mSyncDataVersion.getBuild() > currentVersion;
    }

    /**
     * Public, so it can also be called again later, but it acts only on the package kept from the
     * last successful check.
     */
    public void checkAndDownload() {
        if (shouldDownloadUpdate()) {
            mDownloadState = RNVersion.STATE_DOWNLOADING;
            RNVersion newVersion = new RNVersion();
            newVersion.build = mSyncDataVersion.getBuild();
            newVersion.version = mSyncDataVersion.getVersion();
            newVersion.url = mSyncDataVersion.getUrl();//ppk下载地址
            newVersion.listener = mUpdateListener;
            newVersion.type = mSyncDataVersion.getType();
            definePathAndDownload(newVersion);
        } else {
            mDownloadState = RNVersion.STATE_IDLE;
        }
    }

    /**
     * 根据类型定义下载路径
     *
     * @param newVersion
     */
    private void definePathAndDownload(RNVersion newVersion) {
        // Only full downloads are fetched; any other type goes back to idle and nothing is
        // downloaded.
        if (newVersion.type != RNVersion.TASK_TYPE_FULL_DOWNLOAD) {
            //增量更新
            mDownloadState = RNVersion.STATE_IDLE;
        } else {
            File rnDir = context.getRnRootDir();
            switch (newVersion.type) {
                case RNVersion.TASK_TYPE_FULL_DOWNLOAD:
                    // A full package is saved as "<version>.ppk" in the RN root directory and
                    // unpacked into a folder named after the version, which is where
                    // RNUpdateContext.getBundleUrl looks for the bundle.
                    newVersion.zipFilePath = new File(rnDir, newVersion.version + ".ppk");
                    newVersion.unzipDirectory = new File(rnDir, newVersion.version);
                    break;
                case RNVersion.TASK_TYPE_PATCH_FROM_APK:
                    newVersion.zipFilePath = new File(rnDir, newVersion.version + ".apk.patch");
                    newVersion.unzipDirectory = new File(rnDir, newVersion.version);
                    break;
                case RNVersion.TASK_TYPE_PATCH_FROM_PPK:
                    // Patch file names carry both the original and target versions, and
                    // originDirectory points at the installed version the patch applies to.
                    newVersion.zipFilePath = new File(rnDir, newVersion.orgVersion + "-" + newVersion.version + ".ppk.patch");
                    newVersion.unzipDirectory = new File(rnDir, newVersion.version);
                    newVersion.originDirectory = new File(rnDir, newVersion.orgVersion);
                    break;
            }
            context.downloadFile(newVersion);
        }
    }

    public void setUpdateResultListener(UpdateResultListener mUpdateResultListener) {
        this.mUpdateResultListener = mUpdateResultListener;
    }

    /**
     * Receives results from the download task and turns them into updater state and callbacks to
     * the outside listener.
     */
    private RNUpdateContext.UpdateListener mUpdateListener = new RNUpdateContext.UpdateListener() {
        @Override
        public void updateFinishedSuccess() {
            mDownloadState = RNVersion.STATE_DOWNLOADED;
            // Storing the downloaded build and version makes getBundleUrl point at the new folder
            // and stops shouldDownloadUpdate from fetching the same build again.
            PreferenceManager.setRnBuild(mSyncDataVersion.getBuild());
            PreferenceManager.setRnVersion(mSyncDataVersion.getVersion());
            if (mUpdateResultListener != null) {
                mUpdateResultListener.updateFinishedSuccess();
            }
            context.cleanBefore();
        }

        @Override
        public void updateFinishedFailed() {
            // A failure leaves the stored build and version unchanged, so a later checkForUpdate
            // can fetch the same package again.
            mDownloadState = RNVersion.STATE_FAILED;
            if (mUpdateResultListener != null) {
                mUpdateResultListener.updateFinishedFailed();
            }
        }

        @Override
        public void updateProgress(int progress) {
            if (mUpdateResultListener != null) {
                mUpdateResultListener.updateProgress(progress);
            }
        }
    };

    /**
     * Callbacks are marked to run on the UI thread; the setter holds just one listener, and a new
     * one replaces the old.
     */
    public interface UpdateResultListener {
        @UiThread
        void updateFinishedSuccess();

        @UiThread
        void updateFinishedFailed();

        @UiThread
        void updateProgress(int progress);
    }
}
