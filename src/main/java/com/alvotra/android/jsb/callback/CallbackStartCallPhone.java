/*
 * Starts a phone call that a script requested, in one of two ways. For contactType 1 it reaches
 * the order's owner through CallManager, forced through IVR and optionally using a spare number.
 * Otherwise it shows a confirmation dialog and, on OK, dials the given number after asking for
 * CALL_PHONE permission. The activity and number are kept in fields between the dialog click and
 * the asynchronous permission result, and the script's reply is always an empty Result sent before
 * any call starts.
 */
package com.alvotra.android.jsb.callback;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartCallPhone;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.controller.CallManager;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Type;

public class CallbackStartCallPhone extends JsFunctionCallBack<ParamsStartCallPhone> {

    /**
     * Host activity, set in execute or in the dialog's OK handler before callPhone runs;
     * requestCallPerm uses it without a null check.
     */
    WebViewHtml5Activity mContext;
    private String mTmpPhone;

    @Override
    public String execute(ParamsStartCallPhone paramsStartCallPhone, JsbFactory jsbFactory) {
        if (paramsStartCallPhone.getParams().getContactType() == 1) {
            mContext = jsbFactory.getHostConext();
            CallManager callManager = new CallManager(mContext);
            callManager.setIsForceIVR(true);
            // Only spare == 1 selects the spare number; 0 or any other value does not.
            callManager.setIsSpareNumber(paramsStartCallPhone.getParams().getSpare() == 1);
            callManager.contactOwner(paramsStartCallPhone.getParams().getOrderId());
        } else {
            // A blank or null title falls back to the generic alert title; the message is shown as
            // given.
            new CommonTextDialog(jsbFactory.getHostConext())
                    .setTitleTxt(
                            TextUtils.isEmpty(paramsStartCallPhone.getParams().getTitle()) ?
                                    ResourceUtil.getString(R.string.dialog_title_alert) :
                                    paramsStartCallPhone.getParams().getTitle()
                    )
                    .setContentTxt(paramsStartCallPhone.getParams().getMessage())
                    .setBtnOkText(R.string.btn_call_now)
                    .setBtnOkListener(view -> {
                        // The host is re-read at click time; if it is null by then, the click does
                        // nothing.
                        if (jsbFactory.getHostConext() != null) {
                            mContext = jsbFactory.getHostConext();
                            callPhone(paramsStartCallPhone.getParams().getPhone());
                        }
                    })
                    .setBtnCancelText(R.string.button_cancel)
                    .show();
        }
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartCallPhone>(){}.getType();
    }

    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Stored so the permission callback, which runs later, can still read the number.
        mTmpPhone = phone;
        requestCallPerm();
    }

    public void requestCallPerm() {
        // Returns early if requestCallPerm is called directly before any number was stored.
        if (mTmpPhone == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTmpPhone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.show(R.string.permission_need_call_phone);
                        new AppSettingsDialog.Builder(mContext)
                                .setRationale(mContext.getString(R.string.permission_need_certain_perms_never_ask,
                                        mContext.getString(R.string.permission_call_phone)))
                                .build()
                                .show();
                    }
                });
    }
}
