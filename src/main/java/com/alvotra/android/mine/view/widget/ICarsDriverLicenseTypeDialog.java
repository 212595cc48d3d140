/*
 * Shows a wheel picker over a fixed string array, starting at a given index and optionally titled.
 * The wheel and its adapter are built in onCreate. Confirming reports the chosen text and index to
 * the listener, then dismisses the dialog.
 */
package com.alvotra.android.mine.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.common.utils.Utils;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class ICarsDriverLicenseTypeDialog extends Dialog implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    private String[] contents;
    private int initIndex;
    private ArrayWheelAdapter<String> arrayWheelAdapter;
    private WheelView wheelView;
    private String title;

    /**
     * Keeps the array and start index until onCreate passes them to the wheel.
     */
    public ICarsDriverLicenseTypeDialog(Context context, String[] contents, int initIndex) {
        super(context, R.style.TransparentDialog);
        this.contents = contents;
        this.initIndex = initIndex;
    }

    /**
     * Adds a title; if Utils.isEmpty reports it empty, the layout's own title text stays.
     */
    public ICarsDriverLicenseTypeDialog(Context context, String[] contents, int initIndex, String tips) {
        this(context, contents, initIndex);
        this.title = tips;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_license_type);
        TextView tvTitle = findViewById(R.id.tv_title);
        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        wheelView = findViewById(R.id.driver_license_type);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        arrayWheelAdapter = new ArrayWheelAdapter<>(getContext(), contents);
        wheelView.setViewAdapter(arrayWheelAdapter);
        wheelView.setCurrentItem(initIndex);
        if (!Utils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }


    /**
     * wheelView is assigned only in onCreate, so this must be called after the dialog has been
     * created. Indices outside the array are ignored.
     */
    public void setCurrentItem(int currentItem) {
        if (currentItem > -1 && currentItem < contents.length) {
            wheelView.setCurrentItem(currentItem);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // OK passes the adapter's text for the current wheel item and its index to the listener,
        // if one is set, then dismisses. Cancel dismisses without a callback.
        if (viewId == R.id.btn_ok) {
            if (mOnItemClickListener!=null) {
                mOnItemClickListener.onItemClick(this, arrayWheelAdapter.getItemText(wheelView.getCurrentItem()).toString(), wheelView.getCurrentItem());
            }
            dismiss();
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ICarsDriverLicenseTypeDialog dialog, String value, int item);
    }
}
