/*
 * A lazily created singleton that owns the vehicle-search filter state. It holds a cached
 * SiftEntity, which is restored from preferences and saved on every setSiftCache. It also holds
 * price and usage options read from assets, and brand and series lists for the brand picker. The
 * constructor loads the assets and the cache, then prunes the cache against the current
 * configuration through initSift. It then reads brand data on an io thread, from a file cache with
 * the bundled asset as fallback, and hands it to constructBrands on the main thread. Until that
 * callback runs, the brand getters return empty collections.
 */
package com.alvotra.common.controller;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.common.model.DataBrandGenre;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 用于获取附近车辆，数据源控制类，处理筛选内容的增删查改
 */

public class SiftFactory {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SiftFactory INSTANCE;

    private Gson mGson = GsonUtil.get().provideGson();
    private SiftEntity mSiftCache;

    //原始筛选项
    private LinkedHashMap<String, SiftEntity.SiftItem> mOriginMoreMap;
    private LinkedHashMap<String, SiftEntity.SiftItem> mOriginStyleMap;
    private SiftEntity.SiftItem mOriginPrice;
    private SiftEntity.SiftItem mUseCar;

    private List<DataBrandGenre.Brand> mBrandList = Collections.synchronizedList(new ArrayList<>());
    private List<DataBrandGenre.Brand> mBrandHotList = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> mBrandIndexMap = new Hashtable<>();
    private List<String> mBrandLetterList = Collections.synchronizedList(new ArrayList<>());
    private static final String TAG = "SiftFactory";
    /**
     * sortTexts and sortApis are parallel arrays: index i pairs a display label with the key sent
     * to the API.
     */
    private static String[] sortTexts = {"综合排序", "离我最近", "价格最低", "接单率高", "最高评价", "共享最多", "年款最新"};
    public static String[] sortApis = {"all_location", "nearby", "price-asc", "high_confirm_rate", "review", "confirm_order_cnt", "year"};
    public static List<SiftEntity.SiftSort> sOriginSiftSortItems = new ArrayList<>();

    static {
        // The fixed bound 7 matches the length of both arrays, so every pair becomes one SiftSort.
        for (int i = 0; i < 7; i++) {
            SiftEntity.SiftSort sortItem = new SiftEntity.SiftSort();
            sortItem.setKey(sortApis[i]);
            sortItem.setValue(sortTexts[i]);
            sOriginSiftSortItems.add(sortItem);
        }
    }

