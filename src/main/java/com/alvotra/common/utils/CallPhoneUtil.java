/*
 * Places a phone call once the CALL_PHONE runtime permission is obtained through RxPermissions. If
 * it is granted, an ACTION_CALL intent for the number is started, which dials directly instead of
 * opening the dialer. If it is denied, a toast is shown along with a dialog that points the user
 * to the app settings.
 */
package com.alvotra.common.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alvotra.common.R;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CallPhoneUtil {
    public static void callPhone(FragmentActivity activity, String phoneNumber) {
        // A null or empty number returns without asking for permission.
        if (TextUtils.isEmpty(phoneNumber)) return;
        requestCallPerm(activity, phoneNumber);
    }

    private static void requestCallPerm(FragmentActivity activity, String phoneNumber) {
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(isGranted -> {
            if (isGranted) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                ToastUtil.show(R.string.permission_need_call_phone);
                new AppSettingsDialog.Builder(activity).setRationale(activity.getString(R.string.permission_need_certain_perms_never_ask, activity.getString(R.string.permission_call_phone))).build().show();
            }
        });
    }
}
