/*
 * Offers a newer client version to the user, who can ignore it, install a package that is already
 * on disk, or download it over HTTP and then install it. A DownloadThread fills the shared
 * DownloadBean and posts HANDLER_DOWNLOAD to UpdateHandler, which reads the bean's progress on the
 * main thread to move the bar, switch to the install button or show a retry dialog. The progress
 * value doubles as state: -1 before the request, 0 to 99 while reading, 100 when complete, and 101
 * or 111 for failure. A version marked required hides the ignore button and disables Back.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.android.AppConfigs;
import com.alvotra.android.Constants;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPNotCompatActivity;
import com.alvotra.android.db.dao.UpdateDao;
import com.alvotra.android.db.entity.Update;
import com.alvotra.android.net.json.ClientVersionPackage;
import com.alvotra.android.service.aidl.DownloadBean;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.controller.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpdateActivity extends BasePPNotCompatActivity implements View.OnClickListener {
    /**
     * Only this message is ever sent, and the handler decides what to show from the bean's
     * progress rather than from the message itself.
     */
    public static final int HANDLER_DOWNLOAD = 1;
    public static final int HANDLER_DOWNLOAD_ERROR = 2;
    public static final String EXTRA_UPDATE = "update";
    private TextView mTvDownloading;
    private ProgressBar mProgressBar;
    private TextView mTvContent = null;
    private LinearLayout mLayoutButton;
    private LinearLayout mLayoutDwonloading;
    private Button mBtnUpdateNow;
    private Button mBtnUpdateNo;
    /**
     * Replaced by every new DownloadThread and shared by the worker and the main thread; it stays
     * null until the first download starts, which onClick checks before offering install.
     */
    private DownloadBean mDownloadBean = null;
    /**
     * Set to null in onDestroy, and every send checks it first, so the worker stops posting once
     * the activity is destroyed.
     */
    private UpdateHandler mHandler = null;
    @BaseActivity.SavedInstanceState(EXTRA_UPDATE)
    private ClientVersionPackage mUpdateVersion = null;
    /**
     * Kept so the retry button can signal the running thread to stop before it starts a
     * replacement.
     */
    private DownloadThread mDownloadThread = null;
    /**
     * Kept so a later error can dismiss the earlier dialog instead of stacking a second one.
     */
    private AlertDialog mAlertDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread that creates it, so messages
        // from the worker are handled on the main thread.
        mHandler = new UpdateHandler();
        setContentView(R.layout.activity_update);
        initViews();
        // Must run after initViews because it writes into mTvContent and mBtnUpdateNo.
        initData();
    }

    @Override
    protected void initViews() {
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mLayoutButton = (LinearLayout) findViewById(R.id.layout_button);
        mLayoutDwonloading = (LinearLayout) findViewById(R.id.layout_downloading);
        // The progress area stays hidden until a download starts, when onClick swaps it in for the
        // buttons.
        mLayoutDwonloading.setVisibility(View.GONE);
        mBtnUpdateNow = (Button) findViewById(R.id.btn_update);
        mBtnUpdateNow.setOnClickListener(this);
        mBtnUpdateNo = (Button) findViewById(R.id.btn_ignore);
        mBtnUpdateNo.setOnClickListener(this);
        mTvDownloading = (TextView) findViewById(R.id.tv_downloading);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    protected void initData() {
        if (mUpdateVersion != null) {
            mTvContent.setText(mUpdateVersion.getDescription());
            if (mUpdateVersion.isRequired()) {
                mBtnUpdateNo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // For a required version Back does nothing, so the dialog cannot be dismissed that way.
        if (!mUpdateVersion.isRequired())
            super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        /** 按下时如果点击在对话框外部，就返回true不传递下去，要不然会收起对话框 */
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            // Consuming the outside touch stops the default handling from closing this
            // dialog-style activity.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(final Activity context, final MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop widens the bounds, so with a slop of 16 a touch at x = -10 still counts as
        // inside, while one at x = -20 counts as outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ignore:
                // 记录忽略的版本和忽略的时间
                PreferenceManager.setIgnoreVersion(mUpdateVersion.getBuild());
                PreferenceManager.setIgnoreVersionTime(System.currentTimeMillis());
                finish();
                break;
            case R.id.btn_update:
                // The first priority is a download this session that has already reached 100, so
                // it is installed directly.
                if ((mDownloadBean != null && mDownloadBean.getProgress() == 100)) {
                    installPackage(mDownloadBean.getPath());
                } else {
                    Update update = null;
                    // The database is only consulted when auto-download is on, and otherwise
                    // update stays null and a fresh download starts.
                    if (AppConfigs.isAutoDownloadNweVersion())
                        update = UpdateDao.getUpdate(mUpdateVersion.getBuild());
                    // A stored record counts only if it reached 100 and has a non-empty local
                    // path.
                    if (update != null && update.getProgress() == 100 && !TextUtils.isEmpty(update.getLocalPath())) {
                        installPackage(update.getLocalPath());
                        mBtnUpdateNow.setText(R.string.button_install);
                    } else {
                        // Swapping the buttons for the progress area prevents a second tap from
                        // starting a parallel download.
                        mLayoutDwonloading.setVisibility(View.VISIBLE);
                        mLayoutButton.setVisibility(View.GONE);
                        mDownloadThread = new DownloadThread(mUpdateVersion);
                        mDownloadThread.start();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 安装
     */
    private void installPackage(String localPath) {
        // Returns silently on an empty path or a missing context, and any path not ending in .apk
        // is ignored as well.
        if (TextUtils.isEmpty(localPath) || mContext == null)
            return;
        if (localPath.endsWith(".apk")) {
            Uri uri = Utils.getUriFromPath(mContext, localPath);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, each activity that can handle the intent is granted read, write
            // and persistable access to the URI before it is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                }
            }
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(installIntent);
        }
    }

    /**
     * Downloads one version package into Constants.FILES_DIR, records it through UpdateDao and
     * starts installation, reporting every step through mDownloadBean and mHandler.
     */
    class DownloadThread extends Thread {
        /**
         * Set from the main thread by stopDownload and checked after each read in download().
         */
        private boolean stop = false;
        private File updateFile = null;
        private ClientVersionPackage versionPackage = null;

        public DownloadThread(ClientVersionPackage versionPackage) {
            super();
            // Each new thread creates a fresh shared bean, so the handler always reflects the most
            // recent download.
            mDownloadBean = new DownloadBean();
            this.versionPackage = versionPackage;
            mDownloadBean.setUrl(this.versionPackage.getLink());
            // The long and the version string are concatenated, so a time of 1000 with version
            // "2.1" gives the name "10002.1.apk".
            mDownloadBean.setName(System.currentTimeMillis() + this.versionPackage.getVersion() + ".apk");
            // -1 marks a download that has not started requesting yet.
            mDownloadBean.setProgress(-1);
        }

        public void stopDownload() {
            stop = true;
        }

        public DownloadBean getDownloadBean() {
            return mDownloadBean;
        }

        /**
         * Returns the target file with any stale copy deleted, and creates the directory when the
         * file did not exist.
         */
        public File createUpdateFile() {
            File f = new File(Constants.FILES_DIR + File.separator + mDownloadBean.getName());
            if (!f.exists()) {
                File dir = new File(Constants.FILES_DIR);
                if (!dir.exists())
                    dir.mkdirs();
            } else
                f.delete();
            return f;
        }

        @Override
        public void run() {
            updateFile = createUpdateFile();
            if (updateFile == null) {
                // 101 falls into the handler's error branch and brings up the retry dialog.
                mDownloadBean.setProgress(101);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
                }
            } else {
                mDownloadBean.setPath(updateFile.getAbsolutePath());
                if (download()) {
                    // Recording progress 100 and the local path lets a later tap on update install
                    // from disk via UpdateDao.getUpdate instead of downloading again.
                    UpdateDao.update(versionPackage.getVersion(), versionPackage.getBuild(), versionPackage.getLink(), 100);
                    UpdateDao.updateLocalPath(versionPackage.getBuild(), mDownloadBean.getPath());
                    // Installation starts automatically here, from the worker thread, once the
                    // file is complete.
                    installPackage(mDownloadBean.getPath());
                }
            }
        }

        public boolean download() {
            int progress = -1;
            long downLoadSize = 0;
            HttpURLConnection con = null;
            int totalLength = -1;
            FileOutputStream fos = null;
            InputStream input = null;
            try {
                mDownloadBean.setProgress(0);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
                }
                L.e("download:" + mDownloadBean.getUrl());
                con = (HttpURLConnection) new URL(mDownloadBean.getUrl()).openConnection();
                con.setRequestProperty("User-Agent", "android-pp-zuche");
                // Allows 10 seconds to connect and 20 seconds between reads; a timeout throws and
                // ends in the error code 111.
                con.setConnectTimeout(10000);
                con.setReadTimeout(20000);
                // HttpURLConnection reports -1 when the server sends no length.
                totalLength = con.getContentLength();
                int status = con.getResponseCode();
                // Only 404 is rejected here explicitly; the thrown exception is caught below and
                // turned into progress 111.
                if (status == 404) {
                    throw new Exception("fail!");
                }
                input = con.getInputStream();
                // Opened without append, so any earlier partial content is overwritten.
                fos = new FileOutputStream(updateFile, false);
                byte[] buffer = new byte[4096];
                int offset = 0;
                // read returns -1 at the end of the stream, and the loop also stops on a
                // zero-length read.
                while ((offset = input.read(buffer)) > 0) {
                    // The stop flag is checked after a read, so the chunk just read is dropped and
                    // not written.
                    if (stop) {
                        break;
                    }
                    fos.write(buffer, 0, offset);
                    downLoadSize += offset;
                    // Multiplying by 100 before dividing keeps the integer result, so 2048 bytes
                    // of 8192 gives 25 and not 0.
                    progress = (int) ((100 * downLoadSize) / totalLength);
                    mDownloadBean.setProgress(progress);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
                    }
                }
                // A stopped download returns false without setting an error code, so the handler
                // shows no dialog for it.
                if (stop) {
                    L.e("download stoped");
                    return false;
                }
                // Sets exactly 100 even if the computed percentage ended elsewhere, because the
                // handler switches to install only on that value.
                mDownloadBean.setProgress(100);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
                }
                return true;
            } catch (Exception e) {
                L.e("download Exception:" + e.getMessage());
            } finally {
                // The finally block closes the connection and both streams on every path,
                // including the return true above.
                if (con != null) {
                    con.disconnect();
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Reached only after an exception, and 111 sends the handler to its error branch.
            mDownloadBean.setProgress(111);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
            }
            return false;
        }
    }

    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Ignores messages that arrive once the context is gone.
            if (mContext == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_DOWNLOAD:
                    int progress = mDownloadBean.getProgress();
                    // This branch also covers -1 and 0, so the bar and label show those values
                    // before any data arrives.
                    if (progress < 100) {
                        mProgressBar.setProgress(progress);
                        mTvDownloading.setText(getString(R.string.update_downloading) + "(" + progress + "%)");
                    } else if (progress == 100) {
                        mProgressBar.setProgress(progress);
                        mTvDownloading.setText(R.string.download_completed);
                        mLayoutDwonloading.setVisibility(View.VISIBLE);
                        mLayoutButton.setVisibility(View.VISIBLE);
                        mBtnUpdateNow.setVisibility(View.VISIBLE);
                        mBtnUpdateNow.setText(R.string.button_install);
                        mBtnUpdateNo.setVisibility(View.GONE);
                    } else {
                        if (mAlertDialog != null && mAlertDialog.isShowing()) {
                            mAlertDialog.dismiss();
                            mAlertDialog = null;
                        }
                        L.e("HANDLER_DOWNLOAD:" + progress);
                        // Not cancelable, so the user must choose between retry and cancel.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setCancelable(false).setTitle(R.string.dialog_title_alert).setMessage(R.string.download_download_error_message);
                        builder.setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                L.e("HANDLER_DOWNLOAD onClick");
                                // Stops the previous thread first so two downloads never keep
                                // writing to the shared bean.
                                if (mDownloadThread != null)
                                    mDownloadThread.stopDownload();
                                mDownloadThread = new DownloadThread(mUpdateVersion);
                                mDownloadThread.start();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the whole activity and leaves any partial file in
                                // place.
                                finish();
                            }
                        });
                        mAlertDialog = builder.create();
                        mAlertDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
