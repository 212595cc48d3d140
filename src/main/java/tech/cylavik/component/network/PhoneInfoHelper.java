/*
 * Holds device and app facts in public static fields that other code, such as the request signing
 * params, reads directly. init fills them from the application context, the package info and the
 * display metrics; until it runs, IMEI and versionName are empty, the sizes are zero and
 * isNetworkConnected returns false.
 */
package tech.cylavik.component.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device and app facts the requests and reports send. Filled by init(); IMEI is replaced once the
 * phone-state permission is granted (DeviceId).
 */
public class PhoneInfoHelper {
    public static Context appContext;
    public static String IMEI = "";
    public static String model = Build.MODEL;
    public static String osv = Build.VERSION.RELEASE;
    public static String versionName = "";
    public static int versionCode;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold an activity; falls back
        // to the given context when there is none.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        model = Build.MODEL;
        osv = Build.VERSION.RELEASE;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // versionCode keeps its previous value, zero if it was never set.
            versionName = "";
        }
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        IMEI = DeviceId.get(appContext);
    }

    public static boolean isNetworkConnected() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when there is an active network and it reports a connection.
        return info != null && info.isConnected();
    }
}
