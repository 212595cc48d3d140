/*
 * Sends each tracking event down two paths. It builds a `StatisticTrack` subclass and commits it
 * asynchronously, then posts a matching entry to the monitor request under the "zc_tracking" tag.
 * The monitor entry name combines the action with the event code, such as "click_" plus
 * `eventCode`. Where a params map is given, it is serialized to JSON with Gson as the entry's
 * payload. `getPublicParams` supplies the device fields that the startup track copies in.
 */
package com.alvotra.common.controller.statistic;

import android.os.Build;

import com.cylavik.statistic.StatisticTrack;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.network.JGZMonitorRequest;
import tech.cylavik.component.network.PhoneInfoHelper;

public class TrackingUtil {
    public static final String TRACK_APP_LINE = "zuche";
    public static final int TRACK_APP_ID = 93;
    
    /**
     * A null track is ignored; otherwise the commit runs asynchronously and the caller does not
     * wait for it.
     */
    public static void tracking(StatisticTrack track) {
        if (track != null) {
            track.asyncCommit();
        }
    }

    public static void trackingStartup() {
        tracking(new StartupStatisticTrack());
        // The payload is built by string concatenation, so it stays valid JSON only while the
        // channel text needs no escaping; the role value goes in unquoted.
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking",
                "{\"role\": " + UserInfoController.get().getCurrentRole()
                        + ", \"channel\": \"" + Utils.getAppChannel() + "\"}", "startup");
    }

    public static void trackingLoad(StatisticTrack.IPageType pageType, String viewCode) {
        tracking(new LoadStatisticTrack(pageType, viewCode));
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking", pageType.getPageType(), "page_load");
    }

    /**
     * The track is created before `page_type` is written, and the key is added to the caller's own
     * map. The map must therefore be mutable and non-null, and the caller sees the extra entry
     * afterwards.
     */
    public static void trackingLoad(StatisticTrack.IPageType pageType, String viewCode, Map<String, String> params) {
        tracking(new LoadStatisticTrack(pageType, viewCode, params));
        params.put("page_type", pageType.getPageType());
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking",
                GsonUtil.get().provideGson().toJson(params), "page_load");
    }

    public static void trackingClick(String eventCode,
                                     StatisticTrack.IPageType pageType,
                                     String elementSource) {
        tracking(new ClickStatisticTrack(eventCode, pageType, elementSource));
        // Without params the monitor payload is the literal "{}"; with `eventCode` "pay" the entry
        // name becomes "click_pay".
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking", "{}", "click_" + eventCode);
    }

    public static void trackingClick(String eventCode,
                                     StatisticTrack.IPageType pageType,
                                     String elementSource, Map<String, String> params) {
        tracking(new ClickStatisticTrack(eventCode, pageType, elementSource, params));
        // Unlike `trackingLoad`, this overload serializes the caller's map unchanged and adds no
        // page type.
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking",
                GsonUtil.get().provideGson().toJson(params), "click_" + eventCode);
    }

    public static void trackingBeSeen(String eventCode, StatisticTrack.IPageType pageType, String elementSource) {
        tracking(new BeSeenStatisticTrack(eventCode, pageType, elementSource));
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking", "{}", "be_seen_" + eventCode);
    }

    public static void trackingBeSeen(String eventCode, StatisticTrack.IPageType pageType, String elementSource, Map<String, String> params) {
        tracking(new BeSeenStatisticTrack(eventCode, pageType, elementSource, params));
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking",
                GsonUtil.get().provideGson().toJson(params), "be_seen_" + eventCode);
    }

    public static void trackingSubmit(String eventCode, StatisticTrack.IPageType pageType, String elementSource) {
        tracking(new SubmitStatisticTrack(eventCode, pageType, elementSource));
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking", "{}", "submit_" + eventCode);
    }

    public static void trackingSubmit(String eventCode, StatisticTrack.IPageType pageType, String elementSource, Map<String, String> params) {
        tracking(new SubmitStatisticTrack(eventCode, pageType, elementSource, params));
        JGZMonitorRequest.getInstance().postErrorLog("zc_tracking",
                GsonUtil.get().provideGson().toJson(params), "submit_" + eventCode);
    }

    /**
     * Returns a new map on each call with ten entries, which matches the initial capacity. The
     * same `PhoneInfoHelper.IMEI` value fills both `device_id` and `guid`, and the remaining
     * fields are filled with "-".
     */
    static HashMap<String, String> getPublicParams() {
        HashMap<String, String> params = new HashMap<>(10);
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        params.put("device_id", PhoneInfoHelper.IMEI);
        params.put("os", "Android");
        params.put("guid", PhoneInfoHelper.IMEI);
        params.put("app_channel", Utils.getAppChannel());
        params.put("agency", "-");
        params.put("ca_a", "-");
        params.put("ca_b", "-");
        params.put("ca_n", "-");
        params.put("ca_s", "-");
        return params;
    }

}
