/*
 * Collects performance tracks into a local SQLite cache and uploads them as protobuf requests.
 * Tracks are queued through a single worker thread that saves each one under the process start
 * time captured in init, then uploads when a count threshold is reached or on demand. An upload
 * sends one request per distinct start time found in the cache. Each request carries the cached
 * events plus device and app fields and the province and city, which are looked up once from a
 * location fix after init. init must run before addTrack or uploadImmediately do anything, and the
 * cached rows, the counter and the region fields are shared by these tasks.
 */
package com.cylavik.apm;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteFullException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import appcommon.BaseParams;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.apm.bean.CommonResult;
import com.cylavik.apm.bean.GettingRegionResult;
import com.cylavik.apm.cache.DBManager;
import com.cylavik.apm.cache.TrackCache;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.core.Config;
import com.cylavik.apm.network.APMRequest;
import com.cylavik.apm.network.APMRequest2;
import com.cylavik.apm.network.RuleSyncRequest;
import com.cylavik.apm.track.BaseTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;
import com.cylavik.apm.util.FileUtils;
import com.cylavik.apm.util.LogX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import tech.cylavik.component.network.PhoneInfoHelper;

public class APMManager implements ITrackCollect {

    private static final String TAG = APMManager.class.getSimpleName();
    private String mUserId;
    private String mAppVersion;
    private String mProvince;
    private String mCity;
    private int mAppId;
    /**
     * Taken once in init and stored with every row saved by this process; upload groups cached
     * rows by this value, so rows saved before a restart are sent in their own request.
     */
    private long mAppStartTime;
    private TelephonyManager mTelephonyManager;
    private ConnectivityManager mConnectivityManager;
    private Context mContext;
    private DBManager mDBManager;
    private String mManufacturer;
    private Config mConfig;
    public static final int RELEASE = 1;
    public static final int TEST = 2;

    /**
     * Volatile so a caller thread sees the value set in init; while false, addTrack and
     * uploadImmediately log and drop the call.
     */
    private volatile boolean isReady = false;
    /**
     * One worker thread, so saving rows, uploads, cache clearing and region lookups run one at a
     * time in the order they were queued.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    /**
     * Rows saved since the last clear or successful upload; AddTrackTask compares it with the
     * configured upload interval. A failed save does not add to it.
     */
    private int mCount = 0;
    /**
     * Gates upload: reset after a successful response and told of each failed one.
     */
    private UploadLimit mUploadLimit = new UploadLimit();

    /**
     * Counts location attempts made by getRegionScheduleTask; that task stops trying once this
     * passes 5.
     */
    private int mLocationCount = 0;

    /**
     * The instance is built when getInstance first loads this nested class, and the JVM runs that
     * class setup only once, even across threads.
     */
    private static class Holder {
        private static final APMManager mInstance = new APMManager();
    }

    /**
     * 单例
     *
     * @return 实例
     */
    public static APMManager getInstance() {
        return Holder.mInstance;
    }

    public APMManager() {
        mProvince = "";
        mCity = "";
    }

    /**
     * 初始化 APMManager 实例
     *
     * @param context    context
     * @param appId      appId
     * @param userId     userId
     * @param appVersion appVersion
     */
    public void init(Application context, int appId, String userId, String appVersion) {
        // Reset so a repeated init gets a fresh set of location attempts.
        mLocationCount = 0;
        mAppStartTime = System.currentTimeMillis();
        mAppId = appId;
        this.mContext = context;
        setUserId(userId);
        mAppVersion = Utils.getNotNullStr(appVersion);
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mManufacturer = Utils.getNotNullStr(android.os.Build.MANUFACTURER);
        mDBManager = new DBManager(context);
        // Set after the system services and DBManager exist, so a queued task never finds
        // mDBManager null; the config and Manager setup below run after this.
        isReady = true;

        // The config is also passed to Manager, which is set up and started here, on the calling
        // thread.
        mConfig = new Config.ConfigBuilder().setAppContext(context).setAppid(appId).setAppVersion(appVersion).setRuleRequest(new RuleSyncRequest()).build();
        Manager.getInstance().setConfig(mConfig);
        Manager.getInstance().init();
        // 开始记录数据
        Manager.getInstance().startWork();

        //获取区域
        AsyncThreadTask.getInstance().executeDelayed(getRegionScheduleTask, 5000);
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * 切换环境
     *
     * @param env 1为线上默认，2为测试环境
     */
    public void switchEnv(int env) {
        // The cache clear is queued behind any pending tasks, but both base URLs change at once on
        // the calling thread.
        fixedThreadPool.execute(new RemoveCacheTask());
        APMRequest.setBaseUrl(env);
        APMRequest2.setBaseUrl(env);
    }

    /**
     * 获取相关配置文件目录
     *
     * @return 配置文件目录
     */
    public String getBasePath() {
        // Returns an empty string when no SD path is available, so callers must test for it before
        // building file paths.
        if (TextUtils.isEmpty(FileUtils.getSDPath())) {
            return "";
        }
        return FileUtils.getSDPath() + "/cylavik/Apm";
    }

    /**
     * 设置userId
     *
     * @param userId 要设置的userId
     */
    public void setUserId(String userId) {
        mUserId = userId;
        // Null or empty ids are stored as "unknown", so the user id sent in the common params is
        // never empty.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = "unknown";
        }
    }

