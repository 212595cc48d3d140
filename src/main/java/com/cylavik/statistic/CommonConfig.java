/*
 * Gathers the common attributes attached to tracking events. Both constructors funnel into init:
 * the first reads the device id itself, and the second takes it as an argument. init stores the
 * caller's values and derives the business line from appId. It also reads screen metrics, Build
 * fields, the Bluetooth adapter name and a carrier label from the SIM operator code. getUserAgent
 * later formats several of these fields into one identification string.
 */
package com.cylavik.statistic;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 打点公共属性常量
 *
 */
public class CommonConfig {
    /**
     * device id
     */
    public String imei;

    /**
     * device dpi
     */
    public int dpi;

    /***
     * app version
     */
    public String appVersion;
    /**
     * 系统运营商
     */
    public String carrier;

    /**
     * channel
     */
    public String channel;
    /**
     * 密度
     */
    public float density;

    /**
     * manufacturer
     */
    public String manufacturer;

    /**
     * 品牌
     */
    public String brand;

    /**
     * 品牌2
     */
    public String brand2;

    public String friendlyName;

    /**
     * app id
     */
    public int appId;

    Application application;

    public String tkLine;

    public String platform;

    /**
     * 业务线
     */
    public String line;

    /**
     * 型号
     */
    public String model;

    /**
     * 构造
     *
     * @param application
     * @param appId
     * @param version
     * @param channel
     */
    public CommonConfig(Application application, int appId, String version, String channel, String tkLine, String platform) {
        String imei = "";
        try {
            // Any exception here, such as one raised when the device id cannot be read, is printed
            // and leaves imei as "".
            TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        init(application, appId, version, channel, imei, tkLine, platform);
    }

    public CommonConfig(Application application, int appId, String version, String channel, String imei, String tkLine, String platform) {
        init(application, appId, version, channel, imei, tkLine, platform);
    }

    private void init(Application application, int appId, String version, String channel, String imei, String tkLine, String platform) {
        this.application = application;
        this.appId = appId;
        this.appVersion = version;
        this.channel = channel;
        // appId must be assigned before this call because getLine maps it to a fixed line name.
        this.line = getLine(this.appId);
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        dpi = metrics.densityDpi;
        density = metrics.density;
        brand = android.os.Build.MODEL;
        brand2 = android.os.Build.BRAND;
        manufacturer = android.os.Build.MANUFACTURER;
        model = android.os.Build.MODEL;
        this.tkLine = tkLine;
        this.platform = platform;
        try {
            // friendlyName stays null when the device has no adapter or when reading the name
            // throws.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                friendlyName = bluetoothAdapter.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.imei = imei;
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        String op = telephonyManager.getSimOperator();
        // The operator code is matched against the listed codes, and any other non-null code
        // becomes "other". A null code leaves carrier null. Unlike the device id lookup above,
        // this part is not wrapped in a try block.
        if (op != null) {
            if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
                /* 中国移动 */
                carrier = "cmcc";
            } else if (op.equals("46001")) {
                /* 中国联通 */
                carrier = "cucc";
            } else if (op.equals("46003")) {
                /* 中国电信 */
                carrier = "ctcc";
            } else {
                carrier = "other";//其他运营商或虚拟运营商
            }
        }
    }

    public String getUserAgent() {
        // Empty values become "unknown" and spaces become underscores, so the only spaces in the
        // result are those in the format. Example: appId 10, version "1.2", release "9", brand2
        // "Brand X", manufacturer "Maker" and model "Model A" give "AppId10/1.2(os/9
        // brand2/Brand_X manufacture/Maker model/Model_A)".
        String androidOsVersion = TextUtils.isEmpty(Build.VERSION.RELEASE) ? "unknown" : Build.VERSION.RELEASE;
        String brand2 = TextUtils.isEmpty(this.brand2) ? "unknown" : this.brand2;
        String brand2Replace = brand2.replace(" ", "_");

        String manufacturer = TextUtils.isEmpty(this.manufacturer) ? "unknown" : this.manufacturer;
        String manufacturerReplace = manufacturer.replace(" ", "_");

        String model = TextUtils.isEmpty(this.model) ? "unknown" : this.model;
        String modelReplace = model.replace(" ", "_");

        return String.format("AppId%s/%s(os/%s brand2/%s manufacture/%s model/%s)", appId, appVersion, androidOsVersion, brand2Replace, manufacturerReplace, modelReplace);
    }

    /**
     * 获取业务线
     *
     * @param appId
     * @return
     */
    private String getLine(int appId) {
        // Several ids can share one line; for example, 20, 21 and 27 all give "c2b", and ids not
        // listed fall to the default string.
        switch (appId) {
            case 10:
            case 11:
            case 12:
                /*C2C*/
                return "c2c";
            case 20:
            case 21:
            case 27:
                return "c2b";
            case 66:
                return "hfw";
            case 48:
            case 49:
                /*新车线*/
                return "xinche";
            case 14:
                return "xrk";
            case 13:
                return "jgz";
            default:
                return "unkonwn";
        }
    }
}
