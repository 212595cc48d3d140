/*
 * A bottom-aligned dialog with four buttons. Each button reports a fixed index to an optional
 * listener and then closes the dialog: confirm is 0, the 7-day button is 1, the 30-day button is 2
 * and cancel is 3. The views and click handlers are set up in onCreate, so the buttons exist only
 * once the dialog is first shown.
 */
package com.alvotra.android.car.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alvotra.android.car.R;

public class ConfirmNoRentDialog extends Dialog implements View.OnClickListener {

    private TextView btnOk;
    private TextView btnCancel;
    private TextView btn7day;
    private TextView btn30day;
    private OnButtonSelectedListener mOnButtonSelectedListener;

    public ConfirmNoRentDialog(Context context) {
        // Window appearance comes from the common dialog style.
        super(context, R.style.common_dialog);
    }

    public void setPlateNo(String plateNo) {
        if (TextUtils.isEmpty(plateNo) || plateNo.length() < 2) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_no_rent);
        btnOk = (TextView) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btn7day = (TextView) findViewById(R.id.btn_confirm_7);
        btn7day.setOnClickListener(this);
        btn30day = (TextView) findViewById(R.id.btn_confirm_30);
        btn30day.setOnClickListener(this);
        getWindow().setGravity(Gravity.BOTTOM);
        // Touching outside closes the dialog without calling the listener, so no index is reported
        // in that case.
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View view) {
        // The id checks are separate ifs, but a view has a single id, so at most one branch runs.
        // The listener is called before dismiss.
        if (view.getId() == R.id.btn_ok) {
            if (mOnButtonSelectedListener != null) {
                mOnButtonSelectedListener.onButtonSelected(this, 0);
            }
            dismiss();
        }

        if (view.getId() == R.id.btn_confirm_7) {
            if (mOnButtonSelectedListener != null) {
                mOnButtonSelectedListener.onButtonSelected(this, 1);
            }
            dismiss();
        }
        if (view.getId() == R.id.btn_confirm_30) {
            if (mOnButtonSelectedListener != null) {
                mOnButtonSelectedListener.onButtonSelected(this, 2);
            }
            dismiss();
        }
        if (view.getId() == R.id.btn_cancel) {
            if (mOnButtonSelectedListener != null) {
                mOnButtonSelectedListener.onButtonSelected(this, 3);
            }
            dismiss();
        }
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener listener) {
        mOnButtonSelectedListener = listener;
    }

    public interface OnButtonSelectedListener {
        /**
         * buttonIndex is one of the values 0 to 3, as assigned per button in onClick.
         */
        void onButtonSelected(ConfirmNoRentDialog dialog, int buttonIndex);
    }

}
