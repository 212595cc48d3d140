/*
 * On every broadcast it only calls WXManager.getInstance() and discards the result, so any effect
 * comes from that accessor itself.
 */
package com.alvotra.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvotra.common.controller.third.WXManager;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WXManager.getInstance();
    }
}
