/*
 * Holds the app's site configuration as a lazily loaded singleton and answers per-city lookups
 * from it. getConfiguration fills the cached DataConfiguration on first use. It reads a JSON file
 * in the app's files directory, or a bundled asset of the same name when reading that file yields
 * null. syncConfig later writes the server copy to that file and then swaps it in. The public
 * getters find the entry for the city selected in CityFactory, and most fall back to the entry
 * under code "1" when the selected city or its value is missing.
 */
package com.alvotra.common.controller;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.cylavik.component.network.PhoneInfoHelper;

public class ConfigFactory {
    /**
     * Used both as the file name in the files directory and as the asset name; syncConfig writes
     * to the same path that getConfiguration reads.
     */
    private static final String NAME_CONFIGURATION = "configuration_new";
    private static ConfigFactory mInstance = null;
    /**
     * Cached configuration. It stays null when neither the file nor the asset yields one; lookups
     * then return null or their empty result, and getConfiguration retries the load on its next
     * call.
     */
    private DataConfiguration mConfiguration = null;

    public static synchronized ConfigFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ConfigFactory();
        }
        return mInstance;
    }

    /**
     * Loads the configuration eagerly, so the first getInstance call reads the file or asset on
     * the calling thread.
     */
    private ConfigFactory() {
        getConfiguration();
    }

    /**
     * 设置同步下来的网站配置
     *
     * @param configuration 配置参数
     */
    public void setConfiguration(DataConfiguration configuration) {
        // Replaces only the in-memory copy; syncConfig writes the file before it calls this.
        this.mConfiguration = configuration;
    }

    /**
     * 获取网站配置
     *
     * @return 网站配置信息
     */
    public DataConfiguration getConfiguration() {
        if (mConfiguration != null) {
            return mConfiguration;
        }
        Context context = ContextUtil.getApplicationContext();
        File src = context.getFilesDir();
        File dst = new File(src.getAbsoluteFile() + File.separator + NAME_CONFIGURATION);
        // Only a null result from FileUtil.getContent sends loading to the bundled asset.
        String content = FileUtil.getContent(dst);
        if (content != null) {
            mConfiguration = GsonUtil.get().provideGson().fromJson(content, DataConfiguration.class);
        } else {
            // Any failure opening or parsing the asset is caught and ignored, leaving
            // mConfiguration null so the next call tries again.
            try {
                InputStream is = ContextUtil.getApplicationContext().getResources().getAssets()
                        .open(NAME_CONFIGURATION);
                mConfiguration = GsonUtil.get().provideGson().fromJson(FileUtil.getContent(is), DataConfiguration.class);
            } catch (Exception e) {

            }
        }
        return mConfiguration;
    }

    public ArrayList<DataConfiguration.KeyValue> getDriverYearList() {
        // Driver age options come only from the default entry; the selected city is not consulted.
        DataConfiguration.CityConfiguration cityConfiguration = getDefaultConfiguration();
        if (cityConfiguration != null) {
            return cityConfiguration.getDriverAgeList();
        }
        return null;
    }

    public DataConfiguration.OwnerHelpAlerts getOwnerHelpAlerts() {
        // Falls back to the default entry only when the selected city has no entry or no alerts.
        // The default's value is returned even when it is null.
        DataConfiguration.CityConfiguration cityConfiguration = getCityConfiguration();
        if (cityConfiguration != null && cityConfiguration.getOwnerHelpAlerts() != null) {
            return cityConfiguration.getOwnerHelpAlerts();
        }
        cityConfiguration = getDefaultConfiguration();
        if (cityConfiguration != null) {
            return cityConfiguration.getOwnerHelpAlerts();
        }
        return null;
    }

    /**
     * Style tab items keyed by their API parameter in list order; never null. The default city is
     * used when the selected one has none.
     */
    public LinkedHashMap<String, SiftEntity.SiftItem> getSiftTabStyle() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc == null || cc.getSiftStyleItems() == null) {
            cc = getDefaultConfiguration();
        }
        return toSiftMap(cc == null ? null : cc.getSiftStyleItems());
    }

    /**
     * "More" tab items, keyed and defaulted the same way.
     */
    public LinkedHashMap<String, SiftEntity.SiftItem> getSiftTabMore() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc == null || cc.getSiftMoreItems() == null) {
            cc = getDefaultConfiguration();
        }
        return toSiftMap(cc == null ? null : cc.getSiftMoreItems());
    }

    /**
     * Keys each item by its API parameter in list order. When two items share a parameter, the
     * later one replaces the value but the key keeps its first position: items A(p1), B(p2), C(p1)
     * give p1→C, p2→B. A null list gives an empty map.
     */
    private static LinkedHashMap<String, SiftEntity.SiftItem> toSiftMap(List<SiftEntity.SiftItem> items) {
        LinkedHashMap<String, SiftEntity.SiftItem> map = new LinkedHashMap<>();
        if (items != null) {
            for (SiftEntity.SiftItem item : items) {
                map.put(item.getApiParam(), item);
            }
        }
        return map;
    }

    /**
     * Price filter items of the selected city, else of the default city; null when neither has one.
     */
    public List<DataConfiguration.KeyValue> getFilterPrice() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc == null || cc.getFilter() == null || cc.getFilter().getPrice() == null) {
            cc = getDefaultConfiguration();
        }
        // After the fallback, cc is the selected entry, the default entry or null, and the default
        // may itself lack a filter, so every level is checked again.
        DataConfiguration.FilterItem item = cc != null && cc.getFilter() != null ? cc.getFilter().getPrice() : null;
        return item != null ? item.getItems() : null;
    }

    /**
     * Transmission filter items, looked up the same way as the price filter.
     */
    public List<DataConfiguration.KeyValue> getFilterTransmission() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc == null || cc.getFilter() == null || cc.getFilter().getTransmission() == null) {
            cc = getDefaultConfiguration();
        }
        DataConfiguration.FilterItem item = cc != null && cc.getFilter() != null ? cc.getFilter().getTransmission() : null;
        return item != null ? item.getItems() : null;
    }

    /**
     * Owner guide of the selected city, else of the default city; empty rather than null.
     */
    public DataConfiguration.GuideData getGuideOwner() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc == null || cc.getGuideOwner() == null) {
            cc = getDefaultConfiguration();
        }
        return cc != null && cc.getGuideOwner() != null ? cc.getGuideOwner() : new DataConfiguration.GuideData();
    }

    /**
     * Null when no configuration could be loaded; calling getConfiguration here retries the load.
     */
    private Map<String, DataConfiguration.CityConfiguration> getConfigurationMap() {
        DataConfiguration configuration = getConfiguration();
        if (configuration == null) {
            return null;
        }
        return configuration.getConfig();
    }

    /**
     * Null when no city is selected, when its code is empty, or when the map has no entry for that
     * code.
     */
    public DataConfiguration.CityConfiguration getCityConfiguration() {
        DataCity dataCity = CityFactory.getInstance().getSelectedCity();
        if (dataCity == null) {
            return null;
        }
        return getCityConfiguration(dataCity.getCityCode());
    }

    private DataConfiguration.CityConfiguration getCityConfiguration(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        Map<String, DataConfiguration.CityConfiguration> map = getConfigurationMap();
        if (map == null) {
            return null;
        }
        return map.get(code);
    }

    /**
     * The default is whatever entry the configuration map holds under the code "1".
     */
    private DataConfiguration.CityConfiguration getDefaultConfiguration() {
        return getCityConfiguration("1");
    }

    /**
     * The default entry is used only when the selected city has no entry at all. A selected entry
     * whose tip is null yields null rather than the default's tip.
     */
    public String getRcInsertTip(String status, int identity, String source) {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc != null) {
            return getTip(cc, status, identity, source);
        }
        cc = getDefaultConfiguration();
        if (cc != null) {
            return getTip(cc, status, identity, source);
        }
        return null;
    }

    /**
     * With identity 0 the tip follows status: "0" gives the renter tip, "1" the owner tip, and any
     * other status, null included, the common tip. Any other identity ignores status and picks by
     * source: "renter" gives the long renter tip, anything else the long sale tip. For example,
     * identity 2 with source "owner" returns getLongSaleTip.
     */
    private String getTip(DataConfiguration.CityConfiguration cc, String status, int identity, String source) {
        if (identity == 0) {
            return "0".equals(status) ? cc.getRcRenterTip() : ("1".equals(status) ? cc.getRcOwnerTip() : cc.getRcCommonTip());
        } else {
            return "renter".equals(source) ? cc.getLongRenterTip() : cc.getLongSaleTip();
        }
    }

    /**
     * Fetches the configuration for this device's IMEI and passes it through the common response
     * filter. It then writes the JSON to the configuration file on an io thread, and swaps the
     * in-memory copy on the main thread. The write happens before success runs, so a later cold
     * start reads the new copy from disk.
     */
    public void syncConfig() {
        CommonRequest.getInstance().getConfiguration(PhoneInfoHelper.IMEI)
                .map(new RequestUtil.CommonFilter<DataConfiguration>())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<DataConfiguration>() {
                    @Override
                    public void accept(DataConfiguration configuration) throws Exception {
                        Context context = ContextUtil.getApplicationContext();
                        File src = context.getFilesDir();
                        File dst = new File(src.getAbsoluteFile() + File.separator + NAME_CONFIGURATION);
                        FileUtil.write2File(new Gson().toJson(configuration), dst);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<DataConfiguration>() {
                    @Override
                    public void success(DataConfiguration configuration) {
                        setConfiguration(configuration);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                    }
                });
    }

    /**
     * Same rule as getOwnerHelpAlerts: the default entry is used only when the selected one has no
     * entry or no options. The next two getters follow it too.
     */
    public List<DataConfiguration.KeyValue> getDurationOptions() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc != null && cc.getDurationOption() != null) {
            return cc.getDurationOption();
        }
        cc = getDefaultConfiguration();
        if (cc != null) {
            return cc.getDurationOption();
        }
        return null;
    }

    public List<DataConfiguration.KeyValue> getDurationShortestList() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc != null && cc.getDurationShortestList() != null) {
            return cc.getDurationShortestList();
        }
        cc = getDefaultConfiguration();
        if (cc != null) {
            return cc.getDurationShortestList();
        }
        return null;
    }

    public List<DataConfiguration.KeyValue> getDurationLongestList() {
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc != null && cc.getDurationLongestList() != null) {
            return cc.getDurationLongestList();
        }
        cc = getDefaultConfiguration();
        if (cc != null) {
            return cc.getDurationLongestList();
        }
        return null;
    }

    /**
     * Null when there are no options or the list is empty; otherwise each option's value in list
     * order, with the keys dropped.
     */
    public List<String> getDurationOptions2String() {
        List<DataConfiguration.KeyValue> list = getDurationOptions();
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<>(list.size());
        for (DataConfiguration.KeyValue keyValue : list) {
            result.add(keyValue.getValue());
        }
        return result;
    }

    public ArrayList<String> getChatReportReasons() {
        // The default entry's reasons are returned, even if null, when the selected city has no
        // entry or no reasons.
        DataConfiguration.CityConfiguration cc = getCityConfiguration();
        if (cc != null && cc.getChatReportReasons() != null) {
            return cc.getChatReportReasons();
        }
        cc = getDefaultConfiguration();
        if (cc != null) {
            return cc.getChatReportReasons();
        }
        return null;
    }
}
