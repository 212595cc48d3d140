/*
 * Handles a tap on a push notification. If an activity of the app is still in front, the
 * notification extras go straight to PushHandler on that activity. Otherwise AlvoTraActivity is
 * started in a new task and carries the same extras.
 */
package com.alvotra.android.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotra.android.ActivityMangerHelper;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.android.util.AppInfoUtils;
import com.alvotra.android.util.L;

/**
 * 打开push通知的广播
 */
public class PushNotifyOpenReceiver extends BroadcastReceiver {
    private static final String TAG = PushNotifyOpenReceiver.class.getSimpleName();
    /**
     * Built from the package name returned when the class loads, so the action string follows the
     * application's package.
     */
    public static final String ACTION_RECEIVER = AppInfoUtils.getPackageName() + ".receiver.ACTION_RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        L.i(TAG, "action:" + action);
        Activity activity = ActivityMangerHelper.getInstance().getFrontActivity();
        if (activity != null) {
            // APP未退出
            PushHandler pushHandler = new PushHandler(activity);
            pushHandler.handlerClickPush(intent.getExtras());
        } else { // APP退出
            Intent mintent = new Intent(context, AlvoTraActivity.class);
            // Needed because the context here is not an activity; starting an activity from a
            // receiver context without this flag throws.
            mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bundle != null) {
                mintent.putExtras(bundle);
            }
            context.startActivity(mintent);
        }
    }
}
