/*
 * Routes the outcome of the insurance submit request back to CreateInsActivity. Success hides the
 * progress dialog and opens the success dialog with the returned URL. Failure shows the server
 * message, or a stock error string when that message is empty, and then hides the progress dialog.
 */
package com.alvotra.android.activity.insurance;

import android.text.TextUtils;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsResult;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;

class CreateInsActivityCallback implements RXLifeCycleUtil.RequestCallback3<DataCreateInsResult> {

    final CreateInsActivity activity;

    CreateInsActivityCallback(CreateInsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataCreateInsResult data) {
        activity.hideProgressDialog();
        activity.showSuccessDialog(data.getUrl());
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.show(TextUtils.isEmpty(message) ? activity.getString(R.string.browse_car_get_cars_error) : message);
        activity.hideProgressDialog();
    }
}
