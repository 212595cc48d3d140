/*
 * Asks the server whether an upgrade is needed and, when the reply arrives, shows an upgrade
 * dialog or a toast in a weakly held activity. When an upgrade is needed, it checks whether an APK
 * already in cacheDir matches the server's MD5, deletes the file if it does not, and tells the
 * dialog whether the file can be used as it is. The toasts for an up-to-date version and for
 * errors appear only when touchCheck is true.
 */
package com.alvotra.upgrade;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import tech.cylavik.component.network.string.ResponseCallback;

public class UpgradeManager {

    private WeakReference<FragmentActivity> weakReference;

    public UpgradeManager(FragmentActivity activity) {
        // The activity is held weakly so that a pending request does not keep a closed activity
        // alive, and each callback returns early once it is gone.
        weakReference = new WeakReference<>(activity);
    }

    public void checkVersion(String cacheDir, String buildVersion,
                             String appId, String userId, boolean touchCheck) {
        UpgradeRequest.getInstance().checkUpgradeInfo(buildVersion, appId, userId, new ResponseCallback<UpgradeInfoProtocol>(new UpgradeInfoProtocol()) {
            @Override
            public void onSuccess(UpgradeInfoProtocol data) {
                FragmentActivity activity = weakReference.get();
                // The dialog is shown only while the activity is at least resumed; otherwise the
                // reply is dropped.
                if (activity == null || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                if (data.isNeedUpgrade) {
                    File apkFile = new File(cacheDir, "guazizuche.apk");
                    boolean apkAvailable = false;
                    // A file that is still being downloaded is not hashed, because its digest
                    // would cover only part of the data.
                    if (!DownloadManager.getInstance().isDownloading() && apkFile.exists()) {
                        try {
                            String localMD5 = MD5Utils.fileMD5(apkFile.getAbsolutePath());
                            // A null local digest, returned when MD5 is unavailable, compares
                            // false, so the file is deleted.
                            apkAvailable = data.md5.equals(localMD5);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!apkAvailable) {
                            apkFile.delete();
                        }
                    }
                    UpgradeDialog dialog = new UpgradeDialog(activity, apkFile, data, apkAvailable);
                    dialog.show();
                } else if (touchCheck) {
                    Toast.makeText(activity, "当前已经是最新版本!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Activity context = weakReference.get();
                // The failure path checks only isFinishing, not the resumed state that the success
                // path requires.
                if (context == null || context.isFinishing()) {
                    return;
                }
                if (touchCheck) {
                    Toast.makeText(context, "{code=" + code + ", message=" + msg + "}",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
