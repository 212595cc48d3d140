/*
 * Creates, shows and dismisses ProgressDialog instances through static helpers. The show variants
 * differ from the create variants only by calling show() before returning, and the int overloads
 * first resolve a string resource. Dismissal may be posted to a Handler, and it is skipped when
 * the dialog's Activity is finishing or the dialog is not showing.
 */
package com.alvotra.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class ProgressUtils {

	public static ProgressDialog createProgressDialog(Context context, CharSequence msg, boolean Cancelable) {
		if (context == null) {
			return null;
		}
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setCancelable(Cancelable);
		// Utils.isEmpty trims first, so a whitespace-only msg leaves the dialog with no message
		// rather than a blank one.
		if (!Utils.isEmpty(msg)) {
			dialog.setMessage(msg);
		}
		return dialog;
	}

	public static ProgressDialog createProgressDialog(Context context, int msgId, boolean Cancelable) {
		return createProgressDialog(context, context.getString(msgId), Cancelable);
	}

	public static ProgressDialog showProgressDialog(Context context, CharSequence msg, boolean Cancelable) {
		if (context == null) {
			return null;
		}
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setCancelable(Cancelable);
		if (!Utils.isEmpty(msg)) {
			dialog.setMessage(msg);
		}
		dialog.show();

		return dialog;
	}

	public static ProgressDialog showProgressDialog(Context context, int msgId, boolean Cancelable) {
		if (context == null) {
			return null;
		}
		return showProgressDialog(context, context.getString(msgId), Cancelable);
	}
	/**
	 * With a handler the dismissal runs later on that handler's thread; with null it runs at once
	 * on the calling thread.
	 */
	public static void dismissProgressDialog(Handler handler,final ProgressDialog progressDialog) {
		if(handler!=null){
			handler.post(new Runnable() {
				@Override
				public void run() {
					dismissProgressDialog(progressDialog);
				}
			});
		}else{
			dismissProgressDialog(progressDialog);
		}
	}

	public static void dismissProgressDialog(ProgressDialog progressDialog) {
		if (progressDialog != null){
			Context context = progressDialog.getContext();
			if(context!=null){
				// A dialog whose Activity is already finishing is left alone and not dismissed.
				if(context instanceof Activity){
					if(((Activity) context).isFinishing()){
						return;
					}
				}
			}
			if(progressDialog.isShowing()){
				L.i("RemindCallback","dissmiss");
				// Any exception thrown by dismiss() is swallowed, so callers never see a failure
				// from here.
				try {
					progressDialog.dismiss();
				}catch (Exception e){

				}
			}else{
				L.i("RemindCallback","no dissmiss");
			}
		}else {
			L.i("RemindCallback","null");
		}
	}


}
