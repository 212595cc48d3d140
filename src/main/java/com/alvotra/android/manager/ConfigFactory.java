/*
 * Holds the app's city-keyed configuration and answers lookups by trying the selected city's entry
 * first and then the entry stored under city code "1". The configuration is parsed lazily from a
 * bundled asset the first time it is needed, and is replaced when the network callback started by
 * syncConfig succeeds. That callback then caches the raw response, records the sync time, updates
 * the IVR contacts, re-initialises the sift factory and posts image prefetching to the main
 * looper. Two fields are shared by all of this: mConfiguration, read by every getter, and
 * mConfigCallback, which keeps syncs from overlapping. A device identifier is kept in preferences
 * and mirrored as the name of a "uuid_"-prefixed marker file in the data directory.
 */
package com.alvotra.android.manager;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.Constants;
import com.alvotra.android.GlideApp;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.db.dao.ContactDao;
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.MaterialApi;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.create_order.model.DataFulltextSuggest;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.BitmapHelper;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.FileUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ThreadPoolUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.net.AlvoTraResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 城市配置
 */
public class ConfigFactory {
    /**
     * Current configuration, read by every getter through getConfiguration; it stays null until
     * the asset parse or a successful sync sets it.
     */
    private DataConfiguration mConfiguration = null;
    /**
     * Callback of the sync request in flight; while it is non-null and not stopped, syncConfig
     * sends no new request, and both onSuccess and onFailed reset it to null.
     */
    private ApiRequestImpl<DataConfiguration> mConfigCallback = null;

    private static ConfigFactory mInstance;

