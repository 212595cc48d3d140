/*
 * Queues analytics tracks, stores each one as a JSON text row through NoteDao in a local SQLite
 * database, and uploads the stored rows in batches. init must run first: it fills the shared
 * common object, opens the database and then sets isReady, and until then every queued track is
 * dropped with a warning. Each track goes to a single-thread executor, where an AddTraceTask
 * stamps session, wifi, user, location and city fields, inserts the row and increments count. Once
 * count reaches MAX_COUNT, or an immediate upload is requested, every stored row is sent in one
 * request together with the common object. On success only the rows that were sent are deleted.
 */
package com.cylavik.statistic;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.cylavik.statistic.dao.DaoMaster;
import com.cylavik.statistic.dao.DaoSession;
import com.cylavik.statistic.dao.Note;
import com.cylavik.statistic.dao.NoteDao;
import com.cylavik.statistic.network.StatisticRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

/**
 * Eager singleton with a private constructor; getInstance returns the shared statisticHelper, so
 * all callers share one queue, one database and one counter.
 */
public class StatisticHelper {
    private static final String TAG = "StatisticHelper";
    private Application application;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper helper;
    private NoteDao noteDao;
    private ActivityMonitor activityMonitor;
    /**
     * Fields that every upload sends under "common". It is filled in init and getCommon returns
     * this same object, so changes a caller makes to it appear in later uploads.
     */
    JSONObject common = new JSONObject();
    private String sessionFile = "sdk_session_file";
    private SessionIdGetter sessionIdGetter;
    /**
     * Batch threshold: uploadTracks sends only when count reaches this value. A value of 0 or less
     * makes every task upload, because count >= MAX_COUNT then always holds.
     */
    private int MAX_COUNT = 20;
    /**
     * Rows inserted since the last successful upload in this process. It starts at 0 on each
     * launch even if rows from an earlier run are still stored, and it is changed both in
     * AddTraceTask and in the upload callbacks.
     */
    private int count;
    /**
     * Read once in init from the current connection and then stamped on every track; it is not
     * refreshed if the network changes later.
     */
    private String wifiSSID = "";
    private String userId = "";
    private String lat = "";
    private String lng = "";
    private String cityDomain = "";
    private boolean enableLog = false;
    private boolean enableId = false;
    private boolean isDebug = false;
    private Map<String, String> queryMap = new HashMap<String, String>();
    public static StatisticHelper statisticHelper = new StatisticHelper();
    /**
     * One worker thread, so AddTraceTasks run one at a time in the order they were queued, and
     * inserts and count checks never overlap each other.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    private List<String> PageTypeList = new ArrayList<>();
    private String platform;
    private String line;
    private String ua;

    private UploadListener mUploadListener;


    public interface UploadListener {

        void onUploadSuccessListening(JSONArray data);

    }

    public void setUploadListener(UploadListener uploadListener) {
        this.mUploadListener = uploadListener;
    }

    public List<String> getPageTypeList() {
        return PageTypeList;
    }

    public void setPageTypeList(List<String> pageTypeList) {
        this.PageTypeList = pageTypeList;
    }

    public void setEnableLog(boolean enable) {
        this.enableLog = enable;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    public void setEnableId(boolean enableId) {
        this.enableId = enableId;
    }

    public void setMaxStorageCount(int count) {
        this.MAX_COUNT = count;
    }

    private StatisticHelper() {
    }

    public static StatisticHelper getInstance() {
        return statisticHelper;
    }

    /**
     * Must run before any track is queued. A second call keeps the db and noteDao that are already
     * open, because initDB only opens them while they are null.
     */
    public void init(CommonConfig config) {
        this.application = config.application;
        this.activityMonitor = new ActivityMonitor();
        activityMonitor.monitor(application);

        sessionIdGetter = new SessionIdGetter(application, sessionFile);

        // A JSONException is only printed: keys put before it stay in common, and the rest of init
        // still runs.
        try {
            common.put("app_id", config.appId);
            common.put("agency", config.channel);
            common.put("friendlyname", config.friendlyName);
            common.put("carrier", config.carrier);
            common.put("brand", config.brand);
            common.put("brand2", config.brand2);
            common.put("manufacturer", config.manufacturer);
            common.put("model", config.model);
            common.put("imei", config.imei);
            common.put("line", config.line);
            common.put("app_version", config.appVersion);
            common.put("tk_platform", config.platform);
            common.put("tk_line", config.tkLine);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getConnectionInfo may return null, in which case wifiSSID keeps its empty default.
        if (wifiInfo != null) {
            wifiSSID = wifiInfo.getSSID();
        }

        helper = new DaoMaster.DevOpenHelper(application,
                "app-statistic-db", null);
        // If the database cannot be opened here, db stays null and each later ensureDbAndNoteDao
        // call retries the open.
        initDB();
        this.ua = config.getUserAgent();
        // Set last so uploadImmediately accepts tracks only after the session getter, common
        // fields and database helper exist; isReady is volatile, so callers on other threads see
        // the write.
        isReady = true;
    }


    /**
     * Synchronized so the calling thread and the worker cannot open the database or build the DAO
     * twice. Any failure while opening is swallowed and leaves db null; noteDao is built only once
     * db exists.
     */
    private synchronized void initDB() {
        try {
            if (db == null) {
                db = helper.getWritableDatabase();
            }
        } catch (Exception e) {
        }

        if (db == null) {
            return;
        }

        if (noteDao == null) {
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            noteDao = daoSession.getNoteDao();
        }
    }


    /**
     * Returns a cursor over every stored row, sorted ascending on the id column, or null when the
     * database cannot be opened. The caller owns the cursor and must close it, as getSelectLog
     * does in its finally block.
     */
    public Cursor getQuery() {
        final String ND_ORDER = NoteDao.Properties.Id.columnName
                + " COLLATE LOCALIZED ASC";
        Cursor cursorItem = null;
        if (ensureDbAndNoteDao()) {
            cursorItem = db.query(noteDao.getTablename(),
                    noteDao.getAllColumns(), null, null, null, null,
                    ND_ORDER);
        }

        return cursorItem;
    }

    public JSONObject getCommon() {
        return common;
    }

    public void setUserId(String userId) {
        // Null or empty ids are stored as "unknown". Before the first call the empty default makes
        // superPutParams skip the userid key entirely.
        this.userId = TextUtils.isEmpty(userId) ? "unknown" : userId;
    }

    /**
     * Kept as given; StatisticTrack.setLocation joins them as "lat,lng", so two empty values still
     * produce ",".
     */
    public void setLocation(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public void setCityDomain(String cityDomain) {
        this.cityDomain = cityDomain;
    }


    public void setQueryMap(Map<String, String> map) {
        this.queryMap = map;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }


    private volatile boolean isReady = false;

    /**
     * 使用asyncAdd
     */
    @Deprecated
    public void add(StatisticTrack track) {
        asyncAdd(track);
    }

    public void asyncAdd(StatisticTrack track) {
        // The debug flag doubles as the immediate flag: with setIsDebug(true), each track that
        // saves successfully also sends every stored row.
        uploadImmediately(getIsDebug(), track);
    }

    /**
     * 是否立即上传
     */
    public void uploadImmediately(boolean isUploadImmediately, StatisticTrack track) {
        // Before init, every call, including the no-argument flush, is dropped with only a log
        // warning; nothing is kept to be sent later.
        if (isReady) {
            AddTraceTask addTraceTask = new AddTraceTask(isUploadImmediately, track);
            fixedThreadPool.execute(addTraceTask);
        } else {
            Log.w(TAG, "statisticHelper is not ready, call init() first");
        }
    }

    /**
     * 立即上传
     */
    public void uploadImmediately() {
        // A null track makes the task skip saving and only run the flush check. That check sends
        // nothing when count is 0, even if rows from an earlier launch are still stored.
        uploadImmediately(true, null);
    }

    /**
     * 保存统计数据，满足条件时上传
     */
    class AddTraceTask implements Runnable {

        private final StatisticTrack statisticTrack;
        /**
         * Row id from the latest insert; it stays 0 until saveTrack succeeds.
         */
        private Long id = (long) 0;
        private boolean isUploadImmediately = false;

        public AddTraceTask(boolean isUploadImmediately, StatisticTrack statisticTrack) {
            this.statisticTrack = statisticTrack;
            this.isUploadImmediately = isUploadImmediately;
        }

        @Override
        public void run() {
            // Saving comes first so that an immediate request also sends the track that was just
            // queued.
            if (statisticTrack != null) {
                saveTrack();
                if (enableLog) {
                    log(statisticTrack.getTrace().toString());
                }
            }
            if (isUploadImmediately) {
                // Raising count to MAX_COUNT makes uploadTracks pass its threshold. For example,
                // with MAX_COUNT 20, a count of 3 becomes 20 and the upload starts; a count of 0
                // stays 0, so nothing is sent.
                if (count > 0) {
                    count = MAX_COUNT;
                }
            }
            // Runs for every task. After a failed upload count is left at or above MAX_COUNT, so
            // the next task retries the batch.
            uploadTracks();
        }

        Long getId() {
            return id;
        }

        private void saveTrack() {
            // Called before the session id is read, so the id stamped on the track reflects any
            // change autoUpdateUUID makes.
            sessionIdGetter.autoUpdateUUID();

            // These stamps go through superPutParams, which skips the reserved-key check and drops
            // empty values.
            statisticTrack.setSessionId(getSessionId());
            statisticTrack.setWifiSSID(wifiSSID);
            statisticTrack.setUserId(userId);
            statisticTrack.setLocation(lat, lng);
            statisticTrack.setCityDomain(cityDomain);

            // The stored text is the serialized trace at this moment; the row id assigned below is
            // not part of it.
            final String text = statisticTrack.getTrace().toString();
            try {
                if (ensureDbAndNoteDao()) {
                    id = noteDao.insert(new Note(null, text));
                    statisticTrack.setId(id);

                    // count grows only after a successful insert. If the database is unavailable
                    // or insert throws SQLiteException, the track is not stored and count is
                    // unchanged.
                    count++;
                }

            } catch (SQLiteException e) {

            }
        }

        private void uploadTracks() {
            // isUploading stops a second batch from starting while one is in flight; either
            // callback clears it.
            if (count >= MAX_COUNT && !isUploading) {
                isUploading = true;

                log("trackData is uploading");
                // Reads every stored row, not just MAX_COUNT of them, so one request can carry
                // more rows than the threshold, including rows left from earlier launches.
                final StatisticItem statisticItem = getSelectLog();

                StatisticRequest.getInstance().upload(statisticItem.jsonObject, new ResponseCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        if (statisticItem.jsonObject != null) {
                            JSONArray trackings = statisticItem.jsonObject.optJSONArray("trackings");
                            if (trackings != null) {
                                if (mUploadListener != null) {
                                    mUploadListener.onUploadSuccessListening(trackings);
                                }
                            }
                        }
                        log(MAX_COUNT + "trackData uploaded");
                        // Tracks saved while the request was in flight are not in selectKey, so
                        // their rows survive the delete below and go out with a later batch, even
                        // though this reset drops them from count.
                        count = 0;
                        isUploading = false;
                        // Deletes only the ids collected in getSelectLog.
                        deleteByKeyInTx(statisticItem.selectKey);
                    }

                    @Override
                    protected void onFail(int code, String failReason) {
                        log(MAX_COUNT + "trackData upload fail");
                        // Rows and count are kept, so the next task retries with every stored row.
                        isUploading = false;
                    }
                });
            }
        }
    }

