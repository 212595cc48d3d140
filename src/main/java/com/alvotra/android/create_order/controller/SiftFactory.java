/*
 * Builds and holds the car-search filter state. This covers the sort options, the price and
 * use-car configs read from assets, the user's last selection stored as JSON through
 * PreferenceManager, and the brand and genre lists with their letter index. The constructor loads
 * saved brand data (file first, else asset) on an io thread and passes it to constructBrands on
 * the main thread. It then starts a network sync that rewrites the file and rebuilds again, so
 * constructBrands can run several times. Each rebuild maps the cached brand and genre selection
 * onto the new lists. setStyleAndMoreMap prunes the cached selections against the current style
 * and more options.
 */
package com.alvotra.android.create_order.controller;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.Utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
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

public class SiftFactory {

    private static final String NAME_VEHICLES = "sift_brand_genre_new";
    /**
     * Parallel arrays: the text and the API key at the same index form one sort option. Both must
     * keep the same order and length as the loop count of 7 below.
     */
    private static String[] sortTexts = {"综合排序", "离我最近", "价格最低", "接单率高", "最高评价", "共享最多", "年款最新"};
    private static String[] sortApis = {"all_location", "nearby", "price-asc", "high_confirm_rate", "review", "confirm_order_cnt", "year"};
    /**
     * Filled once by the static block below, in the order of the arrays.
     */
    public static List<SiftEntity.SiftSort> sOriginSiftSortItems;

