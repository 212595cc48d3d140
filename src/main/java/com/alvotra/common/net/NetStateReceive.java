/*
 * Broadcast receiver that asks the application object to refresh its network state on a
 * connectivity-change broadcast. A null intent or any other action is ignored.
 */
package com.alvotra.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alvotra.common.BaseApplication;

/**
 * Refreshes the application's network state when connectivity changes.
 */
public class NetStateReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // No refresh happens when BaseApplication.getContext gives null.
        BaseApplication application = BaseApplication.getContext();
        if (application != null) {
            application.refreshNetState();
        }
    }
}
