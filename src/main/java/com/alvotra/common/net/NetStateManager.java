/*
 * Tracks the device's connection type as one of the NetState strings and uses it to answer whether
 * a network is usable and whether to read a carrier proxy. The constructor reads the current state
 * and registers a receiver for connectivity changes on the given context; onTerminate must be
 * called later to unregister it. refreshNetState asks the ConnectivityManager for the active
 * network, passes mobile networks through is3G, and stores the result that getNetState, hasNetWork
 * and getAPN read.
 */
package com.alvotra.common.net;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.alvotra.common.utils.L;

import org.apache.http.HttpHost;

/**
 * 网络状态管理
 */
public class NetStateManager {
    private Context mContext;
    private NetStateReceive mNetStateReceive;

    /**
     * Starts as UNKNOWN; the constructor overwrites it before returning.
     */
    private String mNetState = NetState.NETWORK_UNKNOWN;

    public NetStateManager(Context context) {
        mContext = null;
        mNetStateReceive = null;
        mContext = context;
        // Refreshing here gives a real state at construction, before any connectivity broadcast
        // arrives.
        refreshNetState();
        mNetStateReceive = new NetStateReceive();
        mContext.registerReceiver(mNetStateReceive, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onTerminate() {
        mContext.unregisterReceiver(mNetStateReceive);
    }

    /**
     * 刷新网络状态
     */
    public void refreshNetState() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network maps to NONE; an active network that is neither mobile nor wifi maps
        // to UNKNOWN, and hasNetWork treats both as offline.
        if (null != networkInfo) {
            //获取网络类型
            int netType = networkInfo.getType();
            //判断网络类型
            L.d("netState type:" + netType);
            switch (netType) {
                case ConnectivityManager.TYPE_MOBILE://移动网络
                    //判断3g网还是2g网
                    if (is3G(networkInfo)) {
                        setNetState(NetState.NETWORK_3G);
                    } else {
                        setNetState(NetState.NETWORK_2G);
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI://wifi网络
                    setNetState(NetState.NETWORK_WIFI);
                    break;
                default:
                    setNetState(NetState.NETWORK_UNKNOWN);
                    break;
            }
        } else {
            setNetState(NetState.NETWORK_NONE);
        }
        L.i("network state:" + getNetState());
    }

    public String getNetState() {
        return mNetState;
    }

    public void setNetState(String netState) {
        mNetState = netState;
    }

    /**
     * 判断网络是否有效
     *
     * @return 网络是否有效
     */
    public boolean hasNetWork() {
        String netState = getNetState();
        // For example WIFI, 2G and 3G give true, NONE and UNKNOWN give false, and any other string
        // passed to setNetState also gives true.
        return !(NetState.NETWORK_NONE.equals(netState) || NetState.NETWORK_UNKNOWN.equals(netState));
    }

    /**
     * Gets the APN.
     *
     * @return the APN
     */
    public HttpHost getAPN() {
        HttpHost proxy = null;
        String proxyStr = null;
        Cursor c = null;
        Uri uri = Uri.parse("content://telephony/carriers/preferapn");
        // Only the mobile states query the preferred-APN content provider; on wifi, none or
        // unknown the cursor stays null and the method returns null.
        if (NetState.NETWORK_2G.equals(getNetState()) || NetState.NETWORK_3G.equals(getNetState())) {
            c = mContext.getContentResolver().query(uri, null, null, null, null);
        }
        // A proxy value that is null or only whitespace yields null, so a value of " " gives no
        // proxy; otherwise the host is used with port 80.
        if (c != null && c.moveToFirst()) {
            proxyStr = c.getString(c.getColumnIndex("proxy"));
            L.d("proxy:" + proxyStr);
            if (proxyStr != null && proxyStr.trim().length() > 0) {
                proxy = new HttpHost(proxyStr, 80);
            }
            c.close();
        }
        return proxy;
    }

    /**
     * 判断是否是3G网络
     *
     * @param networkInfo
     * @return 判断是否是3G网络
     */
    public boolean is3G(NetworkInfo networkInfo) {
        boolean res = false;
        //获取移动网络子类型
        int activeSubType = networkInfo.getSubtype();
        L.d("netState subType:" + activeSubType);
        // LTE and HSPAP also return true, so a 4G link is reported as 3G; the listed 2G subtypes
        // and any unlisted subtype return false.
        switch (activeSubType) {
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                res = false;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:  //电信的3g
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                res = true;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                res = true;
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    /**
     * 网络状态
     */
    public class NetState {
        /**
         * 网络状态:无网络
         */
        public static final String NETWORK_NONE = "NONE";
        /**
         * 网络状态:未知
         */
        public static final String NETWORK_UNKNOWN = "UNKNOWN";
        /**
         * 网络状态:2G
         */
        public static final String NETWORK_2G = "2G";
        /**
         * 网络状态:3G
         */
        public static final String NETWORK_3G = "3G";
        /**
         * 网络状态:wifi
         */
        public static final String NETWORK_WIFI = "WIFI";
    }
}