    /**
     * Synchronized so that racing first calls build only one instance; because the constructor
     * parses the asset, the first call does file I/O and JSON parsing on the caller's thread.
     */
    public static synchronized ConfigFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ConfigFactory();
        }
        return mInstance;
    }

    /**
     * Public, so instances other than the singleton can exist; each one loads the asset eagerly,
     * although initAsyncResouce reads through getInstance rather than through this object.
     */
    public ConfigFactory() {
        getConfiguration();
    }


    /**
     * Replaces the whole configuration; passing null makes the next getConfiguration call read the
     * bundled asset again.
     */
    public void setConfiguration(DataConfiguration configuration) {
        this.mConfiguration = configuration;
    }


    /**
     * Returns the held configuration if there is one; otherwise it loads the asset, and it returns
     * null when the parse fails.
     */
    public DataConfiguration getConfiguration() {
        if (null != mConfiguration) {
            return mConfiguration;
        }
        try {
            InputStream stream = AlvoTraApplication.getContext().getResources().getAssets()
                    .open("configuration");
            // Parses the bundled "configuration" asset as an AlvoTraResponse envelope and keeps
            // only its data, so the asset must have the same shape as the server response. On any
            // failure the error is logged and the field stays null, so every later call retries
            // the asset read until some configuration is set.
            mConfiguration = ((AlvoTraResponse<DataConfiguration>)
                    AlvoTraApplication.getContext().provideGson().
                            fromJson(FileUtil.getContent(stream),
                                    new TypeToken<AlvoTraResponse<DataConfiguration>>() {
                                    }.getType())).getData();
        } catch (Exception exception) {
            // Only the exception message is logged; the null result goes back to the caller, and
            // most getters below turn it into a null answer.
            L.e("read the config from the cache" + exception.getMessage());
        }
        return mConfiguration;
    }


    /**
     * Reads only the default entry under "1" and never the selected city's entry, unlike most
     * lookups here.
     */
    public ArrayList<DataConfiguration.KeyValue> getDriverYearList() {
        DataConfiguration.CityConfigration config = this.getDefaultConfigration();
        if (null != config) {
            return config.getDriverAgeList();
        }
        return null;
    }

    /**
     * Falls back to the default entry when there is no selected-city entry or when that entry has
     * no alerts; the default entry's alerts may also be null.
     */
    public DataConfiguration.OwnerHelpAlerts getOwnerHelpAlerts() {
        DataConfiguration.CityConfigration config = this.getCityConfigration();
        if (null != config && config.getOwnerHelpAlerts() != null) {
            return config.getOwnerHelpAlerts();
        }
        config = this.getDefaultConfigration();
        if (null != config) {
            return config.getOwnerHelpAlerts();
        }
        return null;
    }

    /**
     * Reads the default entry only.
     */
    public DataConfiguration.PlatformEffect getPlatformEffect() {
        DataConfiguration.CityConfigration config = this.getDefaultConfigration();
        if (null != config) {
            return config.getPlatformEffect();
        }
        return null;
    }

    /**
     * Null when no configuration could be loaded; otherwise the map of city code to per-city
     * entry.
     */
    private Map<String, DataConfiguration.CityConfigration> getConfigurationMap() {
        DataConfiguration configuration = this.getConfiguration();
        if (null == configuration) {
            return null;
        }
        return configuration.getConfig();
    }

    /**
     * The key is the code of CityFactory's selected city; the result is null when no city is
     * selected.
     */
    public DataConfiguration.CityConfigration getCityConfigration() {
        DataCity selCity = CityFactory.getInstance().getSelectedCity();
        if (null == selCity) {
            return null;
        }
        return getCityConfigration(selCity.getCityCode());
    }

    /**
     * Returns null for an empty code, for a missing configuration map, and for a code that has no
     * entry in the map.
     */
    private DataConfiguration.CityConfigration getCityConfigration(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return null;
        }
        Map<String, DataConfiguration.CityConfigration> map = this.getConfigurationMap();
        if (null == map) {
            return null;
        }
        return map.get(cityCode);
    }

    /**
     * The "1" entry is the fallback that every two-step lookup in this class uses.
     */
    private DataConfiguration.CityConfigration getDefaultConfigration() {
        return getCityConfigration("1");
    }

    /**
     * cfg must be non-null. Example: rcType 0 with relet "1" gives the owner tip; rcType 1 with
     * role "owner" gives the long sale tip, because any role other than the exact, case-sensitive
     * "renter" goes to that branch.
     */
    private String getTip(DataConfiguration.CityConfigration cfg, String relet, int rcType, String role) {
        //短租: "0" 租客, "1" 车主, 其他为通用; 长租按角色区分
        String str = null;
        if (rcType == 0) {
            if ("0".equals(relet)) {
                str = cfg.getRcRenterTip();
            } else if ("1".equals(relet)) {
                str = cfg.getRcOwnerTip();
            } else {
                str = cfg.getRcCommonTip();
            }
        } else {
            if ("renter".equals(role)) {
                str = cfg.getLongRenterTip();
            } else {
                str = cfg.getLongSaleTip();
            }
        }
        return str;
    }

    /**
     * getTip runs twice on the city entry. Only a null tip triggers the fallback, so an empty
     * string from the city entry is returned as it is, and the default entry's tip may itself be
     * null.
     */
    public String getRcInsertTip(String relet, int rcType, String role) {
        DataConfiguration.CityConfigration cfg = this.getCityConfigration();
        if (null != cfg && null != this.getTip(cfg, relet, rcType, role)) {
            return this.getTip(cfg, relet, rcType, role);
        }
        cfg = this.getDefaultConfigration();
        if (null != cfg) {
            return this.getTip(cfg, relet, rcType, role);
        }
        return null;
    }

    /**
     * The city entry is used only when it has a filter whose price item is non-null. Otherwise the
     * default entry's price item is taken, and a null there gives a null result instead of an
     * empty list.
     */
    public List<DataConfiguration.KeyValue> getFilterPrice() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        DataConfiguration.FilterItem priceFilter = null;
        if (null != cityConfig && null != cityConfig.getFilter() && cityConfig.getFilter().getPrice() != null) {
            priceFilter = cityConfig.getFilter().getPrice();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getFilter()) {
                priceFilter = cityConfig.getFilter().getPrice();
            }
        }
        return priceFilter != null ? priceFilter.getItems() : null;
    }

    /**
     * The assignment inside the condition fetches the selected city's entry, and a null hot list
     * on it sends the lookup to the default entry.
     */
    public List<DataFulltextSuggest.FulltextItem> getHotFullTextList() {
        DataConfiguration.CityConfigration cfg = null;
        if (null != (cfg = this.getCityConfigration()) && null != cfg.getHotFulltextList()) {
            return cfg.getHotFulltextList();
        }
        cfg = this.getDefaultConfigration();
        return null != cfg ? cfg.getHotFulltextList() : null;
    }

    /**
     * Same fallback as getFilterPrice, but it reads the transmission item; the local named
     * priceFilter holds that transmission item.
     */
    public List<DataConfiguration.KeyValue> getFilterTransmission() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        DataConfiguration.FilterItem priceFilter = null;
        if (null != cityConfig && null != cityConfig.getFilter() && cityConfig.getFilter().getTransmission() != null) {
            priceFilter = cityConfig.getFilter().getTransmission();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getFilter()) {
                priceFilter = cityConfig.getFilter().getTransmission();
            }
        }
        return priceFilter != null ? priceFilter.getItems() : null;
    }

    /**
     * Builds a map keyed by each item's API parameter, in list order. If a parameter repeats, the
     * later item replaces the value but keeps the first item's position. The result is never null,
     * and it is empty when neither entry has style items.
     */
    public LinkedHashMap<String, SiftEntity.SiftItem> getSiftTabStyle() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        List<SiftEntity.SiftItem> list = null;
        if (null != cityConfig && null != cityConfig.getSiftStyleItems()) {
            list = cityConfig.getSiftStyleItems();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getSiftStyleItems()) {
                list = cityConfig.getSiftStyleItems();
            }
        }
        LinkedHashMap<String, SiftEntity.SiftItem> map = new LinkedHashMap<>();
        if (!Utils.isEmpty(list)) {
            for (SiftEntity.SiftItem item : list) {
                map.put(item.getApiParam(), item);
            }
        }
        return map;
    }

    /**
     * Returns the selected city's long-rent sort, else the default entry's, else null.
     */
    public DataConfiguration.LongRentSort getSiftLongRentSort() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        DataConfiguration.LongRentSort config = null;
        if (null != cityConfig && null != cityConfig.getLongRentSort()) {
            config = cityConfig.getLongRentSort();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getLongRentSort()) {
                config = cityConfig.getLongRentSort();
            }
        }
        return config;
    }

    /**
     * Same two-step fallback for the long-rent price item; null when neither entry has one.
     */
    public SiftEntity.SiftItem getSiftLongRentPrice() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        SiftEntity.SiftItem config = null;
        if (null != cityConfig && null != cityConfig.getLongRentPrice()) {
            config = cityConfig.getLongRentPrice();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getLongRentPrice()) {
                config = cityConfig.getLongRentPrice();
            }
        }
        return config;
    }

    /**
     * Same keyed-map construction as getSiftTabStyle, applied to the "more" sift items.
     */
    public LinkedHashMap<String, SiftEntity.SiftItem> getSiftTabMore() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        List<SiftEntity.SiftItem> list = null;
        if (null != cityConfig && null != cityConfig.getSiftMoreItems()) {
            list = cityConfig.getSiftMoreItems();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig && null != cityConfig.getSiftMoreItems()) {
                list = cityConfig.getSiftMoreItems();
            }
        }
        LinkedHashMap<String, SiftEntity.SiftItem> map = new LinkedHashMap<>();
        if (!Utils.isEmpty(list)) {
            for (SiftEntity.SiftItem item : list) {
                map.put(item.getApiParam(), item);
            }
        }
        return map;
    }

    /**
     * The default entry is used when the city entry or its list is missing; the result can still
     * be null.
     */
    public List<String> getOpenDefaultSuffixes() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        if (null != cityConfig && null != cityConfig.getOpenDefaultSuffixes()) {
            return cityConfig.getOpenDefaultSuffixes();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig) {
                return cityConfig.getOpenDefaultSuffixes();
            }
            return null;
        }
    }

    /**
     * Inner class so its callbacks can update the outer instance's configuration and clear that
     * instance's in-flight marker.
     */
    class ConfigCallback extends ApiRequestImpl<DataConfiguration> {

        /**
         * Tells the request layer to parse the reply as an AlvoTraResponse envelope, the same
         * shape that getConfiguration expects from the bundled asset.
         */
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataConfiguration>>() {
            }.getType();
        }

        /**
         * Writes the raw response text to the config cache file. If the write fails,
         * FileUtil.initCfg is called, and nothing is retried here.
         */
        public void saveToCache(String response) {
            if (FileUtil.write2File(response, FileUtil.getConfigCacheFile(AlvoTraApplication.getContext()))) {
                L.i("sync config successed");
            } else {
                FileUtil.initCfg(AlvoTraApplication.getContext());
                L.i("sync config failed");
            }
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataConfiguration> response) {
            // this.response is the raw response string held by ApiRequestImpl. The configuration
            // is set before syncIvrPhones and initSift run, because both read it through this
            // class's getters.
            this.saveToCache(this.response);
            ConfigFactory.this.setConfiguration(response.getData());
            PreferenceManager.setLastSyncConfigTime(System.currentTimeMillis());
            ConfigFactory.this.syncIvrPhones();
            // Cleared only after the new configuration is in place, so a later syncConfig call can
            // start another request.
            ConfigFactory.this.mConfigCallback = null;
            SiftFactory.getInstance().initSift();
            L.e("thread syncConfig saveToCache:"+Thread.currentThread().toString());
            // Image prefetching is posted to the main looper, where the Glide loads in
            // downloadImage are started.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initAsyncResouce();
                }
            });
        }

        /**
         * On failure the existing configuration is kept; only the in-flight marker is cleared so
         * that a retry can start.
         */
        @Override
        public void onFailed(int errCode, String errMsg) {
            ConfigFactory.this.mConfigCallback = null;
            L.e("thread syncConfig onFailed:" + Thread.currentThread().toString());
        }
    }

    /**
     * Returns at once while a previous request is still running. The device id is resolved, and
     * its marker file refreshed, before each request; the two ignore flags are set on the callback
     * before it is passed to MaterialApi.
     */
    public void syncConfig() {
        if (this.mConfigCallback != null && !mConfigCallback.isStop()) {
            return;
        }
        this.mConfigCallback = new ConfigCallback();
        this.mConfigCallback.setIgnoreUpdate(true);
        this.mConfigCallback.setIgnoreVer(true);
        String uuid = syncUUID();
        new MaterialApi().cfg(uuid, this.mConfigCallback);
    }


    /**
     * Trace: if preferences hold "abc", the file uuid_abc is made sure to exist and "abc" is
     * returned. If preferences are empty and the file uuid_xyz exists, "xyz" is stored in
     * preferences and returned. If both are empty, a random UUID is generated, written as a file
     * and stored.
     */
    public String syncUUID() {
        String uuid = PreferenceManager.getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUIDFile();
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                writeUUID2File(uuid);
            }
            PreferenceManager.setUUID(uuid);
        } else {
            writeUUID2File(uuid);
        }
        return uuid;
    }

    /**
     * Takes the first "uuid_" file in listFiles order, which is not guaranteed to be sorted.
     * replace removes every occurrence of "uuid_" in the name, not only the prefix. Returns null
     * when the directory cannot be listed.
     */
    private String getUUIDFile() {
        File dataDir = new File(Constants.DATA_DIR);
        File[] files = dataDir.listFiles();
        if (null == files) {
            return null;
        }
        for (File file : files) {
            String fileName = file.getName();
            if (!fileName.startsWith("uuid_")) {
                continue;
            }
            return fileName.replace("uuid_", "");
        }
        return null;
    }

    /**
     * Returns true at once if the exact marker already exists. Otherwise it deletes every other
     * "uuid_" file, so at most one marker remains, and then creates the new one. If the directory
     * cannot be listed it returns false without creating anything; callers here ignore the result.
     */
    private boolean writeUUID2File(String uuid) {
        File newFile = new File(Constants.DATA_DIR + File.separator + "uuid_" + uuid);
        if (newFile.exists()) {
            return true;
        }
        File dataDir = new File(Constants.DATA_DIR);
        File[] files = dataDir.listFiles();
        if (null == files) {
            return false;
        }
        for (File file : files) {
            String fileName = file.getName();
            if (!fileName.startsWith("uuid_")) {
                continue;
            }
            file.delete();
        }
        try {
            return newFile.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uses the default entry when the city entry or its options are missing; the result may still
     * be null.
     */
    public List<DataConfiguration.KeyValue> getDurationOptions() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        if (null != cityConfig && null != cityConfig.getDurationOption()) {
            return cityConfig.getDurationOption();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig) {
                return cityConfig.getDurationOption();
            }
            return null;
        }
    }

    /**
     * Same two-step fallback for the shortest-duration list.
     */
    public List<DataConfiguration.KeyValue> getDurationShortestList() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        if (null != cityConfig && null != cityConfig.getDurationShortestList()) {
            return cityConfig.getDurationShortestList();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig) {
                return cityConfig.getDurationShortestList();
            }
            return null;
        }
    }

    /**
     * Same two-step fallback for the longest-duration list.
     */
    public List<DataConfiguration.KeyValue> getDurationLongestList() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        if (null != cityConfig && null != cityConfig.getDurationLongestList()) {
            return cityConfig.getDurationLongestList();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig) {
                return cityConfig.getDurationLongestList();
            }
            return null;
        }
    }

    /**
     * Keeps only each option's value and drops its key. Returns null, not an empty list, when
     * there are no options.
     */
    public List<String> getDurationOptions2String() {
        List<DataConfiguration.KeyValue> keyValues = getDurationOptions();
        List<String> list = null;
        if (!Utils.isEmpty(keyValues)) {
            list = new ArrayList<>(keyValues.size());
            for (DataConfiguration.KeyValue v : keyValues) {
                list.add(v.getValue());
            }
        }
        return list;
    }

    /**
     * Same two-step fallback for the chat report reasons; the result may be null.
     */
    public ArrayList<String> getChatReaportReasons() {
        DataConfiguration.CityConfigration cityConfig = getCityConfigration();
        if (null != cityConfig && null != cityConfig.getChatReportReasons()) {
            return cityConfig.getChatReportReasons();
        } else {
            cityConfig = getDefaultConfigration();
            if (null != cityConfig) {
                return cityConfig.getChatReportReasons();
            }
            return null;
        }
    }

    /**
     * Skips empty URLs and URLs that FileUtil already finds in the card cache. Glide first
     * downloads into its own cache. The callback then copies that file into CACHE_DIR, under a
     * name built by toCharString from the trimmed URL, on the thread pool so the copy stays off
     * the main thread.
     */
    public void downloadImage(final String url) {
        if (Utils.isEmpty(url)) {
            return;
        }
        if (FileUtil.getUrlCachePathInScardCacheDir(url) != null) {
            L.d("already downloadImage: " + url);
            return;
        }
        GlideApp.with(AlvoTraApplication.getContext()).load(url.trim()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                L.e("glide cache file: " + resource.getAbsolutePath());
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        BitmapHelper.copyFile(resource, new File(Constants.CACHE_DIR + File.separator + com.alvotra.common.utils.Utils.toCharString(url.trim())));
                    }
                });
            }
        });
    }

    /**
     * Prefetches campaign images. The splash entries come from every city, not just the selected
     * one. Splash and map icons are fetched only while their end time is still ahead. Tab icons
     * are not checked here, because the tab getters already return only a campaign inside its time
     * window.
     */
    private void initAsyncResouce() {
        List<DataConfiguration.ActivitySplashCfg> splashCfgs = ConfigFactory.getInstance().getAllSplashConfigs();
        if (!Utils.isEmpty(splashCfgs)) {
            for (DataConfiguration.ActivitySplashCfg cfg : splashCfgs) {
                long endTime = DateUtil.string2TimeMillis(null, cfg.getTimeEnd());
                if (System.currentTimeMillis() < endTime) {
                    downloadImage(cfg.getBg());
                }
            }
        }

        List<DataConfiguration.ActivityMapCfg> mapCfgs = ConfigFactory.getInstance().getActivityMapConfigs();
        if (!Utils.isEmpty(mapCfgs)) {
            for (DataConfiguration.ActivityMapCfg cfg : mapCfgs) {
                long endTime = DateUtil.string2TimeMillis(null, cfg.getTimeEnd());
                if (System.currentTimeMillis() < endTime) {
                    downloadImage(cfg.getIconA());
                    downloadImage(cfg.getIconM());
                    downloadImage(cfg.getIconS());
                }
            }
        }

        List<DataConfiguration.TabCfgItem> renterTabCfgs = ConfigFactory.getInstance().getRenterActivityTabConfigs();
        if (!Utils.isEmpty(renterTabCfgs)) {
            for (DataConfiguration.TabCfgItem item : renterTabCfgs) {
                downloadImage(item.getIcon());
                downloadImage(item.getIconH());
            }
        }

        List<DataConfiguration.TabCfgItem> ownerTabCfgs = ConfigFactory.getInstance().getOwnerActivityTabConfigs();
        if (!Utils.isEmpty(ownerTabCfgs)) {
            for (DataConfiguration.TabCfgItem item : ownerTabCfgs) {
                downloadImage(item.getIcon());
                downloadImage(item.getIconH());
            }
        }
    }


    /**
     * A static handler bound to the main looper, shared by all instances, used to move prefetching
     * off the network callback's thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The IVR list is taken from an entry only when that entry's renter guide is non-null; the
     * list itself is not checked at that point.
     */
    private void syncIvrPhones() {
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        ArrayList<String> pplivrphones = null;
        if (null != cityConfigration && null != cityConfigration.getGuideRenter()) {
            pplivrphones = cityConfigration.getPpIVRPhones();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getGuideRenter()) {
                pplivrphones = cityConfigration.getPpIVRPhones();
            }
        }
        // Gson writes a null list as "null", but the isEmpty check below stops both null and empty
        // lists before any contacts are written.
        String json = new Gson().toJson(pplivrphones);
        String ivr = PreferenceManager.getContactsIvr();
        // Comparing with the saved JSON avoids adding the same contacts again. The JSON is saved
        // only when ContactDao reports success, so a failed add is tried again on the next sync.
        if (!Utils.isEmpty(pplivrphones) && !json.equals(ivr)) {
            boolean success = ContactDao.addPPIVRContact(pplivrphones);
            if (success) PreferenceManager.setContactsIvr(json);
        }
    }

    /**
     * Starts from an empty GuideData and replaces it only with a non-null entry value, so the
     * result is never null.
     */
    public DataConfiguration.GuideData getGuideRenter() {
        DataConfiguration.GuideData data = new DataConfiguration.GuideData();
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        if (null != cityConfigration && null != cityConfigration.getGuideRenter()) {
            data = cityConfigration.getGuideRenter();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getGuideRenter()) {
                data = cityConfigration.getGuideRenter();
            }
        }
        return data;
    }

    /**
     * Same never-null fallback, for the owner guide.
     */
    public DataConfiguration.GuideData getGuideOwner() {
        DataConfiguration.GuideData data = new DataConfiguration.GuideData();
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        if (null != cityConfigration && null != cityConfigration.getGuideOwner()) {
            data = cityConfigration.getGuideOwner();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getGuideOwner()) {
                data = cityConfigration.getGuideOwner();
            }
        }
        return data;
    }

    /**
     * Same never-null fallback, for the time-limited discount data.
     */
    public DataConfiguration.LimitedData getTimeLimitInfo() {
        DataConfiguration.LimitedData data = new DataConfiguration.LimitedData();
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        if (null != cityConfigration && null != cityConfigration.getTimeLimitDiscount()) {
            data = cityConfigration.getTimeLimitDiscount();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getTimeLimitDiscount()) {
                data = cityConfigration.getTimeLimitDiscount();
            }
        }
        return data;
    }

    /**
     * Returns the splash list of the city entry or of the default entry; null when neither has
     * one.
     */
    public List<DataConfiguration.ActivitySplashCfg> getActivitySplashConfigs() {
        DataConfiguration.CityConfigration cfg = this.getCityConfigration();
        if (null != cfg && null != cfg.getSplashCfg()) {
            return cfg.getSplashCfg();
        }
        cfg = this.getDefaultConfigration();
        if (null != cfg && null != cfg.getSplashCfg()) {
            return cfg.getSplashCfg();
        }
        return null;
    }

    /**
     * Gathers the splash lists of every city, in the map's iteration order. Returns an empty list,
     * not null, when there is no configuration.
     */
    public List<DataConfiguration.ActivitySplashCfg> getAllSplashConfigs() {
        List<DataConfiguration.ActivitySplashCfg> splashCfgs = new ArrayList<>();
        Map<String, DataConfiguration.CityConfigration> allCfgs = this.getConfigurationMap();
        if (allCfgs == null || allCfgs.isEmpty()) {
            return splashCfgs;
        }
        for (String cityCode : allCfgs.keySet()) {
            DataConfiguration.CityConfigration cfg = allCfgs.get(cityCode);
            if (cfg.getSplashCfg() != null) {
                splashCfgs.addAll(cfg.getSplashCfg());
            }
        }
        return splashCfgs;
    }

    /**
     * Same two-step fallback for the map campaign entries; null when neither entry has any.
     */
    public List<DataConfiguration.ActivityMapCfg> getActivityMapConfigs() {
        DataConfiguration.CityConfigration cfg = this.getCityConfigration();
        if (null != cfg && null != cfg.getMapCfg()) {
            return cfg.getMapCfg();
        }
        cfg = this.getDefaultConfigration();
        if (null != cfg && null != cfg.getMapCfg()) {
            return cfg.getMapCfg();
        }
        return null;
    }


    /**
     * Returns the first campaign whose window strictly contains the current time and that has
     * exactly five tabs. Example: begin 10:00, end 12:00 and now 11:00 with five tabs returns
     * those tabs; with four tabs the loop moves on to the next campaign. Null when no campaign
     * matches.
     */
    public List<DataConfiguration.TabCfgItem> getRenterActivityTabConfigs() {
        List<DataConfiguration.ActivityTabCfg> activityTabCfgs = null;
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        if (null != cityConfigration && null != cityConfigration.getRenterTagCfg()) {
            activityTabCfgs = cityConfigration.getRenterTagCfg();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getRenterTagCfg()) {
                activityTabCfgs = cityConfigration.getRenterTagCfg();
            }
        }
        if (!Utils.isEmpty(activityTabCfgs)) {
            for (DataConfiguration.ActivityTabCfg cfg : activityTabCfgs) {
                long endTime = DateUtil.string2TimeMillis(null, cfg.getTimeEnd());
                long beginTime = DateUtil.string2TimeMillis(null, cfg.getTimeBegin());
                long curTime = System.currentTimeMillis();
                if ((curTime > beginTime && curTime < endTime)) {
                    if (!Utils.isEmpty(cfg.getTabs()) && cfg.getTabs().size() == 5) {
                        return cfg.getTabs();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same selection as the renter version, but it requires exactly four tabs and reads the owner
     * campaigns.
     */
    public List<DataConfiguration.TabCfgItem> getOwnerActivityTabConfigs() {
        List<DataConfiguration.ActivityTabCfg> activityTabCfgs = null;
        DataConfiguration.CityConfigration cityConfigration = this.getCityConfigration();
        if (null != cityConfigration && null != cityConfigration.getOwnerTabCfg()) {
            activityTabCfgs = cityConfigration.getOwnerTabCfg();
        } else {
            cityConfigration = this.getDefaultConfigration();
            if (null != cityConfigration && null != cityConfigration.getOwnerTabCfg()) {
                activityTabCfgs = cityConfigration.getOwnerTabCfg();
            }
        }
        if (!Utils.isEmpty(activityTabCfgs)) {
            for (DataConfiguration.ActivityTabCfg cfg : activityTabCfgs) {
                long endTime = DateUtil.string2TimeMillis(null, cfg.getTimeEnd());
                long beginTime = DateUtil.string2TimeMillis(null, cfg.getTimeBegin());
                long curTime = System.currentTimeMillis();
                if ((curTime > beginTime && curTime < endTime)) {
                    if (!Utils.isEmpty(cfg.getTabs()) && cfg.getTabs().size() == 4) {
                        return cfg.getTabs();
                    }
                }
            }
        }

        return null;
    }


    /**
     * Returns the home logo of the city entry or of the default entry; null when neither has one.
     */
    public DataConfiguration.HomeLogoCfg getHomeLogoConfig() {
        DataConfiguration.CityConfigration cfg = this.getCityConfigration();
        if (null != cfg && null != cfg.getHomeLogo()) {
            return cfg.getHomeLogo();
        }
        cfg = this.getDefaultConfigration();
        if (null != cfg && null != cfg.getHomeLogo()) {
            return cfg.getHomeLogo();
        }
        return null;
    }


    /**
     * Same two-step fallback for the search placeholder text; null when neither entry has one.
     */
    public String getSearchPlaceholderMsg() {
        DataConfiguration.CityConfigration cfg = this.getCityConfigration();
        if (null != cfg && null != cfg.getSearchPlaceholderMsg()) {
            return cfg.getSearchPlaceholderMsg();
        }
        cfg = this.getDefaultConfigration();
        if (null != cfg && null != cfg.getSearchPlaceholderMsg()) {
            return cfg.getSearchPlaceholderMsg();
        }
        return null;
    }


}
