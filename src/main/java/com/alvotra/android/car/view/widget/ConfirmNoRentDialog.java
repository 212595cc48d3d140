/*
 * A dialog anchored to the bottom of the screen with four buttons. It reports which button was
 * tapped to a single listener as a code from 0 to 3, then closes itself. The buttons are wired in
 * onCreate, so they exist only once the dialog is shown; the listener can be set before or after
 * that.
 */
package com.alvotra.android.car.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alvotra.android.car.R;

public class ConfirmNoRentDialog extends Dialog implements View.OnClickListener {

    private OnButtonSelectedListener mOnButtonSelectedListener;

    public ConfirmNoRentDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_no_rent);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm_7).setOnClickListener(this);
        findViewById(R.id.btn_confirm_30).setOnClickListener(this);

        // A back press or an outside tap does not close the dialog, so a button tap is the only
        // way it dismisses.
        setCancelable(false);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener listener) {
        this.mOnButtonSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, any button only closes the dialog.
        if (mOnButtonSelectedListener == null) {
            dismiss();
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_ok) {
            mOnButtonSelectedListener.onButtonSelected(this, 0);
        } else if (id == R.id.btn_confirm_7) {
            mOnButtonSelectedListener.onButtonSelected(this, 1);
        } else if (id == R.id.btn_confirm_30) {
            mOnButtonSelectedListener.onButtonSelected(this, 2);
        } else if (id == R.id.btn_cancel) {
            mOnButtonSelectedListener.onButtonSelected(this, 3);
        }
        // Every tap ends here, so listeners need not dismiss the dialog themselves.
        dismiss();
    }

    public interface OnButtonSelectedListener {
        /**
         *
         * @param which 0: btn_ok 1: btn_confirm_7 2: btn_confirm_30 3: btn_cancel
         */
        void onButtonSelected(ConfirmNoRentDialog dialog, int which);
    }
}
