package com.alvotra.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alvotra.common.R;

/**
 * Base of the app's custom dialogs, in the common_dialog style unless another theme is given;
 * not shown or dismissed for a finishing activity.
 */
public class CommonBaseDialog extends Dialog {

    protected Context mContext;

    public CommonBaseDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public CommonBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private boolean hostAlive() {
        Context base = getContext();
        // The context passed in is preferred over getContext, which may be a theme wrapper rather
        // than the activity. A context that is not an Activity always counts as alive.
        Context context = mContext != null ? mContext : base;
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    @Override
    public void show() {
        if (hostAlive()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss is skipped when the dialog is not showing or the host activity is finishing.
        if (isShowing() && hostAlive()) {
            super.dismiss();
        }
    }

    public interface CommonDialogListener {
        void onClick(View view);
    }
}
