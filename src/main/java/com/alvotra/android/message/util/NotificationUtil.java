/*
 * Static helpers for notification permission. isNotificationEnabled asks NotificationManagerCompat
 * and treats any failure as enabled. toNotificationSetting picks a settings screen by API level
 * and shows a toast if no activity opens it.
 */
package com.alvotra.android.message.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks whether the app may post notifications and opens its notification settings.
 */
public class NotificationUtil {

    /**
     * Private so the class is never instantiated.
     */
    private NotificationUtil() {
    }

    /** True when notifications are on; a failed lookup counts as on. */
    public static boolean isNotificationEnabled(Context context) {
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /** The app's notification settings (from API 21), else its details page. */
    public static void toNotificationSetting(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The package is put under both the "app_package"/"app_uid" keys and the
            // "android.provider.extra.APP_PACKAGE" key, so one intent carries both forms.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast asks the user to turn on push manually in the phone's settings.
            Toast.makeText(context, "跳转失败，请到手机设置中手动开启推送", Toast.LENGTH_SHORT).show();
        }
    }
}
