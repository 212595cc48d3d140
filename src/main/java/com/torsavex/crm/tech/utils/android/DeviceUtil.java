/*
 * Reads device facts from Android system services, Build fields and /proc/meminfo through static
 * methods that keep no state of their own. getDeviceUniqueId joins IMEI, a Build-derived pseudo
 * ID, ANDROID_ID, the Bluetooth address and the Wi-Fi MAC, then hashes the joined text with
 * MD5Util. Several readers catch failures, pass them to logException and return an empty string,
 * null or zero instead. Others, such as getPhoneNumber and getAvailableMemory, let exceptions
 * propagate.
 */
package com.torsavex.crm.tech.utils.android;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torsavex.crm.tech.utils.encrypt.MD5Util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

/**
 * 设备信息相关的工具方法。
 */
public final class DeviceUtil {
    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Throwing means even a reflective call cannot create an instance.
     */
    private DeviceUtil() {
        throw new AssertionError();
    }

    public static boolean isEmulator() {
        String buildModel = Build.MODEL;
        String buildProduct = Build.PRODUCT;
        String buildTags = Build.TAGS;
        String buildFingerprint = Build.FINGERPRINT;

        // True when model or product contains "sdk", or tags or fingerprint contain "test-keys" or
        // lack "release-keys"; e.g. TAGS "dev-keys" lacks "release-keys", so a non-emulator custom
        // build also returns true.
        if (buildModel.contains(MATCHER_SDK)
                || buildProduct.contains(MATCHER_SDK)
                || buildTags.contains(MATCHER_TEST_KEY)
                || !buildTags.contains(MATCHER_RELEASE_KEY)
                || buildFingerprint.contains(MATCHER_TEST_KEY)
                || !buildFingerprint.contains(MATCHER_RELEASE_KEY)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getUUID() {
        // A new random value on every call, so it cannot identify the device across calls.
        return UUID.randomUUID().toString();
    }

    /**
     * Returns null when the telephony service is absent, otherwise whatever getDeviceId yields.
     */
    public static String getDeviceIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String Id = null;
        if (tm != null) {
            Id = tm.getDeviceId();
        }

        return Id;
    }

    public static String getDeviceAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        } catch (Exception ex) {
            logException(ex);
        }
        // Both a missing value and a caught exception become "", never null.
        return TextUtils.isEmpty(androidId) ? "" : androidId;
    }

    public static String getDeviceBlueToothAddress(Context context) {
        String BTMACAddress = null;
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
            // is caught and the method returns "".
            BTMACAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception ex) {
            logException(ex);
        }
        return TextUtils.isEmpty(BTMACAddress) ? "" : BTMACAddress;

    }

    /**
     * "35" followed by one digit per Build field, that field's length mod 10; e.g. BRAND "google"
     * (6 chars) contributes 6. Thirteen fields give a 15-character result, and context is unused.
     */
    public static String getPseudoUniqueID(Context context) {
        StringBuffer pseudoID = new StringBuffer();
        pseudoID.append("35");
        pseudoID.append(Build.BOARD.length() % 10).
                append(Build.BRAND.length() % 10).
                append(Build.CPU_ABI.length() % 10).
                append(Build.DEVICE.length() % 10).
                append(Build.DISPLAY.length() % 10).
                append(Build.HOST.length() % 10).
                append(Build.ID.length() % 10).
                append(Build.MANUFACTURER.length() % 10).
                append(Build.MODEL.length() % 10).
                append(Build.PRODUCT.length() % 10).
                append(Build.TAGS.length() % 10).
                append(Build.TYPE.length() % 10).
                append(Build.USER.length() % 10);
        return pseudoID.toString();
    }

    public static String getDeviceMACAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // The "" start survives only if something throws; a null from getMacAddress is passed
            // through unchanged.
            macAddress = info.getMacAddress();
        } catch (Exception ex) {
            logException(ex);
        }
        return macAddress;


    }

    public static String getDeviceUniqueId(Context context) {
        StringBuffer deviceUniqueIdSB = new StringBuffer();
        // A null IMEI is appended as the text "null". The order of parts fixes the hash, so
        // reordering changes every stored id.
        deviceUniqueIdSB.append(getDeviceIMEI(context))
                .append(getPseudoUniqueID(context))
                .append(getDeviceAndroidId(context))
                .append(getDeviceBlueToothAddress(context))
                .append(getDeviceMACAddress(context));
        // Any part that differs between calls yields a different id.
        String deviceUniqueId = MD5Util.toMD5(deviceUniqueIdSB.toString());
        return deviceUniqueId;
    }

    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Unlike getDeviceIMEI, tm is not checked for null here.
        return tm.getLine1Number();
    }

    public static String getManufacturerInfo() {
        return Build.MANUFACTURER;
    }

    /**
     * The context parameter is unused.
     */
    public static String getOSVersion(Context context) {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Judges the release from its digits, with worked cases: "9" → 9 > 2 gives true; "2.1" → "21"
     * gives false; "4.4.2" → "442" → "44" > 21 gives true. A parse failure leaves version 0 and
     * returns false.
     */
    public static boolean isCheckSystemVersion() {
        boolean returnResult = false;
        String osVersion = android.os.Build.VERSION.RELEASE;
        if (osVersion == "" || osVersion.length() == 0)
            return returnResult;
        String sVersionStr = osVersion.replace(".", "");
        if (sVersionStr.length() == 1) {
            int version = 0;
            try {
                version = Integer.valueOf(sVersionStr);
            } catch (NumberFormatException ex) {
                logException(ex);
            }
            if (version > 2) {
                returnResult = true;
            }
        } else {
            // Needed for two-digit majors: without it, "10.0" becomes "100" → "10", and 10 > 21
            // would wrongly be false.
            String major = osVersion.split("\\.")[0];
            if (major.length() >= 2 && TextUtils.isDigitsOnly(major)) {
                return true;
            }
            sVersionStr = sVersionStr.substring(0, 2);
            int version = 0;
            try {
                version = Integer.valueOf(sVersionStr);
            } catch (NumberFormatException ex) {
                logException(ex);
            }
            if (version > 21) {
                returnResult = true;
            }
        }
        return returnResult;
    }

    public static String getUA(Context context) {
        // A throwaway WebView is built only to read the default user agent from its settings.
        WebView webview = new WebView(context);
        webview.layout(0, 0, 0, 0);
        WebSettings settings = webview.getSettings();
        return settings.getUserAgentString();
    }

    /**
     * 获取当前可用内存，返回数据以KB为单位。
     *
     * @param context 可传入应用程序上下文。
     * @return 当前可用内存。
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Integer division truncates, e.g. 1536 bytes → 1.
        return mi.availMem / 1024;
    }

    public static String getTotalMemory(Context context) {
        long size = 0;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);

            // Only the first line of /proc/meminfo is read, split on whitespace, and fields[1] is
            // taken as the number; a line like "MemTotal: 2048 kB" gives 2048.
            String firstLine = bufferedReader.readLine();
            String[] fields = firstLine.split("\\s+");
            for (String field : fields) {
                // Each field is logged with the whole first line used as the log tag.
                Log.i(firstLine, field + "\t");
            }
            //以KB为单位
            size = Integer.valueOf(fields[1]).intValue() * 1024L;
        } catch (IOException ioException) {
            logException(ioException);
            // On a read error the size stays 0, so the formatted result shows zero.
            size = 0;
        } finally {
            try {
                fileReader.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return android.text.format.Formatter.formatFileSize(context, size);
    }

    /**
     * 获取当前剩余内存
     */
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Same source as getAvailableMemory, but this returns formatted text of the raw byte
        // count.
        return android.text.format.Formatter.formatFileSize(context, mi.availMem);
    }


    /**
     * Mac地址
     */
    public static String getMacAddress(Context context) {
        // Null when the Wi-Fi service or its connection info is unavailable; unlike
        // getDeviceMACAddress, nothing is caught.
        String mac = null;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (null != wifi) {
            info = wifi.getConnectionInfo();
        }
        if (null != info) {
            mac = info.getMacAddress();
        }
        return mac;
    }


    /**
     * 獲取UA
     */
    public static String getUserAgent() {
        // Reads the JVM http.agent property, a different string from the WebView agent that getUA
        // returns.
        return System.getProperty("http.agent");
    }


    /**
     * 獲取當前的WiFi名稱
     */
    public static String getWifiName(Context context) {
        String name = null;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (null != wifi) {
            info = wifi.getConnectionInfo();
        }
        if (null != info) {
            name = info.getSSID();
        }
        return name;
    }

    /**
     * 获取基站的信息
     */
    public static int[] getBaseStationInfor(Context context) {
        // Null when there is no cell location or on any exception, including a SecurityException
        // thrown for a missing permission.
        int[] back = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation cl = tm.getCellLocation();
            if (null != cl) {
                back = new int[2]; //0：基站ID（GSM为CID），1：网络ID（GSM为LAC）
                // 按基站类型（GSM/CDMA）分别读取
                if (cl instanceof GsmCellLocation) {
                    GsmCellLocation gcl = (GsmCellLocation) cl;
                    back[0] = gcl.getCid();
                    back[1] = gcl.getLac();
                } else if (cl instanceof CdmaCellLocation) {
                    CdmaCellLocation ccl = (CdmaCellLocation) cl;
                    back[0] = ccl.getBaseStationId();
                    back[1] = ccl.getNetworkId();
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        return back;
    }

    private static void logException(Throwable e) {
        // Shared sink for caught exceptions, sending them to logcat under TAG with their stack
        // trace.
        Log.e(TAG, e.getMessage(), e);
    }

    /**
     * These are compile-time constants, so declaring them after isEmulator, which uses them,
     * changes nothing.
     */
    private static final String MATCHER_SDK = "sdk";
    private static final String MATCHER_TEST_KEY = "test-keys";
    private static final String MATCHER_RELEASE_KEY = "release-keys";
}
