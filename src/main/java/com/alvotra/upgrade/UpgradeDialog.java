/*
 * Upgrade prompt that either installs an APK already on disk or downloads it through the
 * DownloadManager singleton and then installs it. The positive button's click goes to
 * onUpgradeClick instead of the dialog's own handling, so the dialog stays up while the download
 * callbacks update its message and button on the UI thread. mApkAvailable records whether the file
 * is ready; it starts from the caller and turns true after a successful download. A forced update
 * has no negative button, can't be cancelled and stays shown after the install starts.
 */
package com.alvotra.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Offers a new version: installs the already downloaded APK, or downloads it first (progress in
 * the message). A forced update can't be dismissed.
 */
class UpgradeDialog extends AlertDialog implements DownloadManager.DownLoadListener {
    private final Activity mActivity;
    private final File mApkFile;
    private final UpgradeInfoProtocol mInfo;
    private boolean mApkAvailable;

    UpgradeDialog(Activity activity, File apkFile, UpgradeInfoProtocol info, boolean apkAvailable) {
        super(activity);
        mActivity = activity;
        mApkFile = apkFile;
        mInfo = info;
        mApkAvailable = apkAvailable;
        setTitle("发现新版本");
        setMessage(TextUtils.isEmpty(info.updateText) ? "有新版本可以升级" : info.updateText);
        // A null listener only creates the button here; its click handling is set in onCreate.
        setButton(BUTTON_POSITIVE, apkAvailable ? "立即安装" : "立即升级", (DialogInterface.OnClickListener) null);
        if (!info.isForceUpdate) {
            setButton(BUTTON_NEGATIVE, "以后再说", (dialog, which) -> dismiss());
        }
        // Outside touches never cancel; back cancels only for optional updates.
        setCancelable(!info.isForceUpdate);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default listener so the dialog stays open while downloading.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> onUpgradeClick());
    }

    private void onUpgradeClick() {
        // The file is checked again at click time; if it is gone, it is downloaded again.
        if (mApkAvailable && mApkFile.exists()) {
            install(mApkFile);
            if (!mInfo.isForceUpdate) {
                dismiss();
            }
            return;
        }
        // A download already running makes the click do nothing.
        if (DownloadManager.getInstance().isDownloading()) {
            return;
        }
        getButton(BUTTON_POSITIVE).setEnabled(false);
        setMessage("正在下载 0%");
        // Set before downloadApk so this dialog receives that download's callbacks.
        DownloadManager.getInstance().setListener(this);
        DownloadManager.getInstance().downloadApk(mApkFile, mInfo.downloadUrl);
    }

    @Override
    public void onDownLoadSuccess(File file) {
        // UI changes are posted to the main thread, since the callbacks may arrive on another one.
        mActivity.runOnUiThread(() -> {
            mApkAvailable = true;
            Button button = getButton(BUTTON_POSITIVE);
            // getButton returns null before the dialog is created, hence the check.
            if (button != null) {
                button.setEnabled(true);
                button.setText("立即安装");
            }
            setMessage("下载完成");
            install(file);
        });
    }

    @Override
    public void onDownLoadFail() {
        mActivity.runOnUiThread(() -> {
            Button button = getButton(BUTTON_POSITIVE);
            if (button != null) {
                button.setEnabled(true);
                button.setText("重新下载");
            }
            setMessage("下载失败，请检查网络后重试");
        });
    }

    @Override
    public void onProgress(long download, long total, int progress) {
        mActivity.runOnUiThread(() -> setMessage("正在下载 " + progress + "%"));
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7 a file URI can't be passed to another app, so a content URI from
                // the FileProvider with this authority is used, with read access granted.
                uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".file.provider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Toast.makeText(mActivity, "无法安装新版本", Toast.LENGTH_LONG).show();
        }
    }
}
