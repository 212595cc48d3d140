/*
 * Holds the texts and request code collected by Builder. On show() it builds an AlertDialog whose
 * positive button opens the system details screen for this app. A null or empty title, rationale
 * or negative text falls back to the built-in defaults. When the context is an activity, the
 * settings screen is started for a result with the request code, so that activity can react when
 * the user returns. Any other context starts it in a new task.
 */
package com.alvotra.common.view.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Tells the user a permission was refused for good and offers to open the app's system settings.
 */
public class AppSettingsDialog {

    /**
     * Request code for the result from the settings screen, used by Builder unless setRequestCode
     * is called.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Context mContext;
    private final String mTitle;
    private final String mRationale;
    private final int mRequestCode;
    private final String mNegativeText;
    private final DialogInterface.OnClickListener mNegativeListener;

    private AppSettingsDialog(Context context, String title, String rationale, int requestCode,
                              String negativeText, DialogInterface.OnClickListener negativeListener) {
        mContext = context;
        mTitle = title;
        mRationale = rationale;
        mRequestCode = requestCode;
        mNegativeText = negativeText;
        mNegativeListener = negativeListener;
    }

    public void show() {
        // A finishing activity cannot host a new window, so the call returns early. Non-activity
        // contexts are not checked.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Each call builds and shows a separate dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(TextUtils.isEmpty(mTitle) ? "需要权限" : mTitle)
                .setMessage(TextUtils.isEmpty(mRationale) ? "此功能需要的权限已被拒绝，请在设置中开启。" : mRationale)
                .setPositiveButton("去设置", (dialog, which) -> openSettings())
                .setNegativeButton(TextUtils.isEmpty(mNegativeText) ? "取消" : mNegativeText, mNegativeListener)
                .show();
    }

    private void openSettings() {
        // The package URI is built from the context's own package name, so the details screen
        // opened is this app's.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        // Only an activity can receive the result under mRequestCode.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, mRequestCode);
        } else {
            // Starting an activity from a non-activity context needs NEW_TASK, or Android throws
            // an exception.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mRationale;
        /**
         * Default request code until setRequestCode replaces it.
         */
        private int mRequestCode = DEFAULT_SETTINGS_REQ_CODE;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Activity activity) {
            mContext = activity;
        }

        public Builder(Fragment fragment) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // only build from an attached fragment.
            mContext = fragment.requireActivity();
        }

        /**
         * With a context that is not an activity, the settings screen opens without returning a
         * result.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Builder setNegativeButton(String text) {
            // Same as the two-argument form with no listener.
            return setNegativeButton(text, null);
        }

        /**
         * Text and click action of the cancel button; a null listener just closes the dialog.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public AppSettingsDialog build() {
            // The values are copied into a dialog whose fields are final, so later Builder changes
            // do not affect it.
            return new AppSettingsDialog(mContext, mTitle, mRationale, mRequestCode, mNegativeText, mNegativeListener);
        }
    }
}