    static {
        sOriginSiftSortItems = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SiftEntity.SiftSort sort = new SiftEntity.SiftSort();
            sort.setKey(sortApis[i]);
            sort.setValue(sortTexts[i]);
            sOriginSiftSortItems.add(sort);
        }
    }

    private Gson mGson = GsonUtil.get().provideGson();
    private volatile static SiftFactory INSTANCE = null;
    /**
     * Stays null until setStyleAndMoreMap sets it, as does the more map below.
     */
    private LinkedHashMap<String, SiftEntity.SiftItem> mOriginStyleMap;
    private LinkedHashMap<String, SiftEntity.SiftItem> mOriginMoreMap;
    private SiftEntity.SiftItem mOriginPrice;
    private SiftEntity.SiftItem mUseCar;
    /**
     * The current filter selection. Each setSiftCache overload that changes it writes it back to
     * preferences as JSON.
     */
    private SiftEntity mSiftCache;

    private List<DataBrandGenre.Brand> mBrandList = Collections.synchronizedList(new ArrayList<DataBrandGenre.Brand>());
    private List<DataBrandGenre.Brand> mBrandHotList = Collections.synchronizedList(new ArrayList<DataBrandGenre.Brand>());
    /**
     * Maps an index letter to its row in the combined display list, where the hot row and the
     * no-limit brand come first. constructBrands replaces its whole content.
     */
    private final Map<String, Integer> mBrandIndexMap = new Hashtable<>();
    private List<String> mBrandLetterList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * If any exception occurs while reading the assets or parsing the saved JSON, the selection
     * becomes an empty default. Any config read before the failure stays set.
     */
    private SiftFactory() {
        try {
            InputStream open = ContextUtil.getApplicationContext().getResources().getAssets().open("sift_price_config");
            String spc = FileUtil.getContent(open);
            InputStream use_open = ContextUtil.getApplicationContext().getResources().getAssets().open("sift_use_config");
            String cuc = FileUtil.getContent(use_open);
            mOriginPrice = mGson.fromJson(spc, new TypeToken<SiftEntity.SiftItem>() {
            }.getType());
            mUseCar = mGson.fromJson(cuc, new TypeToken<SiftEntity.SiftItem>() {
            }.getType());
            String json = PreferenceManager.get().getSiftEntity();
            if (Utils.isEmpty(json)) {
                mSiftCache = createDefaultSift();
            } else {
                mSiftCache = mGson.fromJson(json, SiftEntity.class);
            }
        } catch (Exception e) {
            mSiftCache = createDefaultSift();
        }

        // This source may emit twice: first the file's data when it parses, then the asset's data
        // when the file data lacks either brand list. Each emission triggers a full rebuild on the
        // main thread.
        new ObservableCreate<>(new ObservableOnSubscribe<DataBrandGenre>() {
            @Override
            public void subscribe(ObservableEmitter<DataBrandGenre> emitter) throws Exception {
                DataBrandGenre dataBrandGenre = null;
                File filesDir = ContextUtil.getApplicationContext().getFilesDir();
                File newfile = new File(filesDir.getAbsoluteFile() + File.separator + NAME_VEHICLES);
                if (newfile.exists()) {
                    try {
                        String content = FileUtil.getContent(newfile);
                        dataBrandGenre = mGson.fromJson(content, DataBrandGenre.class);
                    } catch (Exception e) {
                        dataBrandGenre = null;
                    }
                    if (dataBrandGenre != null) {
                        emitter.onNext(dataBrandGenre);
                    }
                }
                //历史版本内容加载失败后，才退回到本地asset再加载一次
                if (dataBrandGenre == null || dataBrandGenre.getExistBrands() == null || dataBrandGenre.getHotBrands() == null) {
                    InputStream open = ContextUtil.getApplicationContext().getResources().getAssets().open(NAME_VEHICLES);
                    String dbg = FileUtil.getContent(open);
                    dataBrandGenre = mGson.fromJson(dbg, DataBrandGenre.class);
                    if (dataBrandGenre != null) {
                        emitter.onNext(dataBrandGenre);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DataBrandGenre>() {
            @Override
            public void accept(DataBrandGenre dataBrandGenre) throws Exception {
                constructBrands(dataBrandGenre);
            }
        });
        //同步接口数据
        syncVehicle(ContextUtil.getApplicationContext());


    }

    public static SiftFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (SiftFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SiftFactory();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Fetches brands on an io thread. doOnNext waits ten seconds, then saves the response to the
     * same file the constructor reads first on the next start. On success, the lists are rebuilt
     * on the main thread through the singleton. Errors are ignored, so the earlier file or asset
     * data stays in use.
     */
    private static void syncVehicle(Context context) {
        //更新车辆信息
        CreateOrderRequest.getInstance().getBrands()
                .map(new RequestUtil.CommonFilter<>())
                .subscribeOn(Schedulers.io())
                .doOnNext(dataBrandGenre -> {
                    Log.e("vehicle config", "do on next thread: " + Thread.currentThread().getName());
                    Thread.sleep(10000);
                    File filesDir = context.getFilesDir();
                    File file = new File(filesDir.getAbsoluteFile() + File.separator + NAME_VEHICLES);
                    String content = GsonUtil.get().provideGson().toJson(dataBrandGenre);
                    FileUtil.write2File(content, file);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<DataBrandGenre>() {
                    @Override
                    public void success(DataBrandGenre response) {
                        Log.e("vehicle config", "observer thread: " + Thread.currentThread().getName());
                        SiftFactory.getInstance().constructBrands(response);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                    }
                });
    }

    /**
     * Stores the current option maps and prunes the cached style and more selections against them
     * in place. mSiftCache must already exist.
     */
    public void setStyleAndMoreMap(LinkedHashMap<String, SiftEntity.SiftItem> styleMap, LinkedHashMap<String, SiftEntity.SiftItem> moreMap) {
        mOriginStyleMap = styleMap;
        mOriginMoreMap = moreMap;
        filterCacheFromOrigin(mSiftCache.getStyleMap(), mOriginStyleMap);
        filterCacheFromOrigin(mSiftCache.getMoreMap(), mOriginMoreMap);
    }

    /**
     * Resets the selection to an empty default when its start time is less than ten minutes ahead
     * of now, which includes any past time. For example, a start five minutes ahead gives 300000 <
     * 600000, so the selection is reset. The reset is not written to preferences.
     */
    public SiftEntity getCacheSift() {
        SiftEntity.SiftTime siftTime = mSiftCache.getSiftTime();
        if (siftTime != null) {
            Calendar startTime = siftTime.getStartTime();
            if (startTime != null) {
                long timeInMillis = startTime.getTimeInMillis();
                if ((timeInMillis - System.currentTimeMillis()) < 1000 * 60 * 10)
                    mSiftCache = createDefaultSift();
            }
        }
        return mSiftCache;
    }

    public LinkedHashMap<String, SiftEntity.SiftItem> getOriginStyleMap() {
        return mOriginStyleMap;
    }

    public LinkedHashMap<String, SiftEntity.SiftItem> getOriginMoreMap() {
        return mOriginMoreMap;
    }


    public SiftEntity.SiftItem getOriginPrice() {
        return mOriginPrice;
    }

    public SiftEntity.SiftItem getUseCar() {
        return mUseCar;
    }

    /**
     * Extra params are cleared before the JSON is written, so this overload never persists them.
     * The argument must be non-null.
     */
    public void setSiftCache(SiftEntity siftEntity) {
        mSiftCache = siftEntity;
        mSiftCache.setExtraParams(null);
        saveSiftCache();
    }

    /**
     * This overload and the next change one part of the selection, and save only when both the
     * cache and the argument are non-null.
     */
    public void setSiftCache(SiftEntity.SiftTime siftTime) {
        if (mSiftCache != null && siftTime != null) {
            mSiftCache.setSiftTime(siftTime);
            saveSiftCache();
        }
    }

    public void setSiftCache(MapEntity mapEntity) {
        if (mSiftCache != null && mapEntity != null) {
            mSiftCache.setSelectLocation(mapEntity);
            saveSiftCache();
        }
    }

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


    private void saveSiftCache() {
        String json = mGson.toJson(mSiftCache);
        PreferenceManager.get().setSiftEntity(json);
    }

    private SiftEntity createDefaultSift() {
        return new SiftEntity();
    }


    /**
     * Drops cached keys that are absent from the origin map. Within the kept keys, it drops
     * selected KeyValues that the origin's option list does not contain, compared by equals. An
     * empty origin list keeps every selection for that key.
     */
    private void filterCacheFromOrigin(HashMap<String, SiftEntity.SiftItem> cacheMap, HashMap<String, SiftEntity.SiftItem> originMap) {
        if (Utils.isEmpty(cacheMap)) {
            return;
        }
        Iterator<Map.Entry<String, SiftEntity.SiftItem>> iterator = cacheMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SiftEntity.SiftItem> next = iterator.next();
            String cacheKey = next.getKey();
            List<DataConfiguration.KeyValue> cacheSelect = next.getValue().getSelect();
            SiftEntity.SiftItem siftItem = originMap.get(cacheKey);
            if (siftItem == null) {
                iterator.remove();
                continue;
            }
            ListIterator<DataConfiguration.KeyValue> key_values = cacheSelect.listIterator();
            while (key_values.hasNext()) {
                DataConfiguration.KeyValue keyValue = key_values.next();
                if (!Utils.isEmpty(siftItem.getList()) && !siftItem.getList().contains(keyValue)) {
                    key_values.remove();
                }
            }
        }
    }

    /**
     * Turns brand data into the display lists: a leading no-limit brand, a leading no-limit genre
     * in each brand, a letter index and the hot list. It also finds the cached brand and genre
     * selections again by id and clears them when they are not found. The passed lists are
     * modified in place, and brands are expected grouped by letter, with non-null letters and ids.
     */
    public void constructBrands(DataBrandGenre dataBrandGenre) {
        SiftEntity.SelectVehicle selectBrand = mSiftCache.getSelectBrand();
        SiftEntity.SelectVehicle selectGenre = mSiftCache.getSelectGenre();
        boolean hasSelectBrand = selectBrand != null && selectBrand.getId() != null;
        boolean hasSelectGenre = selectGenre != null && selectGenre.getId() != null;
        List<DataBrandGenre.Brand> list_brands = dataBrandGenre.getExistBrands() == null ? new ArrayList<>() : dataBrandGenre.getExistBrands();
        List<DataBrandGenre.Brand> list_hot_brands = dataBrandGenre.getHotBrands() == null ? new ArrayList<>() : dataBrandGenre.getHotBrands();
        String temp_letter = "";
        // Rows before the first brand are one for the no-limit brand, plus one for the hot row if
        // hot brands exist. For example, with hot brands and brands A1, A2, B1, the offset is 2,
        // so A maps to row 2 and B to row 4.
        Map<String, Integer> brandIndexMap = new HashMap<>();
        List<String> brandLetterList = new ArrayList<>();
        //hot+no_limit
        int offset = 1 + (list_hot_brands.size() > 0 ? 1 : 0);
        SiftEntity.SelectVehicle temBrand = null;
        SiftEntity.SelectVehicle temGenre = null;

        for (int i = 0; i < list_brands.size(); i++) {
            DataBrandGenre.Brand brand = list_brands.get(i);
            // Only the first brand in each run of equal letters is marked and indexed. A letter
            // that appears again later is indexed again, at the later row.
            if (!brand.getLetter().equals(temp_letter)) {
                temp_letter = brand.getLetter();
                brand.setFirstBrand(true);
                brandIndexMap.put(brand.getLetter(), i + offset);
                brandLetterList.add(temp_letter);
            }
            if (hasSelectBrand && (selectBrand.getId().equals(brand.getId()))) {
                // Position i + 1 allows for the no-limit brand inserted at 0 after the loop.
                temBrand = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), i + 1);
            }

            // A brand without genres gets its own list, which the hot brand below shares.
            if (brand.getModules() == null) {
                brand.setModules(new ArrayList<>());
            }
            //判断list_hot列表
            for (int j = 0; j < list_hot_brands.size(); j++) {
                DataBrandGenre.Brand hotBrand = list_hot_brands.get(j);
                if (brand.getId().equals(hotBrand.getId())) {
                    hotBrand.setModules(brand.getModules());
                    if (hasSelectBrand && (selectBrand.getId().equals(brand.getId()))) {
                        // A selected brand that is also hot gets its hot-list position instead,
                        // overwriting the one set above.
                        temBrand = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), j + 1);
                    }
                }
            }
            //加入NO_LIMIT车系
            List<DataBrandGenre.Genre> modules = brand.getModules();
            DataBrandGenre.Genre no_limit = new DataBrandGenre.Genre();
            no_limit.setId("GENRE_NO_LIMIT");
            no_limit.setValue("不限车系");
            // The hot brand shares this list, so it gets the no-limit genre too. Stored genre
            // positions count this genre as 0.
            modules.add(0, no_limit);
            if (hasSelectGenre) {
                // Genres are matched by id across all brands, and the last match wins.
                for (int ii = 0; ii < modules.size(); ii++) {
                    if (selectGenre.getId().equals(modules.get(ii).getId())) {
                        temGenre = new SiftEntity.SelectVehicle(modules.get(ii).getId(), modules.get(ii).getValue(), ii);
                    }
                }
            }
        }
        // Null when the cached id was not found, which clears that selection.
        mSiftCache.setSelectBrand(temBrand);
        mSiftCache.setSelectGenre(temGenre);

        //加入NO_LIMIT 品牌
        DataBrandGenre.Brand no_limit_brand = new DataBrandGenre.Brand();
        no_limit_brand.setId("BRAND_NO_LIMIT");
        no_limit_brand.setValue("不限品牌");
        no_limit_brand.setFirstBrand(true);
        no_limit_brand.setLetter(Constants.NO_LIMIT_LETTER);
        list_brands.add(0, no_limit_brand);
        brandLetterList.add(0, Constants.NO_LIMIT_LETTER);


        //分装索引
        mBrandHotList.clear();
        // With hot brands, HOT is row 0 and the no-limit brand is row 1. Otherwise the no-limit
        // brand is row 0, which matches the offset above.
        if (!Utils.isEmpty(list_hot_brands)) {
            mBrandHotList.addAll(list_hot_brands);
            brandLetterList.add(0, Constants.HOT_LETTER);
            brandIndexMap.put(Constants.HOT_LETTER, 0);
            brandIndexMap.put(Constants.NO_LIMIT_LETTER, 1);
        } else {
            brandIndexMap.put(Constants.NO_LIMIT_LETTER, 0);
        }

        // The shared lists are cleared and refilled rather than replaced, so references already
        // handed out by the getters see the new content.
        if (!mBrandList.isEmpty()) {
            mBrandList.clear();
        }
        mBrandList.addAll(list_brands);
        mBrandIndexMap.clear();
        mBrandIndexMap.putAll(brandIndexMap);
        mBrandLetterList.clear();
        mBrandLetterList.addAll(brandLetterList);
    }
}
