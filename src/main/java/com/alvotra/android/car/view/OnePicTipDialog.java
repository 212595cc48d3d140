/*
 * A full-width, centered dialog in a transparent style that shows one image and an OK button that
 * dismisses it. The views are looked up only in onCreate, which runs on the first show(), so
 * setImage works only after the dialog has been shown.
 */
package com.alvotra.android.car.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.car.R;

public class OnePicTipDialog extends Dialog {
    private final Context mContext;
    private TextView mBtnOk;
    private ImageView mImageView;

    public OnePicTipDialog(Context context) {
        super(context, R.style.TransparentDialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onepic_tip);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBtnOk = findViewById(R.id.btn_ok);
        mImageView = findViewById(R.id.img);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Before onCreate, mImageView is still null, so this call must follow show().
     */
    public void setImage(int imageRes) {
        mImageView.setImageResource(imageRes);
    }
}
