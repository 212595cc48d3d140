/*
 * Builds one analytics event as a JSONObject and hands it to StatisticHelper for storage and
 * upload. The constructors write eventid and tracking_type straight into the JSON; every other
 * field goes into the params map. Params are filled by the constructors, by callers, and by
 * StatisticHelper, which stamps session, user, wifi, location and city before saving. getTrace
 * copies params into the JSON, so it must run after the last put to include everything. checkKey
 * rejects caller keys that clash with the built-in names.
 */
package com.cylavik.statistic;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticTrack {

    private JSONObject jsonObject = new JSONObject();

    private String eventIdKey = "eventid";

    private String sessionIdKey = "sessionid";

    private String trackingTypeKey = "tracking_type";

    private String userIdKey = "userid";

    private String cityKey = "city";

    private String locationKey = "latlng";

    private String ssidKey = "wifissid";

    private String pageKey = "page";

    private String pageIdKey = "pageid";

    private String pageTypeKey = "pagetype";

    private String timestampKey = "local_timestamp";

    private String netWork = "network";

    private String TAG = "StatisticTrack";

    /**
     * Event id that marks a page track; isPageStatisticTrack compares getEventId against it.
     */
    protected String pageLoadEventId = "0";

    /**
     * 统计
     *
     * @param statisticTrackType 统计类型
     * @param pageType           pageid对应的类型
     * @param pageId             当前页面id
     * @param page               当前页名称
     */
    public StatisticTrack(StatisticTrackType statisticTrackType, IPageType pageType, int pageId, String page) {
        try {
            // eventId has not been assigned when this runs, so with this class's own getEventId
            // the empty check fails and no eventid is written here. eventid is written only when
            // getEventId yields a non-empty id other than pageLoadEventId.
            if (!isPageStatisticTrack() && !TextUtils.isEmpty(eventIdKey) && !TextUtils.isEmpty(getEventId())) {
                jsonObject.put(eventIdKey, getEventId());
            }
            jsonObject.put(trackingTypeKey, statisticTrackType.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Millisecond epoch time as text, taken when the track is built, not when it is saved.
        superPutParams(timestampKey, System.currentTimeMillis() + "");
        // superPutParams skips empty values, so a null pageType or a pageId of 0 leaves those keys
        // out entirely instead of writing "".
        superPutParams(pageTypeKey, pageType != null ? pageType.getPageType() : "");
        superPutParams(pageIdKey, pageId != 0 ? (pageId + "") : "");
        superPutParams(pageKey, page);
        // StatisticHelper.getAPNType returns "none" if the helper has not been initialized.
        superPutParams(netWork, StatisticHelper.getInstance().getAPNType());
    }

    /**
     * 统计监控数据
     */
    public StatisticTrack(String eventId) {
        // Unlike the other constructor, this sets the eventId field, so getEventId and
        // isPageStatisticTrack see it; passing "0" makes isPageStatisticTrack true.
        this.eventId = eventId;
        try {
            jsonObject.put(eventIdKey, eventId);
            jsonObject.put(trackingTypeKey, StatisticTrackType.MONITOR.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        superPutParams(timestampKey, System.currentTimeMillis() + "");
        superPutParams(netWork, StatisticHelper.getInstance().getAPNType());
    }

    /**
     * ConcurrentHashMap rejects null keys and values. The empty checks in both put methods keep
     * nulls out, because TextUtils.isEmpty treats null as empty.
     */
    private final Map<String, String> params = new ConcurrentHashMap<>();

    /**
     * 参数
     *
     * @param key
     * @param value
     * @return
     */
    public StatisticTrack putParams(String key, String value) {
        // Null or empty keys and values are ignored silently, and reserved keys are refused by
        // checkKey with an error log. Returns this for chaining whether or not the pair was
        // stored.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (checkKey(key)) {
                params.put(key, value);
            }
        }
        return this;
    }

    /**
     * Package-private path that skips checkKey; the constructors and the setters for reserved keys
     * use it.
     */
    StatisticTrack superPutParams(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public boolean checkKey(String key) {

        // Reserved keys are every built-in key field plus "line" and "app_version"; matching is
        // exact and case-sensitive.
        if (TextUtils.equals(key, eventIdKey)
                || TextUtils.equals(key, trackingTypeKey)
                || TextUtils.equals(key, sessionIdKey)
                || TextUtils.equals(key, trackingTypeKey)
                || TextUtils.equals(key, userIdKey)
                || TextUtils.equals(key, cityKey)
                || TextUtils.equals(key, locationKey)
                || TextUtils.equals(key, ssidKey)
                || TextUtils.equals(key, pageKey)
                || TextUtils.equals(key, pageIdKey)
                || TextUtils.equals(key, pageTypeKey)
                || TextUtils.equals(key, timestampKey)
                || TextUtils.equals(key, netWork)
                || TextUtils.equals(key, "line")
                || TextUtils.equals(key, "app_version")) {
            Log.e(TAG, key + " 是内置统计key，不能使用,统计参数添加失败");
            return false;
        }
        return true;
    }

    StatisticTrack setCityDomain(String cityDomain) {
        return superPutParams(cityKey, cityDomain);
    }

    StatisticTrack setSessionId(String sessionId) {
        return superPutParams(sessionIdKey, sessionId);
    }

    /**
     * 页面名称
     *
     * @param pageName 页面名称
     * @return StatisticTrack
     */
    public StatisticTrack setPage(String pageName) {
        return superPutParams(pageKey, pageName);
    }

    StatisticTrack setWifiSSID(String wifiSSID) {
        return superPutParams(ssidKey, wifiSSID);
    }

    StatisticTrack setLocation(String lat, String lng) {
        // Always stores a value, because the comma keeps it non-empty; two empty inputs give ",".
        return superPutParams(locationKey, lat + "," + lng);
    }

    StatisticTrack setUserId(String userId) {
        return superPutParams(userIdKey, userId);
    }

    public StatisticTrack setPageId(Object obj) {
        // The page id is the object's hashCode in decimal, so the same instance always gives the
        // same id.
        return superPutParams(pageIdKey, obj.hashCode() + "");
    }

    public StatisticTrack setPageType(IPageType pageType) {
        return superPutParams(pageTypeKey, pageType.getPageType());
    }

    protected String eventId;

    public StatisticTrack setEventId(String eventId) {
        // Writes eventid through params only, so the eventId field, and with it getEventId and
        // isPageStatisticTrack, stays unchanged. As a params entry it replaces any constructor-set
        // eventid when getTrace runs.
        return superPutParams(eventIdKey, eventId);
    }

    public String getEventId() {
        return eventId;
    }


    /**
     * 行为类型
     */
    public enum StatisticTrackType {
        CLICK("click"),
        SHOW("show"),
        SUBMIT("submit"),
        PAGE_LOAD("pageload"),
        INPUT("input"),
        STARTUP("startup"),
        ACTIVATE("activate"),
        MONITOR("monitor"),
        BESEEN("beseen");


        private String name = "";

        StatisticTrackType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns null for a name that matches no constant.
         */
        public static StatisticTrackType getStatisticTrackType(String statisticTrackType) {
            for (StatisticTrackType stt : StatisticTrackType.values()) {
                if (TextUtils.equals(stt.getName(), statisticTrackType)) {
                    return stt;
                }
            }
            return null;
        }

        public static List<String> getTrackTypesList() {
            // Names are listed in declaration order.
            List<String> list = new ArrayList<String>();
            StatisticTrackType[] values = StatisticTrackType.values();
            if (values != null && values.length != 0) {
                for (StatisticTrackType type : values) {
                    list.add(type.getName());
                }
            }
            return list;
        }
    }

    public JSONObject getTrace() {
        // Copies every params entry into the same jsonObject and returns it. Repeated calls
        // therefore return one shared object, and a params key replaces a constructor-set key with
        // the same name. Values put after a call appear only after the next call.
        for (String key : params.keySet()) {
            final String value = params.get(key);
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }


    void setId(Long id) {
        // Set by StatisticHelper after the row insert; null until then.
        this.id = id;
    }

    private Long id;

    public Long getId() {
        return this.id;
    }

    public boolean isPageStatisticTrack() {
        return TextUtils.equals(getEventId(), pageLoadEventId);
    }

    /**
     * 提交行为统计数据
     */
    @Deprecated
    public void commit() {
        asyncCommit();
    }

    public void asyncCommit() {
        // Only queues the track. If StatisticHelper.init has not run, the track is dropped with a
        // warning.
        StatisticHelper.getInstance().asyncAdd(this);

    }

    /**
     * 页面类型
     */
    public interface IPageType {
        String getPageType();
    }
}
