/*
 * Checks whether the GPS location provider is enabled and opens the system settings screen so the
 * user can turn it on. Both methods print and swallow the exceptions they catch.
 */
package com.torsavex.crm.tech.utils.android;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS相关的工具方法。
 */
public final class GPSUtil {

    private GPSUtil() {
        throw new AssertionError();
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static final boolean isGPSOpen(final Context context) {
        try {
            final LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // 通过GPS卫星定位
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return gps;
        } catch (SecurityException e) {
            e.printStackTrace();
            // A SecurityException is reported as GPS being off.
            return false;
        }
    }

    public static final void openGPS(final Context context) {
        try {
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