    /**
     * 立即上传数据
     */
    public void uploadImmediately() {
        // Runs the same upload as the count trigger, but on the worker thread so it never blocks
        // the caller.
        if (isReady) {
            fixedThreadPool.execute(new UploadTask());
        } else {
            Log.w(TAG, "APMManager is not ready");
        }
    }

    /**
     * 添加数据卡片
     *
     * @param track 数据卡片
     */
    @Override
    public void addTrack(BaseTrack track) {
        if (isReady) {
            // The row is saved on the worker, not here, so the track is written after any task
            // already queued.
            fixedThreadPool.execute(new AddTrackTask(track));
        } else {
            Log.w(TAG, "APMManager is not ready, call init() function");
        }
    }

    private Runnable getRegionScheduleTask = new Runnable() {
        @Override
        public void run() {
            // Queued 5 s after init and again 10 s after each attempt that finds no last known
            // location; stops once getCity fills either field.
            LogX.d(TAG, "get region schedule task");
            //省市信息未知且尝试次数未超限时，尝试获取位置
            if (TextUtils.isEmpty(mProvince) && TextUtils.isEmpty(mCity) && mLocationCount <= 5) {
                // The check allows counts 0 through 5, so at most six attempts are made; an
                // attempt that stops on no provider or no permission schedules no retry.
                getLocation();
                mLocationCount++;
            }
        }
    };


    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // A non-null fix is resolved to a region on the worker thread, because getCity
                // makes a network call.
                fixedThreadPool.execute(new GetRegionTask(location));