    @SuppressLint("CheckResult")
    private SiftFactory() {
        try {//初始化原始价格配置
            String priceText = FileUtil.getContent(ContextUtil.getApplicationContext().getResources().getAssets().open("sift_price_config"));
            String useCarText = FileUtil.getContent(ContextUtil.getApplicationContext().getResources().getAssets().open("sift_use_config"));
            mOriginPrice = mGson.fromJson(priceText, new TypeToken<SiftEntity.SiftItem>() {
            }.getType());
            mUseCar = mGson.fromJson(useCarText, new TypeToken<SiftEntity.SiftItem>() {
            }.getType());
            String mSiftEntityCache = PreferenceManager.get().getSiftEntity();
            // Empty stored JSON gives a fresh default entity. So does any exception while reading
            // assets or parsing, which also leaves any price or usage item not yet parsed as null.
            if (Utils.isEmpty(mSiftEntityCache)) {
                mSiftCache = createDefaultSift();
            } else {
                mSiftCache = mGson.fromJson(mSiftEntityCache, new TypeToken<SiftEntity>() {
                }.getType());
            }
        } catch (Exception e) {
            mSiftCache = createDefaultSift();
        }
        // Outside the try, so the cache is pruned whichever path produced it.
        initSift();
        //读取本地缓存的品牌车系数据，缓存不完整时使用内置数据

        new ObservableCreate<DataBrandGenre>(e -> {
            File saveFile = new File(ContextUtil.getApplicationContext().getFilesDir().getAbsoluteFile() + File.separator + "sift_brand_genre_new");
            DataBrandGenre brandGenre = null;
            if (saveFile.exists()) {
                try {
                    String cacheContent = FileUtil.getContent(saveFile);
                    brandGenre = mGson.fromJson(cacheContent, DataBrandGenre.class);
                } catch (Exception ex) {
                    brandGenre = null;
                }
                if (brandGenre != null) {
                    e.onNext(brandGenre);
                }
            }
            // Covers a missing file, a parse failure and a cache without existing or hot brands.
            if (brandGenre == null || brandGenre.getExistBrands() == null || brandGenre.getHotBrands() == null) {
                String localContent = FileUtil.getContent(ContextUtil.getApplicationContext().getResources().getAssets().open("sift_brand_genre_new"));
                DataBrandGenre localBrandGenre = mGson.fromJson(localContent, DataBrandGenre.class);
                e.onNext(localBrandGenre);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBrandGenre -> {
                    //装配数据
                    constructBrands(dataBrandGenre);
                });
    }

    public static SiftFactory getInstance() {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (SiftFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SiftFactory();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Takes fresh origin maps from ConfigFactory and removes cached style and more selections they
     * no longer contain. Because it is public, it can be rerun to prune again.
     */
    public void initSift() {
        mOriginMoreMap = ConfigFactory.getInstance().getSiftTabMore();
        mOriginStyleMap = ConfigFactory.getInstance().getSiftTabStyle();
        filterCacheFromOrigin(mSiftCache.getStyleMap(), mOriginStyleMap);
        filterCacheFromOrigin(mSiftCache.getMoreMap(), mOriginMoreMap);
    }

    public SiftEntity getCacheSift() {
        // The whole cache is reset to default when the chosen start time is less than ten minutes
        // ahead or already past. For example, a start at 12:05 read at 12:00 is 5 minutes ahead,
        // under 10, so the default is returned. The reset is not written to preferences here.
        SiftEntity.SiftTime siftTime = mSiftCache.getSiftTime();
        if (siftTime != null) {
            Calendar calendar = siftTime.getStartTime();
            if (calendar != null) {
                long time = calendar.getTimeInMillis();
                if (time - System.currentTimeMillis() < 10 * 60 * 1000) {
                    mSiftCache = createDefaultSift();
                }
            }
        }
        return mSiftCache;
    }

    public LinkedHashMap<String, SiftEntity.SiftItem> getOriginMoreMap() {
        return mOriginMoreMap;
    }

    public LinkedHashMap<String, SiftEntity.SiftItem> getOriginStyleMap() {
        return mOriginStyleMap;
    }

    public SiftEntity.SiftItem getOriginPrice() {
        return mOriginPrice;
    }

    public SiftEntity.SiftItem getUseCar() {
        return mUseCar;
    }

    /**
     * Extra params are cleared before saving, so this path never persists them; a null argument
     * fails at setExtraParams.
     */
    public void setSiftCache(SiftEntity siftEntity) {
        mSiftCache = siftEntity;
        mSiftCache.setExtraParams(null);
        saveSiftCache();
    }

    /**
     * The partial setters do nothing for null input or when no cache exists.
     */
    public void setSiftCache(SiftEntity.SiftTime time) {
        if (mSiftCache == null || time == null) {
            return;
        }
        mSiftCache.setSiftTime(time);
        saveSiftCache();
    }

    public void setSiftCache(MapEntity mapEntity) {
        if (mSiftCache == null || mapEntity == null) {
            return;
        }
        mSiftCache.setSelectLocation(mapEntity);
        saveSiftCache();
    }

    /**
     * These getters return the live synchronized collections that constructBrands clears and
     * refills, so readers see updates in place.
     */
    public List<DataBrandGenre.Brand> getDataBrandGenre() {
        return mBrandList;
    }

    public List<DataBrandGenre.Brand> getDataHotBrandGenre() {
        return mBrandHotList;
    }

    public Map<String, Integer> getBrandIndexMap() {
        return mBrandIndexMap;
    }

    public List<String> getBrandLetterList() {
        return mBrandLetterList;
    }

    /**
     * Serializes the whole entity to JSON and overwrites the stored copy each time.
     */
    private void saveSiftCache() {
        String jsonData = mGson.toJson(mSiftCache);
        PreferenceManager.get().setSiftEntity(jsonData);
    }

    private SiftEntity createDefaultSift() {
        SiftEntity defaultSift = new SiftEntity();
        return defaultSift;
    }

    /**
     * Prunes cacheMap in place. Keys missing from originMap are removed, and within kept keys,
     * selected values not in the origin list are removed; an empty origin list keeps every value.
     * For example, cached seat [A, B] against origin seat [A, C] leaves [A]. Matching relies on
     * KeyValue equality.
     */
    private void filterCacheFromOrigin(HashMap<String, SiftEntity.SiftItem> cacheMap, HashMap<String, SiftEntity.SiftItem> originMap) {
        if (Utils.isEmpty(cacheMap))//不缓存或者是默认筛选参数，无需过滤
        {
            return;
        }
        Iterator<Map.Entry<String, SiftEntity.SiftItem>> iterator = cacheMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SiftEntity.SiftItem> entry = iterator.next();
            String key = entry.getKey();
            List<DataConfiguration.KeyValue> cacheValues = entry.getValue().getSelect();
            SiftEntity.SiftItem item = originMap.get(key);
            if (item == null) //缓存中的某个标题码，已经被原始配置移除或改口了，舍弃的
            {
                iterator.remove();
            } else {//检查不同的标题之下的标签中，是否有对应的筛选码已被原始配置舍弃了
                ListIterator<DataConfiguration.KeyValue> valuesIterator = cacheValues.listIterator();
                while (valuesIterator.hasNext()) {
                    DataConfiguration.KeyValue keyValue = valuesIterator.next();
                    if (!Utils.isEmpty(item.getList()) && !item.getList().contains(keyValue)) {
                        valuesIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the brand list, letter index and hot list, and remaps the user's selected brand and
     * series against the new data. Positions in brandIndexMap are offsets into the final list
     * after header rows are prepended. bSize counts those headers: 1 for the no-limit row plus 1
     * when hot brands exist. With hot brands, a first brand with letter A at i = 0 maps to 2.
     */
    public void constructBrands(DataBrandGenre dataBrandGenre) {
        //先更新selectBrand,selectGenre
        SiftEntity.SelectVehicle selectBrand = mSiftCache.getSelectBrand();
        SiftEntity.SelectVehicle selectGenre = mSiftCache.getSelectGenre();
        // The selection is remapped only when the cached selection has an id; otherwise the
        // selection ends up null when it is written back below.
        boolean changeBrandIndex = selectBrand != null && selectBrand.getId() != null;
        boolean changeGenreIndex = selectGenre != null && selectGenre.getId() != null;
        List<DataBrandGenre.Brand> brands = dataBrandGenre.getExistBrands() == null ? new ArrayList<>() : dataBrandGenre.getExistBrands();
        List<DataBrandGenre.Brand> hotBrands = dataBrandGenre.getHotBrands() == null ? new ArrayList<>() : dataBrandGenre.getHotBrands();
        Map<String, Integer> brandIndexMap = new HashMap<>();
        List<String> brandLetterList = new ArrayList<>();
        String letter = "";
        int hmSize = hotBrands.size() > 0 ? 1 : 0;
        int bSize = 1 + hmSize;
        SiftEntity.SelectVehicle selectBrandCache = null;
        SiftEntity.SelectVehicle selectGenreCache = null;
        for (int i = 0; i < brands.size(); i++) {
            DataBrandGenre.Brand brand = brands.get(i);
            // A group starts only when the letter differs from the previous brand's, so each
            // letter appears once only if the input is already grouped by letter.
            if (!brand.getLetter().equals(letter)) {
                letter = brand.getLetter();
                brand.setFirstBrand(true);
                brandIndexMap.put(brand.getLetter(), i + bSize);
                brandLetterList.add(letter);
            }
            /*循环中刷新当前用户已选选项*/
            if (changeBrandIndex) {
                if (selectBrand.getId().equals(brand.getId())) {
                    // Records position i + 1. If the brand is also a hot brand, the later match
                    // below overwrites it with the hot position j + 1.
                    selectBrandCache = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), i + 1);
                }
            }
            for (int j = 0; j < hotBrands.size(); j++) {//如果该品牌属于热门品牌，须把对应的车系复制到热门品牌下
                DataBrandGenre.Brand hotBrand = hotBrands.get(j);
                if (brand.getId().equals(hotBrand.getId())) {
                    // When the brand has a module list, the hot entry shares that same list
                    // object, so the no-limit series inserted below appears under both.
                    hotBrand.setModules(brand.getModules());
                    if (changeBrandIndex) {
                        if (selectBrand.getId().equals(brand.getId())) {//检查当前选中的热门品牌
                            selectBrandCache = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), j + 1);
                        }
                    }
                }
            }
            List<DataBrandGenre.Genre> modules = brand.getModules() == null ? new ArrayList<>() : brand.getModules();
            DataBrandGenre.Genre unLimitGenre = new DataBrandGenre.Genre();
            unLimitGenre.setId("GENRE_NO_LIMIT");
            unLimitGenre.setValue("不限车系");
            // Series position 0 is the no-limit entry, so a matched series keeps its index j
            // within the list that includes it. The search covers every brand's series and the
            // last match wins.
            modules.add(0, unLimitGenre);
            if (changeGenreIndex && modules.size() > 0) {//给默认车系索引重新赋值
                for (int j = 0; j < modules.size(); j++) {
                    if (selectGenre.getId().equals(modules.get(j).getId())) {
                        selectGenreCache = new SiftEntity.SelectVehicle(modules.get(j).getId(), modules.get(j).getValue(), j);
                    }
                }
            }
        }
        // Written even when null, which drops a selection absent from the new data; the change is
        // not saved to preferences here.
        mSiftCache.setSelectBrand(selectBrandCache);
        mSiftCache.setSelectGenre(selectGenreCache);
        DataBrandGenre.Brand unLimitBrand = new DataBrandGenre.Brand();
        unLimitBrand.setId("BRAND_NO_LIMIT");
        unLimitBrand.setValue("不限品牌");
        unLimitBrand.setFirstBrand(true);
        unLimitBrand.setLetter("＊");
        // Inserting no-limit first and then the hot header ahead of it yields the order: hot
        // header, no-limit, brands; without hot brands the order is no-limit, brands.
        brands.add(0, unLimitBrand);
        brandLetterList.add(0, "＊");
        // Shared collections are cleared and refilled rather than replaced, so references handed
        // out by the getters stay current.
        mBrandHotList.clear();
        if (!Utils.isEmpty(hotBrands)) {
            mBrandHotList.addAll(hotBrands);
            DataBrandGenre.Brand brand = new DataBrandGenre.Brand();
            brand.setValue("热门品牌");
            brand.setFirstBrand(true);
            brand.setLetter("选");
            brands.add(0, brand);
            brandLetterList.add(0, "选");
            brandIndexMap.put("选", 0);
            brandIndexMap.put("＊", 1);
        } else {
            brandIndexMap.put("＊", 0);
        }

        if (!mBrandList.isEmpty()) {
            mBrandList.clear();
        }
        mBrandList.addAll(brands);
        mBrandIndexMap.clear();
        mBrandIndexMap.putAll(brandIndexMap);
        mBrandLetterList.clear();
        mBrandLetterList.addAll(brandLetterList);
    }
}
