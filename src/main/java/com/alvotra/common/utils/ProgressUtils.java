/*
 * Shows and dismisses Android progress dialogs. The show methods return null when no context is
 * given, and otherwise return a dialog that is already on screen. The caller keeps that dialog and
 * later passes it to a dismiss method, optionally with a Handler so the dismissal runs on that
 * handler's thread.
 */
package com.alvotra.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

public class ProgressUtils {

    public static ProgressDialog showProgressDialog(Context context, CharSequence message, boolean cancelable) {
        if (context == null) return null;
        @SuppressWarnings("all")
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        // A null or empty message leaves the dialog's message unset rather than showing blank
        // text.
        if (!TextUtils.isEmpty(message)) progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    public static ProgressDialog showProgressDialog(Context context, int messageId, boolean cancel) {
        if (context == null) return null;
        // Resolves the string resource first, then delegates to the CharSequence overload.
        String msg = context.getString(messageId);
        return showProgressDialog(context, msg, cancel);
    }

    public static void dismissProgressDialog(Handler handler, final ProgressDialog progressDialog) {
        if (handler != null) {
            // Posting runs the dismissal on the handler's thread instead of the caller's.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog(progressDialog);
                }
            });
        } else {
            dismissProgressDialog(progressDialog);
        }
    }

    public static void dismissProgressDialog(final ProgressDialog progressDialog) {
        if (progressDialog != null) {
            Context c = progressDialog.getContext();
            // Skips dismissal when the owning activity is already finishing.
            if (c instanceof Activity) {
                if (((Activity) c).isFinishing()) return;
            }
            if (progressDialog.isShowing()) {
                L.i("RemindCallback", "dissmiss");
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            } else {
                L.i("RemindCallback", "no dissmiss");
            }
        } else {
            L.i("RemindCallback", "null");
        }
    }
}
