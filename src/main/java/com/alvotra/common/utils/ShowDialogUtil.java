/*
 * Builds and shows a TextAlertDialog after checking that the context can still host one; the two
 * shorter overloads fill in a string resource or a null title and button, and all three return
 * null when nothing was shown.
 */
package com.alvotra.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alvotra.common.view.dialog.TextAlertDialog;

import java.util.Collections;

/**
 * Shows the app's standard text alert (one "got it" button unless a button text is given). Nothing
 * is shown for a finishing activity.
 */
public class ShowDialogUtil {

    private ShowDialogUtil() {
    }

    public static TextAlertDialog showDefaultAlertDialog(Context context, int messageResId) {
        if (context == null) {
            return null;
        }
        // An id that names no string makes getString throw Resources.NotFoundException.
        return showDefaultAlertDialog(context, context.getString(messageResId));
    }

    public static TextAlertDialog showDefaultAlertDialog(Context context, CharSequence message) {
        return showDefaultAlertDialog(context, null, message, null);
    }

    public static TextAlertDialog showDefaultAlertDialog(Context context, String title, CharSequence message, String buttonText) {
        // A finishing activity's window is going away, so no dialog is built; callers must handle
        // the null return.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        TextAlertDialog dialog = new TextAlertDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setContent(message);
        if (!TextUtils.isEmpty(buttonText)) {
            // Without a button text the dialog keeps whatever buttons TextAlertDialog sets up
            // itself.
            dialog.setButtons(Collections.singletonList(buttonText));
        }
        dialog.show();
        return dialog;
    }
}
