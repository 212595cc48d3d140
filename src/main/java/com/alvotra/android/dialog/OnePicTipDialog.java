/*
 * A tip dialog that shows one image and an OK button that closes it. The views are looked up in
 * onCreate, so setImage works only after the dialog has been created, for example after show.
 * Before that, mImageView is still null.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alvotra.android.R;

public class OnePicTipDialog extends Dialog {
    private Button mBtnOk;
    private final Context mContext;
    private ImageView mImageView;


    public OnePicTipDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_onepic_tip);

        mBtnOk = (Button)findViewById(R.id.btn_ok);
        mImageView = (ImageView) findViewById(R.id.img);
        mBtnOk.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
                dismiss();
			}
            
        });
    }

    public void setImage(int image) {
        // Takes a drawable resource id.
        mImageView.setImageResource(image);
    }
}