    /**
     * Set in uploadTracks and cleared by both upload callbacks.
     */
    private boolean isUploading = false;

    /**
     * Requires init, because sessionIdGetter is created there; the same holds for onStart and
     * onStop below.
     */
    public String getSessionId() {
        return sessionIdGetter.getSessionId();
    }

    public void onStart() {
        sessionIdGetter.onStart();
    }

    public void onStop() {
        sessionIdGetter.onStop();
    }

    /**
     * One upload body, {"common": common, "trackings": [...]}, plus the ids of the rows it holds.
     * trackArray is put into jsonObject first, so later addTrack calls fill the array that is
     * already inside the body.
     */
    class StatisticItem {

        private static final String KEY_COMMON = "common";

        private static final String KEY_TRACKINGS = "trackings";

        private static final String KEY_ID = "__id";

        JSONObject jsonObject = new JSONObject();

        SelectKey selectKey = new SelectKey();

        JSONArray trackArray = new JSONArray();

        StatisticItem(JSONObject common) {
            try {
                jsonObject.put(KEY_COMMON, common);
                jsonObject.put(KEY_TRACKINGS, trackArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The id is recorded before parsing, so a row whose text is not valid JSON is left out of
         * the payload but still deleted after a successful upload. With enableId set, each object
         * also gets its row id under "__id".
         */
        public void addTrack(long id, String track) {
            selectKey.addKeys(id);
            try {
                JSONObject trackObject = new JSONObject(track);
                if (enableId) {
                    trackObject.put(KEY_ID, id);
                }
                trackArray.put(trackObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects row ids in read order and exposes them as an Iterable for noteDao.deleteByKeyInTx.
     */
    class SelectKey implements Iterable<Long> {

        private ArrayList<Long> keys = new ArrayList<>();

        public void addKeys(Long key) {
            keys.add(key);
        }

        @Override
        public Iterator<Long> iterator() {
            return keys.iterator();
        }
    }


    /**
     * Builds a StatisticItem from every stored row in id order. Any exception while reading ends
     * the loop and is swallowed, so the item holds the rows read so far; with no database it holds
     * none.
     */
    public StatisticItem getSelectLog() {

        final StatisticItem statisticItem = new StatisticItem(common);

        Cursor cursor = null;
        try {
            cursor = getQuery();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    statisticItem.addTrack(
                            cursor.getLong(cursor
                                    .getColumnIndex(NoteDao.Properties.Id.columnName)),
                            cursor.getString(cursor
                                    .getColumnIndex(NoteDao.Properties.Text.columnName)));
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return statisticItem;

    }

    private void deleteByKeyInTx(Iterable<Long> keys) {
        if (ensureDbAndNoteDao()) {
            noteDao.deleteByKeyInTx(keys);
        }
    }

    public void deleteByKey(Long key) {
        if (ensureDbAndNoteDao()) {
            noteDao.deleteByKey(key);
        }
    }

    public void deleteAll() {
        if (ensureDbAndNoteDao()) {
            noteDao.deleteAll();
        }
    }

    /**
     * Retries initDB whenever db or noteDao is missing, so a database that failed to open earlier
     * can still be used later. Before init, helper is null and the open attempt throws inside
     * initDB's try block, so this returns false and callers do nothing.
     */
    public boolean ensureDbAndNoteDao() {
        if (db == null || noteDao == null) {
            initDB();
        }
        return db != null && noteDao != null;
    }

    /**
     * Writes at error level, and only when enableLog is set.
     */
    public void log(String msg) {
        if (enableLog) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Maps the active network to a label for each track's network field. Before init, or with no
     * active network, it returns "none".
     */
    String getAPNType() {

        String netType = "none";
        if (application == null) {
            return netType;
        }

        ConnectivityManager connMgr = (ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (null == info) {
            return netType;
        }

        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "wifi";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) application
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Roaming changes the mobile mapping: LTE, EVDO_0, CDMA and 1xRTT are matched only
            // when not roaming. For example, LTE while roaming fails the 4G, 3G and 2G tests and
            // falls to the last branch as "2G".
            boolean isNetWorkRoaming = mTelephony.isNetworkRoaming();
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !isNetWorkRoaming) {
                netType = "4G";
            } else if ((nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA)
                    || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !isNetWorkRoaming)) {
                // 3G   联通的3G为UMTS或HSDPA 电信的3G为EVDO
                netType = "3G";
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !isNetWorkRoaming
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE ||
                    nSubType == TelephonyManager.NETWORK_TYPE_GSM || nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || (nSubType == TelephonyManager.NETWORK_TYPE_1xRTT && !isNetWorkRoaming)) {
                // 电信的2g为CDMA，联通的2g为GPRS 或 EDGE，
                netType = "2G";
            } else {
                // Any mobile subtype not listed above, for example HSPA or EVDO_A, is also
                // reported as "2G".
                netType = "2G";
            }
        } else {
            // Covers types that are neither wifi nor mobile; any unlisted type becomes "other".
            switch (nType) {
                case ConnectivityManager.TYPE_BLUETOOTH:
                    netType = "BLUETOOTH";
                    break;
                case ConnectivityManager.TYPE_DUMMY:
                    netType = "DUMMY";
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    netType = "ETHERNET";
                    break;
                case ConnectivityManager.TYPE_MOBILE_DUN:
                    netType = "MOBILE_DUN";
                    break;
                case ConnectivityManager.TYPE_VPN:
                    netType = "VPN";
                    break;
                case ConnectivityManager.TYPE_WIMAX:
                    netType = "WIMAX";
                    break;
                default:
                    netType = "other";
                    break;
            }
        }
        return netType;
    }

    public String getUserAgent() {
        // Taken from the config in init; null before init.
        return ua;
    }
}
