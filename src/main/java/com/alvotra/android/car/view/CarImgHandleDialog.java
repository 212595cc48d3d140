/*
 * Shows a dialog at the bottom of the screen with replace, view and delete actions for a car
 * image, plus cancel. Each choice is reported to the listener as an index, and then the dialog
 * closes. Set the delete flag before the dialog is first created, because onCreate reads it only
 * once. Set the listener before any option is tapped, because onClick calls it directly.
 */
package com.alvotra.android.car.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alvotra.android.car.R;

public class CarImgHandleDialog extends Dialog implements View.OnClickListener {
    private TextView tvReplaceImg;
    private TextView tvLookImg;
    private TextView tvDeleteImg;
    private TextView btnCancel;
    private View line;
    private OnButtonSelectedListener mOnButtonSelectedListener;
    private boolean isShowDelete = true;

    public CarImgHandleDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Only onCreate reads this, so changing it after the dialog is first created does not change
     * the items shown.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_img_handle);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        tvReplaceImg = findViewById(R.id.tv_replace_img);
        tvLookImg = findViewById(R.id.tv_look_img);
        tvDeleteImg = findViewById(R.id.tv_delete_img);
        line = findViewById(R.id.line);
        // Hides the separator line together with the delete item, so no stray divider is left.
        if (!isShowDelete) {
            tvDeleteImg.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tvReplaceImg.setOnClickListener(this);
        tvLookImg.setOnClickListener(this);
        tvDeleteImg.setOnClickListener(this);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps replace to 0, view to 1 and delete to 2. Cancel reports nothing, and every tap ends
        // in dismiss.
        if (v.getId() == R.id.tv_replace_img) {
            mOnButtonSelectedListener.onButtonSelected(0);
        } else if (v.getId() == R.id.tv_look_img) {
            mOnButtonSelectedListener.onButtonSelected(1);
        } else if (v.getId() == R.id.tv_delete_img) {
            mOnButtonSelectedListener.onButtonSelected(2);
        }
        dismiss();
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener mOnButtonSelectedListener) {
        this.mOnButtonSelectedListener = mOnButtonSelectedListener;
    }

    public interface OnButtonSelectedListener {
        void onButtonSelected(int pos);
    }
}
