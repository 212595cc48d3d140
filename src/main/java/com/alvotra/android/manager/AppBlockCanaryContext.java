/*
 * Supplies the settings and callbacks that the BlockCanary library uses when it detects a
 * main-thread stall. It reports the app version, the user id, the network type and a threshold,
 * and it shows the on-device notification only in debug builds. Each detected block is sent as
 * text to a monitoring request.
 */
package com.alvotra.android.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.Utils;

import java.io.File;

import tech.cylavik.component.network.JGZMonitorRequest;

public class AppBlockCanaryContext extends BlockCanaryContext {

    public String provideQualifier() {
        return Utils.getVerName();
    }

    public String provideUid() {
        // The user id is used when a user is present; otherwise the fixed marker "unLogin" is
        // reported.
        return UserInfoController.get().getUser() != null ? UserInfoController.get().getUser().getId() : "unLogin";
    }

    public String provideNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) provideContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network means there is no connection at the moment, so "unavailable" is
        // reported.
        if (networkInfo == null) {
            return "unavailable";
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return "unknown";
        }
    }

    public int provideBlockThreshold() {
        // BlockCanary treats this value as milliseconds, so only main-thread stalls longer than
        // 2000 ms (two seconds) count as blocks.
        return 2000;
    }

    public void onBlock(Context context, BlockInfo blockInfo) {
        /*
         * 这里将arn信息上传平台
         */
        try {
            // The whole BlockInfo text, stack trace included, is posted. The exception is caught
            // so that a failed upload cannot throw back into the library's block callback.
            JGZMonitorRequest.getInstance().postANRStackTrace(blockInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upload(File zippedFile) {

    }

    public boolean displayNotification() {
        // Block notifications appear on the device only in debug builds; all other builds report
        // silently.
        if (Utils.isDebug()) {
            return true;
        }
        return false;
    }
}
