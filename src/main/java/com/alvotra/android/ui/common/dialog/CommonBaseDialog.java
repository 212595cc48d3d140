package com.alvotra.android.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alvotra.common.R;

/**
 * Base of the common dialogs: a Dialog in the common_dialog style unless another theme is given.
 */
public class CommonBaseDialog extends Dialog {

    public CommonBaseDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public CommonBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface CommonDialogListener {
        void onClick(View view);
    }
}
