/*
 * A full-width, content-height dialog in a transparent style, centred on screen, showing a fixed
 * layout whose OK button only dismisses it. The window is set up in onCreate after setContentView.
 */
package com.alvotra.android.car.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.alvotra.android.car.R;

public class OnePicTipDialog extends Dialog {
    public OnePicTipDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_pic_tip);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.btn_ok).setOnClickListener((v) -> dismiss());
    }
}
