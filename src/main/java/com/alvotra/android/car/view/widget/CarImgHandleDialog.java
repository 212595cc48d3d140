/*
 * Bottom-anchored dialog offering replace, view and delete actions for a car image, plus a cancel
 * button; each tap reports a numeric choice to a single listener and then closes the dialog.
 */
package com.alvotra.android.car.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvotra.android.car.R;

public class CarImgHandleDialog extends Dialog implements View.OnClickListener {
    private OnButtonSelectedListener mOnButtonSelectedListener;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    private boolean isShowDelete = true;

    public CarImgHandleDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_img_handle);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        TextView tvDeleteImg = findViewById(R.id.tv_delete_img);
        findViewById(R.id.tv_replace_img).setOnClickListener(this);
        findViewById(R.id.tv_look_img).setOnClickListener(this);
        tvDeleteImg.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Hides the delete entry together with the line view beside it.
        if (!isShowDelete) {
            tvDeleteImg.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Replace reports 0, view reports 1 and delete reports 2, while cancel reports nothing.
        // The listener must be set before any of the first three is tapped.
        int id = view.getId();
        if (id == R.id.tv_replace_img) {
            mOnButtonSelectedListener.onButtonSelected(0);

        } else if (id == R.id.tv_look_img) {
            mOnButtonSelectedListener.onButtonSelected(1);

        } else if (id == R.id.tv_delete_img) {
            mOnButtonSelectedListener.onButtonSelected(2);

        }
        // Every tap, cancel included, closes the dialog.
        dismiss();
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener onButtonSelectedListener) {
        mOnButtonSelectedListener = onButtonSelectedListener;
    }

    public interface OnButtonSelectedListener {
        void onButtonSelected(int position);
    }
}