                if (locationManager != null && locationListener != null) {
                    // Removes this listener after the first usable fix, so only one region lookup
                    // is started this way.
                    locationManager.removeUpdates(locationListener);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public void saveTrackCache(BaseTrack emptyTrack, long startTime) {
        try {
            // Rows are keyed by startTime; when the database is full the row is dropped and the
            // counter is left as it was.
            mDBManager.saveData(emptyTrack, startTime);
            mCount++;
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeTrackCaches() {
        // Clears every row for all start times, then zeroes the counter to match.
        mDBManager.clearData();
        mCount = 0;
    }

    @Override
    public int removeTrackCaches(long startTime) {
        // The counter is zeroed even though rows from other start times may remain; the return
        // value is the number of rows removed.
        mCount = 0;
        return mDBManager.removeDataByStartTime(startTime);
    }


    @Override
    public void upload() {
        // The size check runs first and on an oversized file clears the whole cache and skips this
        // upload; the limit is checked only when the file is under the size threshold.
        if (isDBIllegal() && mUploadLimit.isCanUpload()) {
            // With onlyWIFI set and no WiFi, rows stay cached for a later upload.
            if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.onlyWIFI && !CommonUtils.isWiFiConnected(mContext)) {
                return;
            }
            // One request per distinct start time, sent one after another on the calling thread,
            // so a failure for one start time leaves its rows while the others may still be
            // removed.
            List<Long> list = mDBManager.getAppStartTime();
            if (list != null) {
                for (long startTime : list) {
                    upload(getRequestParams(startTime), startTime);
                }
            }
        }
    }

    /**
     * 组装上传数据
     *
     * @param startTime 多进程标志
     * @return 上传实体
     */
    private BaseParams.RequestParams getRequestParams(long startTime) {
        ArrayList<BaseParams.ColdStartEvent> coldStartEvents = new ArrayList<>();
        ArrayList<BaseParams.PicEvent> picEvents = new ArrayList<>();
        ArrayList<BaseParams.ApiEvent> apiEvents = new ArrayList<>();
        ArrayList<BaseParams.WebViewEvent> webViewEvents = new ArrayList<>();
        ArrayList<BaseParams.NativeEvent> nativeEvents = new ArrayList<>();
        ArrayList<BaseParams.FPSEvent> fpsEvents = new ArrayList<>();
        ArrayList<BaseParams.CpuEvent> cpuEvents = new ArrayList<>();
        ArrayList<BaseParams.MemoryEvent> memoryEvents = new ArrayList<>();
        ArrayList<BaseParams.BatteryEvent> batteryEvents = new ArrayList<>();
        // Reads only rows for this start time; a null list gives a request with no events but with
        // common params.
        List<TrackCache> trackCacheList = mDBManager.getTracks(startTime);
        if (trackCacheList != null) {
            for (int i = 0; i < trackCacheList.size(); i++) {
                TrackCache trackCache = trackCacheList.get(i);
                if (trackCache == null) {
                    continue;
                }
                try {
                    // Each row's bytes are parsed into the protobuf type matching its EventID; any
                    // type without a case here is ignored.
                    switch (trackCache.type) {
                        case EVENT_COLD_START:
                            coldStartEvents.add(BaseParams.ColdStartEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_PIC_LOAD:
                            picEvents.add(BaseParams.PicEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_NET_WORK:
                            apiEvents.add(BaseParams.ApiEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_H5_PAGE:
                            webViewEvents.add(BaseParams.WebViewEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_NATIVE_PAGE:
                            nativeEvents.add(BaseParams.NativeEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_CPU:
                            cpuEvents.add(BaseParams.CpuEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_MEMORY:
                            memoryEvents.add(BaseParams.MemoryEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_BATTERY:
                            batteryEvents.add(BaseParams.BatteryEvent.parseFrom(trackCache.data));
                            break;
                        default:
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
        // fpsEvents is passed but stays empty, because no case above fills it.
        return createRequest(coldStartEvents, picEvents, apiEvents, webViewEvents, nativeEvents, fpsEvents, cpuEvents, memoryEvents, batteryEvents, startTime);
    }

    /**
     * 上传数据
     *
     * @param requestParams 要上传的实体
     * @param startTime     多进程标志
     */
    private void upload(BaseParams.RequestParams requestParams, long startTime) {
        // The body is the raw serialized protobuf bytes, sent as application/octet-stream.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestParams.toByteArray());
        Response<BaseParams.ResponseParams> response = APMRequest.getInstance().upload(requestBody);
        // The call returns its response directly, so no response and a non-success status are both
        // counted as failures and leave the rows cached.
        if (response == null) {
            Log.w(TAG, "response is null");
            uploadFail();
        } else if (response.isSuccessful()) {
            // 上传成功则删除本地数据
            removeTrackCaches(startTime);
            // Rows for this start time are removed before the limit is reset, so a later upload
            // does not resend them.
            mUploadLimit.reset();
            BaseParams.ResponseParams responseParams = response.body();
            if (responseParams != null) {
                Log.d(TAG, responseParams.getResultMsg());
            }
        } else {
            Log.w(TAG, "response: " + response.toString());
            uploadFail();
        }
    }

    private void uploadFail() {
        // Each failure is recorded on the shared limit, which isCanUpload then consults before the
        // next upload.
        mUploadLimit.updateFibCount();
    }

    private boolean isDBIllegal() {
        File file = mContext.getDatabasePath("apmdb");
        // length() is in bytes, so dividing by 1024 gives KB: a 307200-byte file gives 300 and is
        // cleared, while 307199 bytes gives 299 and passes.
        if (file != null && ((file.length() / 1024) >= 300)) {
            removeTrackCaches();
            return false;
        }
        return true;
    }

    /**
     * 创建请求体
     *
     * @param coldStartEvents  冷启实体
     * @param picEvents        图片实体
     * @param apiEvents        接口实体
     * @param webViewEvents    H5页面实体
     * @param nativeEvents     原生页面实体
     * @param fpsEvents        FPS实体
     * @param cpuEvents        cpu实体
     * @param memoryEvents     内存实体
     * @param batteryEvents    电量实体
     * @param appStartTime     多进程标志
     * @return 返回请求体
     */
    private BaseParams.RequestParams createRequest(ArrayList<BaseParams.ColdStartEvent> coldStartEvents,
                                                   ArrayList<BaseParams.PicEvent> picEvents,
                                                   ArrayList<BaseParams.ApiEvent> apiEvents,
                                                   ArrayList<BaseParams.WebViewEvent> webViewEvents,
                                                   ArrayList<BaseParams.NativeEvent> nativeEvents,
                                                   ArrayList<BaseParams.FPSEvent> fpsEvents,
                                                   ArrayList<BaseParams.CpuEvent> cpuEvents,
                                                   ArrayList<BaseParams.MemoryEvent> memoryEvents,
                                                   ArrayList<BaseParams.BatteryEvent> batteryEvents,
                                                   long appStartTime) {
        // appStartTime goes into the common params, so the server can tell apart requests from
        // different process runs.
        BaseParams.RequestCommParams commParams = createRequestCommParams(appStartTime);
        return BaseParams.RequestParams.newBuilder()
                .addAllColdStartEvents(coldStartEvents)
                .addAllPicEvents(picEvents)
                .addAllApiEvents(apiEvents)
                .addAllWebviewEvents(webViewEvents)
                .addAllNativeEvents(nativeEvents)
                .addAllCpuEvents(cpuEvents)
                .addAllMemoryEvents(memoryEvents)
                .addAllBatteryEvents(batteryEvents)
                .setCommParams(commParams)
                .build();
    }

    /**
     * 创建公共参数
     *
     * @param appStartTime 多进程标志
     * @return 返回公共参数
     */
    private BaseParams.RequestCommParams createRequestCommParams(long appStartTime) {
        // Device fields come from PhoneInfoHelper; screen size is width, "*", height, so 1080 and
        // 2340 give "1080*2340". Province and city are the empty strings set in the constructor
        // until getCity succeeds.
        return BaseParams.RequestCommParams.newBuilder()
                .setAppId(mAppId)
                .setDeviceId(Utils.getNotNullStr(PhoneInfoHelper.IMEI))
                .setUserId(mUserId)
                .setPlatform(BaseParams.Platform.ANDROID)
                .setOsVersion(Utils.getNotNullStr(PhoneInfoHelper.osv))
                .setAppVersion(mAppVersion)
                .setModel(Utils.getNotNullStr(PhoneInfoHelper.model))
                .setScreenWh(PhoneInfoHelper.screenWidth + "*" + PhoneInfoHelper.screenHeight)
                .setDpi(String.valueOf(PhoneInfoHelper.density))
                .setCarrier(Utils.getNotNullStr(getCarrier2()))
                .setFactory(mManufacturer)
                .setAppStartTime(appStartTime)
                .setProvince(mProvince)
                .setCity(mCity)
                .build();
    }

    //获取运营商字段
    private String getCarrier() {
        if (mTelephonyManager != null) {
            return mTelephonyManager.getNetworkOperatorName();
        }
        return null;
    }

    //获取运营商字段2
    private String getCarrier2() {
        if (mTelephonyManager != null) {
            // Matches the SIM operator code against three fixed code lists, one label each; an
            // unmatched or null code, or no TelephonyManager, gives "其他", so this never returns
            // null.
            String IMSI = mTelephonyManager.getSimOperator();
            if (IMSI != null) {
                if (IMSI.equals("46000") || IMSI.equals("46002")
                        || IMSI.equals("46007") || IMSI.equals("46020")) {
                    return "中国移动";
                } else if (IMSI.equals("46001") || IMSI.equals("46006")
                        || IMSI.equals("46009")) {
                    return "中国联通";
                } else if (IMSI.equals("46003") || IMSI.equals("46005")
                        || IMSI.equals("46011")) {
                    return "中国电信";
                }
            }
        }
        return "其他";
    }

    /**
     * 获取网络状态
     *
     * @return 网络状态枚举
     */
    public BaseParams.NetworkStatus getNetworkStatus() {
        try {
            // Both managers must exist even though only the telephony one is used for roaming; a
            // non-WiFi, non-mobile network or any thrown exception gives NETWORK_TYPE_NONE.
            if (mConnectivityManager != null && mTelephonyManager != null) {
                NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    int type = info.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        return BaseParams.NetworkStatus.NETWORK_TYPE_WIFI;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        int subType = info.getSubtype();
                        // Roaming only matters for LTE, EVDO_0 and CDMA: LTE while roaming matches
                        // no branch and falls through to NETWORK_TYPE_MOBILE, while UMTS while
                        // roaming still gives 3G.
                        if (subType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephonyManager.isNetworkRoaming()) {
                            return BaseParams.NetworkStatus.NETWORK_TYPE_4G;
                        } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                                || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                                || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephonyManager.isNetworkRoaming())) {
                            return BaseParams.NetworkStatus.NETWORK_TYPE_3G;
                        } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                                || subType == TelephonyManager.NETWORK_TYPE_EDGE
                                || (subType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephonyManager.isNetworkRoaming())) {
                            return BaseParams.NetworkStatus.NETWORK_TYPE_2G;
                        } else {
                            return BaseParams.NetworkStatus.NETWORK_TYPE_MOBILE;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when a manager is missing, no network is active or available, or the lookup
        // threw.
        return BaseParams.NetworkStatus.NETWORK_TYPE_NONE;
    }

    /**
     * 判断当前是否有网络（包括wifi、移动网络）
     *
     * @return 是否有网络
     */
    public boolean hasNetWork() {
        // True only when both managers exist and the active network reports available; the network
        // type is not checked.
        if (mConnectivityManager != null && mTelephonyManager != null) {
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Kept in a field so locationListener can unregister itself from the same manager.
     */
    private LocationManager locationManager;

    /**
     * 获取城市
     */
    private void getLocation() {
        LogX.d(TAG, "get location");
        // Runs on whatever thread AsyncThreadTask uses; the region call itself is sent to the
        // worker.
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        if (providers == null) {
            LogX.d(TAG, "Location Provider is null");
            return;
        }
        // GPS is preferred when enabled; otherwise the network provider is used, and with neither
        // the attempt ends without a retry.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            LogX.d(TAG, "gps provider");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络
            LogX.d(TAG, "Network provider");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            LogX.d(TAG, "没有可用的Location Provider");
            return;
        }

        // Below API 23 permissions are granted at install, so the runtime check only applies from
        // M up; either fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogX.d(TAG, "没有定位权限");
                return;
            }
        }


        // Only the cached last fix is read and no update request is made; a null result schedules
        // another attempt in 10 s, which counts toward the limit.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location == null) {
            LogX.d(TAG, "Location is null!");
            AsyncThreadTask.getInstance().executeDelayed(getRegionScheduleTask, 10000);
        } else {
            //获取到位置
            LogX.d(TAG, "Get location, try to get city!");
            fixedThreadPool.execute(new GetRegionTask(location));
        }

    }

    private void getCity(Location location) {
        LogX.d(TAG, "Try to get city!");
        // Longitude is passed before latitude. A null response, a failed status or missing data
        // leaves province and city empty, and nothing is retried from here.
        Response<CommonResult<GettingRegionResult>> response = APMRequest.getInstance().getRegion(location.getLongitude(), location.getLatitude());
        LogX.d(TAG, "Get city response: " + response);
        if (response == null) {
            return;
        } else {
            LogX.d(TAG, "Get city response is not null");
        }
        if (response.isSuccessful()) {
            LogX.d(TAG, "Get city response is successfully!");
            CommonResult<GettingRegionResult> commonResult = response.body();
            if (commonResult != null) {
                LogX.d(TAG, "Get city commonResult is not null!");
                GettingRegionResult gettingRegionResult = commonResult.data;
                if (gettingRegionResult != null) {
                    LogX.d(TAG, "Get city gettingRegionResult is: " + gettingRegionResult);
                    // Null fields become empty strings, which keep the proto setters off null. An
                    // empty pair also lets the next scheduled attempt run.
                    mProvince = gettingRegionResult.province == null ? "" : gettingRegionResult.province;
                    mCity = gettingRegionResult.city == null ? "" : gettingRegionResult.city;
                    LogX.d(TAG, "Get city, mProvience, mCity: " + mProvince + ", " + mCity);
                }
            }
        }
    }

    /**
     * Wraps the public upload so it runs on the worker thread.
     */
    class UploadTask implements Runnable {
        @Override
        public void run() {
            APMManager.this.upload();
        }
    }

    /**
     * Carries one track to the worker, where it is saved and may trigger an upload.
     */
    class AddTrackTask implements Runnable {
        private BaseTrack mTrack;

        public AddTrackTask(BaseTrack track) {
            mTrack = track;
        }

        @Override
        public void run() {
            // Every row from this process is stored under the start time captured in init.
            saveTrackCache(mTrack, mAppStartTime);
            // 策略为 1 时，缓存条数达到上报间隔即上传
            if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.strategy == 1
                    && mCount >= CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.uploadInterval) {
                // Uploads inline on the worker, so tasks queued after this one wait for every
                // request to finish. Example: with interval 50, the 50th saved row triggers it; a
                // successful upload zeroes mCount.
                upload();
            }
        }
    }

    /**
     * Runs the full cache clear on the worker, in order with pending saves and uploads.
     */
    class RemoveCacheTask implements Runnable {
        @Override
        public void run() {
            APMManager.this.removeTrackCaches();
        }
    }


    /**
     * Holds the fix so getCity's network call runs on the worker thread.
     */
    class GetRegionTask implements Runnable {
        private Location location;

        public GetRegionTask(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            getCity(location);
        }
    }

}
