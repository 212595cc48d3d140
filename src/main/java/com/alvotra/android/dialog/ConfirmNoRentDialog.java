/*
 * Shows a four-button confirmation dialog and reports the tapped button to
 * OnButtonSelectedListener as an index, then dismisses the dialog. The indexes are OK 0, 7-day 1,
 * 30-day 2 and cancel 3. The listener is optional; without one, the buttons only close the dialog.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alvotra.android.R;

public class ConfirmNoRentDialog extends Dialog implements View.OnClickListener{
	public static final int HANDLER_REFRESH_TIME = 1;

	private OnButtonSelectedListener mOnButtonSelectedListener;

	private Button btnOk;
	private Button btnCancel;
	private Button btn30day;
	private Button btn7day;
	
	public ConfirmNoRentDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public void setPlateNo(String plateNo){
	    if(TextUtils.isEmpty(plateNo) || plateNo.length() < 2) return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All four buttons are found and wired here, so clicks work only after the dialog has been
		// created.
		setContentView(R.layout.dialog_confirm_no_rent);
		btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(this);
		btn7day = (Button) findViewById(R.id.btn_confirm_7);
		btn7day.setOnClickListener(this);
		btn30day = (Button) findViewById(R.id.btn_confirm_30);
		btn30day.setOnClickListener(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// The listener runs before dismiss, so it still sees the dialog as showing.
			if(mOnButtonSelectedListener != null)
				mOnButtonSelectedListener.onButtonSelected(this, 0);
			dismiss();
			break;
		case R.id.btn_confirm_7:
			if(mOnButtonSelectedListener != null)
				mOnButtonSelectedListener.onButtonSelected(this, 1);
			dismiss();
			break;
		case R.id.btn_confirm_30:
			if(mOnButtonSelectedListener != null)
				mOnButtonSelectedListener.onButtonSelected(this, 2);
			dismiss();
			break;
		case R.id.btn_cancel:
			if(mOnButtonSelectedListener != null)
				mOnButtonSelectedListener.onButtonSelected(this, 3);
			dismiss();
			break;
		default:
			break;
		}
	}
	
	public void setOnButtonSelectedListener(OnButtonSelectedListener l) {
		mOnButtonSelectedListener = l;
	}
	
	/**
	 * which is 0 to 3 in the order OK, 7-day, 30-day, cancel.
	 */
	public interface OnButtonSelectedListener {
		public void onButtonSelected(ConfirmNoRentDialog dialog, int which);
	}
}
