/*
 * Static entry points that wrap startup, page-load, click and be-seen events in their track
 * objects and pass each one to tracking(), which commits it asynchronously. getPublicParams()
 * builds a fresh map of device and user fields.
 */
package com.alvotra.android.statistic;

import android.os.Build;
import androidx.annotation.NonNull;

import com.cylavik.statistic.StatisticTrack;
import com.cylavik.statistic.StatisticTrack.IPageType;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.controller.statistic.BeSeenStatisticTrack;
import com.alvotra.common.controller.statistic.ClickStatisticTrack;

import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * Statistic track tool.
 */
public class TrackingUtil {

    public static final int TRACK_APP_ID = 93;
    public static final String TRACK_APP_LINE = "zuche";
    public static final String TRACK_APP_CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * A null track is silently ignored.
     */
    public static void tracking(StatisticTrack track) {
        if (track != null) {
            track.asyncCommit(); // commit data to backstage
        }
    }

    public static void trackingStartup() {
        // Startup is tracked with a start time of 0, not a measured time.
        TrackingUtil.tracking(new StartupStatisticTrack(0));
    }

    public static void trackingLoad(IPageType page, String pageParam) {
        TrackingUtil.tracking(new LoadStatisticTrack(page, pageParam));
    }

    public static void trackingClick(String param, IPageType page, String pageParam) {
        TrackingUtil.tracking(new ClickStatisticTrack(param, page, pageParam));
    }

    /**
     * These overloads pass extra key-value pairs with the event, and the map must not be null.
     */
    public static void trackingClick(String param, IPageType page, String pageParam, @NonNull Map<String, String> map) {
        TrackingUtil.tracking(new ClickStatisticTrack(param, page, pageParam, map));
    }

    public static void trackingBeSeen(String param, IPageType page, String pageParam) {
        TrackingUtil.tracking(new BeSeenStatisticTrack(param, page, pageParam));
    }

    public static void trackingBeSeen(String param, IPageType page, String pageParam, @NonNull Map<String, String> map) {
        TrackingUtil.tracking(new BeSeenStatisticTrack(param, page, pageParam, map));
    }

    /**
     * A new HashMap is built on every call, so callers can add entries. device_id takes whatever
     * PhoneInfoHelper.IMEI holds at call time, guid is the application's origin user id, and the
     * remaining channel fields are fixed to "-".
     */
    public static HashMap<String, String> getPublicParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        map.put("device_id", PhoneInfoHelper.IMEI);
        map.put("os", "Android");
        map.put("guid", AlvoTraApplication.getContext().getOriginUserID());
        map.put("agency", "-");
        map.put("ca_a", "-");
        map.put("ca_b", "-");
        map.put("ca_c", "-");
        map.put("ca_n", "-");
        map.put("ca_s", "-");
        return map;
    }
}
