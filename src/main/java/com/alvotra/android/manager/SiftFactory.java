/*
 * Keeps one shared car-search filter and converts it between three forms: label lists shown to the
 * user, API request parameters, and URL query parameters. The first getInstance call does the
 * setup. It loads the price and long-rent "use" option configs from assets and restores the last
 * filter from preferences, or starts an empty one. It prunes that filter against the style and
 * "more" option tables from ConfigFactory, builds the sort list, and starts a background task that
 * loads brand and genre data. The static converters reach these tables and the brand list through
 * getInstance, so brand and genre lookups only succeed after that task has filled mBrandList.
 * Filter changes are persisted as Gson JSON through saveSiftCache.
 */
package com.alvotra.android.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.common.model.DataBrandGenre;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.FileUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.AlvoTraResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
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
import java.util.Set;

public class SiftFactory {
	private static final String TAG = "SiftFactory";
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed instance.
	 */
	private static volatile SiftFactory INSTANCE;
	/**
	 * Filled on the background thread by constructBrands and read from other threads, hence the
	 * synchronized list and the Hashtable. The final order is the "no limit" brand, then hot
	 * brands, then all existing brands; SelectVehicle indexes and brand lookups are positions in
	 * this order.
	 */
	private List<DataBrandGenre.Brand> mBrandList = Collections.synchronizedList(new ArrayList<DataBrandGenre.Brand>());
	/**
	 * Maps the hot label and each first letter to the position in mBrandList where that group
	 * begins.
	 */
	private Map<String, Integer> mBrandIndexMap = new Hashtable<>();

	/**
	 * Option tables from ConfigFactory, refreshed by initSift. They serve as the reference for
	 * pruning cached selections and for turning labels or URL parameters back into selections.
	 */
	private LinkedHashMap<String, SiftEntity.SiftItem> mOriginMoreMap;
	private LinkedHashMap<String, SiftEntity.SiftItem> mOriginStyleMap;
	private LinkedHashMap<String, SiftEntity.SiftItem> mOriginUseMap;
	private List<SiftEntity.SiftSort> mOriginSiftSortItems;
    private SiftEntity.SiftItem mOriginPrice;

	/**
	 * Current filter. Every constructor path assigns it, so later methods read it without null
	 * checks.
	 */
	private SiftEntity mSiftCache;
	private String[] mBrandLetterArray;
	/**
	 * Parallel arrays: entry i of sortApis is the API key whose display text is sortTexts[i].
	 * initSort reads the first seven entries.
	 */
	String[] sortTexts = ResourceUtil.getStringArray(R.array.sort_texts);
	String[] sortApis = ResourceUtil.getStringArray(R.array.sort_apis);
	/**
	 * The three icon arrays each hold seven drawables in the same order as sortApis, so a sort
	 * key's position in sortApis selects its icon.
	 */
	public int[] mCheckIds = {R.drawable.ic_sort_all, R.drawable.ic_sort_location, R.drawable.ic_sort_price, R.drawable.ic_sort_rate, R.drawable.ic_sort_review, R.drawable.ic_sort_count, R.drawable.ic_sort_year};
	public int[] mUncheckIds = {R.drawable.ic_sort_all_un, R.drawable.ic_sort_location_un, R.drawable.ic_sort_price_un, R.drawable.ic_sort_rate_un, R.drawable.ic_sort_review_un, R.drawable.ic_sort_count_un, R.drawable.ic_sort_year_un};
	public int[] mWhiteCheckIds = {R.drawable.ic_sort_all_white, R.drawable.ic_sort_location_white, R.drawable.ic_sort_price_white, R.drawable.ic_sort_rate_white, R.drawable.ic_sort_review_white, R.drawable.ic_sort_count_white, R.drawable.ic_sort_year_white};

    private InitBrandsAsyncTask mInitBrandsAsyncTask;
    private DataConfiguration.LongRentSort mLongRentSort;
    private SiftEntity.SiftItem mUseCar;
    private SiftEntity.SiftItem mLongRentPrice;

    /**
     * Order matters. The asset configs and the cached filter must be ready before initSift prunes
     * mSiftCache. The brand task must start last because constructBrands reads and rewrites the
     * brand and genre selections of mSiftCache.
     */
    private SiftFactory() {
        String priceCfg = null;
        String longrentUseCfg = null;
        try {
            // Any exception in this block, including a JSON parse failure, lands in the catch and
            // starts from an empty filter. mOriginPrice or mUseCar stay null if the failure
            // happened before their assignment.
            priceCfg = FileUtil.getContent(AlvoTraApplication.getContext().getResources().getAssets().open("sift_price_config"));
            longrentUseCfg = FileUtil.getContent(AlvoTraApplication.getContext().getResources().getAssets().open("sift_use_config"));

            mOriginPrice = AlvoTraApplication.getContext().provideGson().fromJson(priceCfg, new TypeToken<SiftEntity.SiftItem>() {
            }.getType());
            mUseCar = AlvoTraApplication.getContext().provideGson().fromJson(longrentUseCfg,new TypeToken<SiftEntity.SiftItem>(){}.getType());
            // The cached filter is the JSON string last written by saveSiftCache.
            String siftCache = PreferenceManager.get().getSiftEntity();
            if (Utils.isEmpty(siftCache)) {
                mSiftCache = createDefaultSift();
                L.i(TAG, "cache is empty create a new one!");
            } else {
                L.i(TAG, siftCache);
				mSiftCache = AlvoTraApplication.getContext().provideGson().fromJson(siftCache, new TypeToken<SiftEntity>() {
				}.getType());
            }
        } catch (Exception e) {
            L.i(TAG, "cant read sift from cache!");
            mSiftCache = createDefaultSift();
        }
        // Runs outside the try, so pruning happens whether the filter was restored or newly
        // created.
        initSift();
        initSort();
		// Brands load asynchronously. Until the task finishes, mBrandList is empty and
		// getIndexOfBrands returns -1 for every id.
		mInitBrandsAsyncTask = new InitBrandsAsyncTask();
		mInitBrandsAsyncTask.execute();
	}

	/**
	 * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
	 * check inside the lock stops two threads from each building an instance.
	 */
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
     * The whole cached filter, not only its time, is replaced when the saved start time is less
     * than ten minutes (600000 ms) ahead or already past. For example, a start 5 minutes away
     * gives deltaT 300000 and a reset. A start 2 hours away gives 7200000 and keeps the cache. The
     * replacement is only in memory; nothing is saved here.
     */
    public SiftEntity getCacheSift() {
        SiftEntity.SiftTime siftTime = mSiftCache.getSiftTime();

        //如果缓存的叫新的，在当前带到了 缓存的开始时间 则生成新的实体（清除缓存，为时间重新产生新的）
        if(siftTime!=null){
            Calendar startTime = siftTime.getStartTime();
            if(startTime!=null){
                long current = System.currentTimeMillis();
                long startMills = startTime.getTimeInMillis();
                long deltaT = startMills-current;
                if(deltaT<600000){
                    mSiftCache = createDefaultSift();
                    L.d("reach startTime : need reset sift");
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

    public LinkedHashMap<String, SiftEntity.SiftItem> getOriginUseMap() {
        return mOriginUseMap;
    }

    public void setOriginUseMap(LinkedHashMap<String, SiftEntity.SiftItem> originUseMap) {
        this.mOriginUseMap = originUseMap;
    }

    public SiftEntity.SiftItem getOriginPrice() {
        return mOriginPrice;
    }

    public SiftEntity.SiftItem getUseCar() {
        return mUseCar;
    }

    public List<SiftEntity.SiftSort> getOriginSiftSortItems() {
		return mOriginSiftSortItems;
	}

	/**
	 * Finds the key's position in sortApis and returns the icon at that position. A null item or
	 * an unknown key falls back to the first icon. The two methods below follow the same pattern
	 * with the other icon arrays.
	 */
	public int getCurrentWhiteImageRes(SiftEntity.SiftSort sortItem) {
		if (sortItem != null) {
			for (int i = 0; i < sortApis.length; i++) {
				if (sortApis[i].equals(sortItem.getKey())) {
					return mWhiteCheckIds[i];
				}
			}
		}
		return mWhiteCheckIds[0];
	}

	public int getCurrentUncheckImageRes(SiftEntity.SiftSort sortItem) {
		if (sortItem != null) {
			for (int i = 0; i < sortApis.length; i++) {
				if (sortApis[i].equals(sortItem.getKey())) {
					return mUncheckIds[i];
				}
			}
		}
		return mUncheckIds[0];
	}

	public int getCurrentCheckImageRes(SiftEntity.SiftSort sortItem) {
		if (sortItem != null) {
			for (int i = 0; i < sortApis.length; i++) {
				if (sortApis[i].equals(sortItem.getKey())) {
					return mCheckIds[i];
				}
			}
		}
		return mCheckIds[0];
	}

    public SiftEntity.SiftItem getLongRentPrice() {
        return mLongRentPrice;
    }

    public DataConfiguration.LongRentSort getLongRentSort() {
        return mLongRentSort;
    }

    /**
	 * 保存实体
	 *
	 * @param siftEntity
	 */
	public void setSiftCache(SiftEntity siftEntity) {
		// The caller's object becomes the cache itself, and its extra parameters are cleared
		// before saving. URL leftovers therefore never reach preferences, and the caller sees them
		// removed from its own entity.
		mSiftCache = siftEntity;
		mSiftCache.setExtraParams(null);
		saveSiftCache();
	}

	/**
	 * 目的是时间筛选单独做缓存
	 *
	 * @param siftTime
	 */
	public void setSiftCache(SiftEntity.SiftTime siftTime) {
		// Changes only the time part of the cached filter and saves it. A null argument, or a
		// missing cache, leaves everything unchanged.
		if (mSiftCache != null && siftTime != null) {
			mSiftCache.setSiftTime(siftTime);
			saveSiftCache();
		}
	}

	public void setSiftCache(MapEntity mapEntity) {
		// Same pattern as the time overload: only the selected location changes, then the cache is
		// saved.
		if (mSiftCache != null && mapEntity != null) {
			mSiftCache.setSelectLocation(mapEntity);
			saveSiftCache();
		}
	}


	/**
	 * Serializes the whole entity with the application's Gson. The constructor reads this string
	 * back on the next start.
	 */
	public void saveSiftCache() {
		String siftData = AlvoTraApplication.getContext().provideGson().toJson(mSiftCache);
		PreferenceManager.get().setSiftEntity(siftData);
		L.d(siftData);
	}

	/**
	 * Starts a fresh task each time. constructBrands then replaces the contents of mBrandList and
	 * mBrandIndexMap and re-resolves the saved brand and genre.
	 */
	public void refreshBrandAndGenre() {
		mInitBrandsAsyncTask = new InitBrandsAsyncTask();
		mInitBrandsAsyncTask.execute();
    }

	public List<DataBrandGenre.Brand> getDataBrandGenre() {
		return mBrandList;
	}

	public Map<String, Integer> getBrandIndexMap() {
		return mBrandIndexMap;
	}

	public String[] getBrandLetterArray() {
		return mBrandLetterArray;
	}

	private SiftEntity createDefaultSift() {
		return new SiftEntity();
	}

	/**
	 * Builds exactly seven sort entries, pairing API keys with display texts by position.
	 * transUrlParams2Entity later looks these entries up by key.
	 */
	public void initSort() {
		mOriginSiftSortItems = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			SiftEntity.SiftSort siftItem = new SiftEntity.SiftSort();
			siftItem.setKey(sortApis[i]);
			siftItem.setValue(sortTexts[i]);
			mOriginSiftSortItems.add(siftItem);
		}
    }

    /**
     * Reloads the option tables and then prunes the cached style and "more" selections. Selections
     * whose groups or values vanished from the config are removed from the cache in place.
     */
    public void initSift() {
		mOriginMoreMap = ConfigFactory.getInstance().getSiftTabMore();
		mOriginStyleMap = ConfigFactory.getInstance().getSiftTabStyle();
        mLongRentSort = ConfigFactory.getInstance().getSiftLongRentSort();
        mLongRentPrice = ConfigFactory.getInstance().getSiftLongRentPrice();
        filterCacheFromOrigin(mSiftCache.getStyleMap(), mOriginStyleMap);
		filterCacheFromOrigin(mSiftCache.getMoreMap(), mOriginMoreMap);
	}

    /**
     * Applies the same pruning to a caller's entity. The entity is modified in place and returned
     * for chaining.
     */
    public SiftEntity resetSiftSinceCfgChanged(SiftEntity siftEntity) {
        filterCacheFromOrigin(siftEntity.getStyleMap(), mOriginStyleMap);
        filterCacheFromOrigin(siftEntity.getMoreMap(),mOriginMoreMap);
        return siftEntity;
    }

    /**
     * 重新配置后需要将cache清理一下
     *
     * @param cacheSiftMap
     * @param originSiftMap
     */
    private void filterCacheFromOrigin(HashMap<String, SiftEntity.SiftItem> cacheSiftMap, HashMap<String, SiftEntity.SiftItem> originSiftMap) {
        // A null or empty cache map has nothing to prune.
        if (Utils.isEmpty(cacheSiftMap)) return;
        Iterator<Map.Entry<String, SiftEntity.SiftItem>> cacheIterator = cacheSiftMap.entrySet().iterator();
        while (cacheIterator.hasNext()) {
            Map.Entry<String, SiftEntity.SiftItem> entry = cacheIterator.next();
            String key = entry.getKey();
            List<DataConfiguration.KeyValue> cacheKvs = entry.getValue().getSelect();
            // A group key missing from the config removes the whole group. Removal goes through
            // the iterator so the ongoing iteration stays valid.
            SiftEntity.SiftItem siftItem = originSiftMap.get(key);
            if (siftItem == null) {
                cacheIterator.remove();
                continue;
            } else {
                ListIterator<DataConfiguration.KeyValue> kvsListIterator = cacheKvs.listIterator();
                while (kvsListIterator.hasNext()) {
                    DataConfiguration.KeyValue keyValue = kvsListIterator.next();
                    // When the config group has no value list (a yes/no option), its selections
                    // are kept as they are. Otherwise each selected KeyValue not contained in the
                    // list is removed, so the check relies on KeyValue equality.
                    if (!Utils.isEmpty(siftItem.getList())) {
                        if (!siftItem.getList().contains(keyValue)) {
                            kvsListIterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels are built in a fixed order: full text, brand, genre (only under a brand), price,
     * style, "more", long-rent use. The list is also stored on the entity before it is returned.
     */
    public static List<DataSearchCars.SiftLabel> transEntity2SiftLabels(SiftEntity siftEntity) {
		long start = System.currentTimeMillis();
		List<DataSearchCars.SiftLabel> labels = new ArrayList<>();
		if (siftEntity == null) return labels;

		//筛选关键字
		String fulltext = siftEntity.getFullText();
		if(!Utils.isEmpty(fulltext)){
			labels.add(new DataSearchCars.SiftLabel("search_full_text", fulltext, fulltext));
		}

		//品牌
		SiftEntity.SelectVehicle selectBrand = siftEntity.getSelectBrand();
		if (selectBrand != null) {
			labels.add(new DataSearchCars.SiftLabel("search_brand_id", selectBrand.getId(), selectBrand.getValue()));
			//车系
			SiftEntity.SelectVehicle selectGenre = siftEntity.getSelectGenre();
			if (selectGenre != null) {
				labels.add(new DataSearchCars.SiftLabel("search_genre_id", selectGenre.getId(), selectGenre.getValue()));
			}
		}

		// 价格
		SiftEntity.SiftItem priceItem = siftEntity.getPriceItem();
		if (priceItem != null) {
			// A custom price wins over a preset one. Its label keeps the raw value and shows
			// commas as dashes, so "100,300" displays as "100-300". For presets only the first
			// selected value becomes a label.
			if (!Utils.isEmpty(priceItem.getCustomValue())) {
				// 自定义的价格
                labels.add(new DataSearchCars.SiftLabel("reserve_price", priceItem.getCustomValue(), priceItem.getCustomValue().replace(",", "-")));
			} else if (!Utils.isEmpty(priceItem.getSelect())) {
				//选中的价格
                labels.add(new DataSearchCars.SiftLabel("reserve_price", priceItem.getSelect().get(0).getKey(), priceItem.getSelect().get(0).getValue()));
			}
		}

		// 作为车型
		HashMap<String, SiftEntity.SiftItem> styleMap = siftEntity.getStyleMap();
		if (!Utils.isEmpty(styleMap)) {
			// The singleton's style table sets the label order and filters out groups it does not
			// know.
			labels.addAll(getLabelsFromOriginMoreAndStyleMap(SiftFactory.getInstance().getOriginStyleMap(), styleMap));
        }
        //更多条件
		HashMap<String, SiftEntity.SiftItem> moreMap = siftEntity.getMoreMap();
		if (!Utils.isEmpty(moreMap)) {
			labels.addAll(getLabelsFromOriginMoreAndStyleMap(SiftFactory.getInstance().getOriginMoreMap(), moreMap));
		}

        //长租作为用车条件
        HashMap<String, SiftEntity.SiftItem> longrentUseMap = siftEntity.getLongRentUseItem();
        if(!Utils.isEmpty(longrentUseMap)){
            // The single long-rent use option is wrapped in a one-entry map keyed "use_type" so
            // the generic helper can be reused; that key becomes the label key.
            SiftEntity.SiftItem useCar = SiftFactory.getInstance().getUseCar();
            LinkedHashMap<String, SiftEntity.SiftItem> useCarList = new LinkedHashMap<>();
            useCarList.put("use_type", useCar);
            labels.addAll(getLabelsFromOriginMoreAndStyleMap(useCarList, longrentUseMap));
        }


		L.d(TAG, "transEntity2SiftLabels:" + (System.currentTimeMillis() - start));
		siftEntity.setSiftLabels(labels);

		return labels;
	}

	/**
	 * Walks originMap, not siftMap, so labels follow the configured order and groups missing from
	 * originMap are dropped. Each selected value gives one label. For example, origin keys [a, b]
	 * with siftMap {b: [x, y]} give labels (b, x) and (b, y).
	 */
	public static List<DataSearchCars.SiftLabel> getLabelsFromOriginMoreAndStyleMap(LinkedHashMap<String, SiftEntity.SiftItem> originMap, HashMap<String, SiftEntity.SiftItem> siftMap) {
		List<DataSearchCars.SiftLabel> sifts = new ArrayList<>();
		Set<Map.Entry<String, SiftEntity.SiftItem>> originEntrys = originMap.entrySet();
		for (Map.Entry<String, SiftEntity.SiftItem> entry : originEntrys) {
			String key = entry.getKey();
			if (siftMap.containsKey(key)) {
				SiftEntity.SiftItem siftItem = siftMap.get(key);
				if(!Utils.isEmpty(siftItem.getSelect())){
                    for (DataConfiguration.KeyValue kvs : siftItem.getSelect()) {
						sifts.add(new DataSearchCars.SiftLabel(key, kvs.getKey(), kvs.getValue()));
					}
				}
			}
		}
		return sifts;
	}

	/**
	 * Rebuilds a filter entity from a label list, working on a clone of originSiftEntity. With
	 * isSearch true the clone is cleared and the style, "more" and long-rent maps start empty, so
	 * only the labels decide the result. Otherwise labels are applied on top of the existing
	 * selections.
	 */
	public static SiftEntity transSiftLabels2Entity(SiftEntity originSiftEntity, List<DataSearchCars.SiftLabel> siftLabels, boolean isSearch) {
		long T = System.currentTimeMillis();
		SiftEntity siftEntity = null;
		try {
			// If cloning fails, the original entity comes back untouched and no label is applied.
			siftEntity = (SiftEntity) originSiftEntity.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		//如果克隆异常则继续使用默认
		if (siftEntity == null) return originSiftEntity;

		if(isSearch){
			siftEntity.clearSiftSinceFulltext();
		}

		// Existing maps from the clone are reused unless they are null or this is a search, in
		// which case new empty maps replace them.
		HashMap<String, SiftEntity.SiftItem> moreMap = siftEntity.getMoreMap();
		if(moreMap==null||isSearch){
			moreMap = new HashMap<>();
		}
		HashMap<String, SiftEntity.SiftItem> styleMap = siftEntity.getStyleMap();
		if(styleMap==null||isSearch){
			styleMap = new HashMap<>();
		}
        HashMap<String, SiftEntity.SiftItem> longrentMap = siftEntity.getLongRentUseItem();
        if(longrentMap==null||isSearch){
            longrentMap = new HashMap<>();
        }
        LinkedHashMap<String, SiftEntity.SiftItem> originMoreMap = SiftFactory.getInstance().getOriginMoreMap();
        LinkedHashMap<String, SiftEntity.SiftItem> originStyleMap = SiftFactory.getInstance().getOriginStyleMap();
        // Built locally so long-rent labels resolve against the same "use_type" table that
        // transEntity2SiftLabels uses.
        LinkedHashMap<String, SiftEntity.SiftItem> originLongRentUseMap = new LinkedHashMap<>();
        originLongRentUseMap.put("use_type", SiftFactory.getInstance().getUseCar());

        //上次用过的 角标
        int lastBrandIndex = -1;
        boolean hasFulltext = false;
		for (DataSearchCars.SiftLabel label : siftLabels) {
			if ("reserve_price".equals(label.getKey())) {
				SiftEntity.SiftItem siftItem = new SiftEntity.SiftItem();

                List<DataConfiguration.KeyValue> priceList = null;
                if (originSiftEntity != null && originSiftEntity.getPriceItem() != null) {
                    priceList = originSiftEntity.getPriceItem().getSelect();
                }

                // The label keeps the original preset only when its value equals the key of the
                // original entity's first selected preset; any other value becomes a custom price.
                // For example, a preset with key "0,100" and a label value "0,100" keeps the
                // preset, while "50,80" becomes custom.
                if (priceList != null && priceList.size() > 0) {
                    DataConfiguration.KeyValue kv = priceList.get(0);
                    if (kv != null && !TextUtils.isEmpty(label.getValue()) && label.getValue().equals(kv.getKey())) {
                        siftItem.setSelect(priceList);
                    } else {
                        siftItem.setCustomValue(label.getValue());
                    }
                } else {
                    siftItem.setCustomValue(label.getValue());
                }
				siftItem.setApiParam("reserve_price");
				siftEntity.setPriceItem(siftItem);
			} else if ("search_brand_id".equals(label.getKey())) {
				// A resolved brand clears any earlier genre, because the old genre belonged to the
				// previous brand. A following genre label sets a new one. An unknown brand stores
				// -1, so later genre labels are skipped.
				int brandIndex = getIndexOfBrands(label.getValue());
				lastBrandIndex = brandIndex;
				if (brandIndex > -1) {
					siftEntity.setSelectGenre(null);
					SiftEntity.SelectVehicle vehicle = new SiftEntity.SelectVehicle();
					vehicle.setId(label.getValue());
					vehicle.setValue(label.getTitle());
					vehicle.setIndex(brandIndex);
					siftEntity.setSelectBrand(vehicle);
				}
			} else if ("search_genre_id".equals(label.getKey())) {
				if (lastBrandIndex > -1) {
					int genreIndex = getIndexOfGenre(lastBrandIndex, label.getValue());
					if (genreIndex > -1) {
						SiftEntity.SelectVehicle vehicle = new SiftEntity.SelectVehicle();
						vehicle.setId(label.getValue());
						vehicle.setValue(label.getTitle());
						vehicle.setIndex(genreIndex);
						siftEntity.setSelectGenre(vehicle);
					}
				}
            }else if("search_full_text".equals(label.getKey())){
				// Recorded so that a filter without a full-text label ends with its full text
				// cleared below.
				hasFulltext = true;
				//输入搜索的字符
				siftEntity.setFullText(label.getTitle());
            }else if (isSiftItemFromOriginMore(label.getKey(), label.getValue())) {
				SiftEntity.SiftItem originItem = moreMap.get(label.getKey());
				SiftEntity.SiftItem originSift = originMoreMap.get(label.getKey());
				if (originItem == null) {
					originItem = new SiftEntity.SiftItem();
					List<DataConfiguration.KeyValue> selectKvs = new ArrayList<>();
					originItem.setSelect(selectKvs);
					moreMap.put(label.getKey(), originItem);
				}
                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());

				//单选多选的处理为一的一样的方式 单选框只有一个点击就行了
				if ("type_multi".equals(originSift.getType())) {
					if (!originItem.getSelect().contains(selectItem)) {
						originItem.getSelect().add(selectItem);
					}
				} else {
					originItem.getSelect().clear();
					originItem.getSelect().add(selectItem);
				}
			} else if (isSiftItemFromOriginStyle(label.getKey(), label.getValue())) {
				SiftEntity.SiftItem originItem = styleMap.get(label.getKey());
				SiftEntity.SiftItem originSift = originStyleMap.get(label.getKey());
				if (originItem == null) {
					originItem = new SiftEntity.SiftItem();
					List<DataConfiguration.KeyValue> selectKvs = new ArrayList<>();
					originItem.setSelect(selectKvs);
					styleMap.put(label.getKey(), originItem);
				}
                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());

				//单选多选的处理为一的一样的方式 单选框只有一个点击就行了
				if ("type_multi".equals(originSift.getType())) {
					if (!originItem.getSelect().contains(selectItem)) {
						originItem.getSelect().add(selectItem);
					}
				} else {
					originItem.getSelect().clear();
					originItem.getSelect().add(selectItem);
				}
			} else if(isSiftItemFromOriginMap(originLongRentUseMap, label.getKey(), label.getValue())){
                SiftEntity.SiftItem originItem = longrentMap.get(label.getKey());
                SiftEntity.SiftItem originSift = originLongRentUseMap.get(label.getKey());
                if (originItem == null) {
                    originItem = new SiftEntity.SiftItem();
                    List<DataConfiguration.KeyValue> selectKvs = new ArrayList<>();
                    originItem.setSelect(selectKvs);
                    longrentMap.put(label.getKey(), originItem);
                }
                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());

                //单选多选的处理为一的一样的方式 单选框只有一个点击就行了
                if ("type_multi".equals(originSift.getType())) {
                    if (!originItem.getSelect().contains(selectItem)) {
                        originItem.getSelect().add(selectItem);
                    }
                } else {
                    originItem.getSelect().clear();
                    originItem.getSelect().add(selectItem);
                }
            }
		}
		// Maps are written back even when they are new and empty, so a search with no matching
		// labels leaves empty maps, not the old ones.
		siftEntity.setMoreMap(moreMap);
		siftEntity.setStyleMap(styleMap);
		siftEntity.setLongRentUseItem(longrentMap);
		if (!hasFulltext) {
            siftEntity.setFullText(null);
        }
        L.d(TAG, "transSiftLabels2Entity cost:" + (System.currentTimeMillis() - T));
        return siftEntity;
    }

    public static boolean isSiftItemFromOriginMore(String key, String value) {
        return isSiftItemFromOriginMap(SiftFactory.getInstance().getOriginMoreMap(), key, value);
    }

    public static boolean isSiftItemFromOriginStyle(String key, String value) {
        return isSiftItemFromOriginMap(SiftFactory.getInstance().getOriginStyleMap(), key, value);
    }

    /**
     * Two ways to match. A group with a value list matches when the value equals a key in that
     * list. A group without a list is a yes/no option and matches whenever its apiParam equals the
     * key, whatever the value.
     */
    public static boolean isSiftItemFromOriginMap(Map<String, SiftEntity.SiftItem> originMap, String key, String value) {
        SiftEntity.SiftItem originSift = originMap.get(key);
        if (originSift != null) {
            //有list的则进行key的判定
            List<DataConfiguration.KeyValue> list = originSift.getList();
            if (!Utils.isEmpty(list)) {
                for (DataConfiguration.KeyValue keyValue : list) {
                    if (value.equals(keyValue.getKey())) {
                        return true;
                    }
                }
            } else {
                //无list则进行布尔类型的判定
                if (originSift.getApiParam() != null && originSift.getApiParam().equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * 当前的品牌在全部品牌中的角标位置
	 * @param brandId
	 * @return
	 */
	public static int getIndexOfBrands(String brandId) {
		// Returns a position in mBrandList, which begins with the "no limit" brand and the hot
		// brands. A brand that is also hot therefore returns its hot position. Returns -1 for an
		// empty id, for an unknown id, or before the brand task has finished.
		if (Utils.isEmpty(brandId)) return -1;
		List<DataBrandGenre.Brand> brands = SiftFactory.getInstance().getDataBrandGenre();
		int brandsIndex = -1;
		for (int i = 0; i < brands.size(); i++) {
			if (brandId.equals(brands.get(i).getId())) {
				brandsIndex = i;
				break;
			}
		}
		return brandsIndex;
	}

	/**
	 * 车系在当前品牌中的角标值
	 *
	 * @param brandIndex
	 * @param genreId
	 * @return
	 */
    public static int getIndexOfGenre(int brandIndex, String genreId) {
        if (Utils.isEmpty(genreId)) return -1;
        // brandIndex must be a valid mBrandList position. The returned index counts the "no limit"
        // genre inserted at position 0 by constructBrands, so the first real genre is at 1.
        List<DataBrandGenre.Genre> genres = SiftFactory.getInstance().getDataBrandGenre().get(brandIndex).getModules();
        int genreIndex = -1;
        for (int i = 0; i < genres.size(); i++) {
            if (genreId.equals(genres.get(i).getId())) {
                genreIndex = i;
                break;
            }
        }
        return genreIndex;
	}

    /**
     * Builds the request parameters from an entity: time, sort, location, full text, style, "more"
     * and long-rent groups, price, brand, genre, and finally any extra parameters left over from a
     * URL.
     */
    public static ApiParameters generateApiParams(SiftEntity entity) {
        ApiParameters parameters = new ApiParameters();

        SiftEntity.SiftTime siftTime = entity.getSiftTime();
        if (siftTime != null) {
            // A time range is sent only when both ends are set.
            if (siftTime.getStartTime() != null && siftTime.getEndTime() != null) {
                parameters.add("date_begin", DateUtil.toTime(siftTime.getStartTime(), null));
                parameters.add("date_end", DateUtil.toTime(siftTime.getEndTime(), null));
            }
        }

        SiftEntity.SiftSort siftSort = entity.getSelectSort();
        if (siftSort != null) parameters.add("sort", siftSort.getKey());
        MapEntity map = entity.getSelectLocation();
        if (map != null) {
            parameters.add("lat", String.valueOf(map.getLatitude()));
            parameters.add("lng", String.valueOf(map.getLongitude()));
        }
        if(!Utils.isEmpty(entity.getFullText())){
            parameters.add("search_full_text", entity.getFullText());
		}
		// more里面的通过名字拼接进去
		parameters.addAll(generateApiParams4StyleAndMore(entity.getStyleMap()));
		parameters.addAll(generateApiParams4StyleAndMore(entity.getMoreMap()));
		parameters.addAll(generateApiParams4StyleAndMore(entity.getLongRentUseItem()));

        // 如果有自定义价格则加载自定义价格
		SiftEntity.SiftItem priceItem = entity.getPriceItem();
		if (priceItem != null) {
			// Same rule as the labels: a custom price wins, and otherwise only the first preset
			// key is sent.
			if (!Utils.isEmpty(priceItem.getCustomValue())) {
				parameters.add("reserve_price", priceItem.getCustomValue());
			} else if (!Utils.isEmpty(priceItem.getSelect())) {
				parameters.add("reserve_price", priceItem.getSelect().get(0).getKey());
			}
		}

        if (entity.getSelectBrand() != null) {
            parameters.add("search_brand_id", entity.getSelectBrand().getId());
        }
        if (entity.getSelectGenre() != null) {
            parameters.add("search_genre_id", entity.getSelectGenre().getId());
        }

        if (entity.getExtraParams() != null) {
            parameters.addAll(entity.getExtraParams());
        }
        return parameters;
    }

    /**
     * Produces one parameter per group. The value is the comma-joined keys of the group's
     * selections, or null when the group has none.
     */
    public static ApiParameters generateApiParams4StyleAndMore(HashMap<String, SiftEntity.SiftItem> styleOrMore) {
        ApiParameters parameters = new ApiParameters();
        if (!Utils.isEmpty(styleOrMore)) {
            Set<Map.Entry<String, SiftEntity.SiftItem>> entrySet = styleOrMore.entrySet();
            for (Map.Entry<String, SiftEntity.SiftItem> entry : entrySet) {
                parameters.put(entry.getKey(), generateApiValue(entry.getValue().getSelect()));
            }
        }
        return parameters;
    }

	/**
	 * List<DataConfiguration.KeyValue>拼接成字符串
	 * @param selectKvs
	 * @return
	 */
    public static String generateApiValue(List<DataConfiguration.KeyValue> selectKvs) {
        if (Utils.isEmpty(selectKvs)) return null;
        String apiValues = "";
        // The comma goes after every key except the last, so keys a, b, c give "a,b,c" and a
        // single key a gives "a".
        for (int j = 0; j < selectKvs.size(); j++) {
            apiValues += (selectKvs.get(j).getKey() + (j == selectKvs.size() - 1 ? "" : ","));
        }
        apiValues.substring(0, apiValues.length() - 1);
        return apiValues;
    }

    /**
     * Parses URL parameters into a new entity. Recognized keys are removed from urlParams as they
     * are handled, so the caller's map is changed. Whatever is left over is kept as extra
     * parameters.
     */
    public static SiftEntity transUrlParams2Entity(ApiParameters urlParams, boolean withoutTimeCache) {
        long T = System.currentTimeMillis();

        SiftEntity newEntity = new SiftEntity();
        // Copies the cached time range. getCacheSift may first replace the whole cache with an
        // empty one if the saved start time is under ten minutes away.
        if (withoutTimeCache) {
            //从缓存中取到时间实体
            newEntity.setSiftTime(SiftFactory.getInstance().getCacheSift().getSiftTime());
        }
        if (Utils.isEmpty(urlParams)) {
            return newEntity;
        }

        if(urlParams.containsKey("search_full_text")){
            String fullText = urlParams.get("search_full_text");
            if(!Utils.isEmpty(fullText)){
                newEntity.setFullText(fullText);
            }
			urlParams.remove("search_full_text");
		}

        // A URL price always becomes a custom value, even when it equals a preset key.
        if (urlParams.containsKey("reserve_price")) {
            String priceValue = urlParams.get("reserve_price");
            if (!Utils.isEmpty(priceValue)) {
                SiftEntity.SiftItem su = new SiftEntity.SiftItem();
                su.setApiParam("reserve_price");
                su.setCustomValue(priceValue);
                newEntity.setPriceItem(su);
            }
            urlParams.remove("reserve_price");
        }

        // The genre is considered only when the brand resolves, and search_genre_id is removed
        // only in that case. With an unknown brand, the genre key stays in urlParams and can end
        // up among the extra parameters.
        if (urlParams.containsKey("search_brand_id")) {
            String brandId = urlParams.get("search_brand_id");
            int brandIndex = getIndexOfBrands(brandId);
            if (brandIndex > -1) {
                DataBrandGenre.Brand selectBrand = SiftFactory.getInstance().getDataBrandGenre().get(brandIndex);
                newEntity.setSelectBrand(new SiftEntity.SelectVehicle(brandId, selectBrand.getValue(), brandIndex));
                if (urlParams.containsKey("search_genre_id")) {
                    String genreId = urlParams.get("search_genre_id");
                    int genreIndex = getIndexOfGenre(brandIndex, genreId);
                    if (genreIndex > -1) {
                        DataBrandGenre.Genre selectGenre = selectBrand.getModules().get(genreIndex);
                        newEntity.setSelectGenre(new SiftEntity.SelectVehicle(genreId, selectGenre.getValue(), genreIndex));
                    }
                }
                urlParams.remove("search_genre_id");
            }
            urlParams.remove("search_brand_id");
        }

        if (urlParams.containsKey("sort")) {
            String sort = urlParams.get("sort");
            int siftSortIndex = getIndexOfSiftSort(sort);
            if (siftSortIndex > -1) {
                newEntity.setSelectSort(SiftFactory.getInstance().getOriginSiftSortItems().get(siftSortIndex));
            }
            urlParams.remove("sort");
        }

        // Both keys must be present. If either value is empty, a time entity with both ends null
        // is set, not left out, so the filter reads as explicitly cleared.
        if (urlParams.containsKey("date_begin") && urlParams.containsKey("date_end")) {
            String startValue = urlParams.get("date_begin");
            String endValue = urlParams.get("date_end");
            //时间要么为空 要么两个全部为空
            SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
            if (!Utils.isEmpty(startValue) && !Utils.isEmpty(endValue)) {
                siftTime.setStartTime(DateUtil.string2Calendar(startValue, "yyyy-MM-dd HH:mm:ss"));
                siftTime.setEndTime(DateUtil.string2Calendar(endValue, "yyyy-MM-dd HH:mm:ss"));
            } else {
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
            }
            newEntity.setSiftTime(siftTime);
            urlParams.remove("date_begin");
            urlParams.remove("date_end");
        }
        // Handled after the date keys, so remove_time=1 overrides any dates given in the same URL.
        if (urlParams.containsKey("remove_time")) {
            String param = urlParams.get("remove_time");
            if ("1".equals(param)) {
                //时间要么为空 要么两个全部为空
                SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
                newEntity.setSiftTime(siftTime);
            }
            urlParams.remove("remove_time");
        }

        // Unparseable coordinates leave the location unset, but lng, lat and address are still
        // removed. The address is optional and may be null.
        if (urlParams.containsKey("lng") && urlParams.containsKey("lat")) {
            String lng = urlParams.get("lng");
            String lat = urlParams.get("lat");
            String address = urlParams.get("address");
            // 经纬度无法解析时不设置位置
            try {
                double longitude = Double.valueOf(lng);
                double latitude = Double.valueOf(lat);
                MapEntity mapEntity = new MapEntity();
                mapEntity.setLatitude(latitude);
                mapEntity.setLongitude(longitude);
                mapEntity.setPlace(address);
                mapEntity.setAutoLocation(false);
                newEntity.setSelectLocation(mapEntity);
            } catch (Exception e) {
            }
            urlParams.remove("lng");
            urlParams.remove("lat");
            urlParams.remove("address");
		}
		// Keys still left are matched against the "more" table first and then the style table. A
		// matched key is removed even if none of its values matched; unmatched keys stay for the
		// extra parameters.
		if(!urlParams.isEmpty()){
			LinkedHashMap<String, SiftEntity.SiftItem> originMoreMap = SiftFactory.getInstance().getOriginMoreMap();
			LinkedHashMap<String, SiftEntity.SiftItem> originStyleMap = SiftFactory.getInstance().getOriginStyleMap();

			HashMap<String, SiftEntity.SiftItem> resultMore = new HashMap<>();
			HashMap<String, SiftEntity.SiftItem> resultStyle = new HashMap<>();
			Iterator<Map.Entry<String, String>> iterator = urlParams.entrySet().iterator();
			while (iterator.hasNext()){
				Map.Entry<String, String> entry = iterator.next();
				String key = entry.getKey();
				String value = entry.getValue();
				//看筛选项更多和搜索作为车型中是否匹配
				if(originMoreMap.containsKey(key)){
					SiftEntity.SiftItem selectKvs = getSelectKvsByUrlParamValue(originMoreMap, key, value);
					if(selectKvs!=null){
						resultMore.put(key, selectKvs);
					}
					//删除除过的就可以留下问题的
					iterator.remove();
				}else if(originStyleMap.containsKey(key)){
					SiftEntity.SiftItem selectKvs = getSelectKvsByUrlParamValue(originStyleMap, key, value);
					if(selectKvs!=null){
						resultStyle.put(key, selectKvs);
					}
					//删除除过的就可以留下问题的
					iterator.remove();
				}
			}
			newEntity.setMoreMap(resultMore);
			newEntity.setStyleMap(resultStyle);
		}
		// The leftovers go back into requests through generateApiParams and are dropped when the
		// entity is saved with setSiftCache.
		if (!urlParams.isEmpty()) {
			//剩下的参数放在extraitem中
			newEntity.setExtraParams(urlParams);
		}
		L.d(TAG, "transUrlParams2Entity cost: " + (System.currentTimeMillis() - T));
		return newEntity;
	}

	/**
	 * style、more布尔
	 * @param originMap
	 * @param key
	 * @param value
	 * @return
	 */
	public static SiftEntity.SiftItem getSelectKvsByUrlParamValue(LinkedHashMap<String, SiftEntity.SiftItem> originMap, String key, String value) {
		// originItem is non-null because both callers first check containsKey on the same map.
		SiftEntity.SiftItem originItem = originMap.get(key);
		List<DataConfiguration.KeyValue> originSelectMore = originItem.getList();
		List<DataConfiguration.KeyValue> selectKvs = new ArrayList<>();
		// A yes/no group, with no value list, is selected only by the value "1" and shows its
		// title. Any other value selects nothing, and the method returns null.
		if (Utils.isEmpty(originSelectMore)&&"1".equals(value)){
			//专门处理布尔选中的情况
			selectKvs.add(new DataConfiguration.KeyValue("1", originItem.getTitle()));
		}else if (!Utils.isEmpty(originSelectMore)){
			//开始和配置的list比对，得到KeyValue
			String[] moreValues = value.split(",");
			for (DataConfiguration.KeyValue keyValue : originSelectMore) {
				for (String moreValue : moreValues) {
					if (moreValue.equals(keyValue.getKey())) {
                        selectKvs.add(new DataConfiguration.KeyValue(keyValue.getKey(), keyValue.getValue()));
						break;
					}
				}
			}
		}
		if(!selectKvs.isEmpty()){
			SiftEntity.SiftItem newItem = new SiftEntity.SiftItem();
			newItem.setApiParam(key);
			newItem.setSelect(selectKvs);
			return newItem;
		}
		return null;
	}

    /**
     * Returns the key's position in the sort list, or -1 for an empty or unknown key.
     */
    public static int getIndexOfSiftSort(String sort) {
        if (Utils.isEmpty(sort)) return -1;
        List<SiftEntity.SiftSort> sorts = SiftFactory.getInstance().getOriginSiftSortItems();
        int sortIndex = -1;
        for (int i = 0; i < sorts.size(); i++) {
            if (sort.equals(sorts.get(i).getKey())) {
                sortIndex = i;
                break;
            }
        }
        return sortIndex;
	}

	/**
	 * Splits on "&" and then "=", keeping only pairs with exactly two parts, and URL-decodes the
	 * values as UTF-8. For example, "a=1&b=&c=x=y" keeps only a, because "b=" splits into one part
	 * and "c=x=y" into three. A pair whose value fails to decode is skipped; keys are not decoded.
	 */
	public static ApiParameters generateParamesByUrlStr(String urlParamStr) {
		ApiParameters parameters = new ApiParameters();
		if (!Utils.isEmpty(urlParamStr)) {
			String[] urlParams = urlParamStr.split("&");
			if (urlParams != null && urlParams.length > 0) {
				for (String param : urlParams) {
					if(Utils.isEmpty(param)) continue;
					String[] keyvalue = param.split("=");
					if (keyvalue != null && keyvalue.length == 2) {
						try {
							parameters.add(keyvalue[0], URLDecoder.decode(keyvalue[1], "UTF-8"));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		return parameters;
    }

    /**
     * Runs off the main thread. It reads brand data from the vehicle cache file, falls back to the
     * bundled asset, and then rebuilds the brand structures with constructBrands.
     */
    class InitBrandsAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            L.d(TAG, "start read vehicles!" + System.currentTimeMillis());
            File file = FileUtil.getVehicleCacheFile(AlvoTraApplication.getContext());

            DataBrandGenre dataBrandGenre = null;
            if (file.exists()) {
                try {
                    String dbContent = FileUtil.getContent(file);
                    AlvoTraResponse<DataBrandGenre> response = AlvoTraApplication.getContext().provideGson().fromJson(dbContent, new TypeToken<AlvoTraResponse<DataBrandGenre>>() {
                    }.getType());
                    dataBrandGenre = response.getData();
					//如果为空则读本地文件
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The asset is used when the cache file is missing, fails to parse, or lacks either
			// brand list. Only an IOException is caught here.
			if (dataBrandGenre == null || dataBrandGenre.getExistBrands() == null || dataBrandGenre.getHotBrands() == null) {
				L.d(TAG, "file dosnet sexit read from assets!");
				try {
					InputStream open = AlvoTraApplication.getContext().getResources().getAssets().open("sift_brand_genre");
					AlvoTraResponse<DataBrandGenre> response = AlvoTraApplication.getContext().provideGson().fromJson(FileUtil.getContent(open), new TypeToken<AlvoTraResponse<DataBrandGenre>>() {
					}.getType());
                    dataBrandGenre = response.getData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            constructBrands(dataBrandGenre);
            L.d(TAG, "end read vehicles!" + System.currentTimeMillis());
            return null;
        }
    }

    /**
     * Builds the brand list in the order "no limit", hot brands, existing brands. It also builds
     * the letter index and letter array, and re-resolves the saved brand and genre against the
     * fresh data.
     */
    private void constructBrands(DataBrandGenre dataBrandGenre) {
        if (dataBrandGenre == null) return;
        /*
         * 如果两个都有值则需要从list中匹配是否相同一样了才能赋值下面的默认被选中
		 */
		SiftEntity.SelectVehicle userSelectBrand = mSiftCache.getSelectBrand();
		SiftEntity.SelectVehicle userSelectGenre = mSiftCache.getSelectGenre();
		boolean hasBrand = userSelectBrand != null && userSelectBrand.getId() != null;
		boolean hasGenre = userSelectGenre != null && userSelectGenre.getId() != null;

		SiftEntity.SelectVehicle selectBrand = null;
		SiftEntity.SelectVehicle selectGenre = null;
		List<DataBrandGenre.Brand> existBrands = dataBrandGenre.getExistBrands();
		List<DataBrandGenre.Brand> hotBrands = dataBrandGenre.getHotBrands();

		Map<String, Integer> brandIndexMap = new HashMap<>();
		List<String> letters = new ArrayList<>();
		//首字母按顺序去重

		String tempLetter = "";
		// A new letter group starts whenever the letter differs from the previous brand's letter,
		// so grouping assumes the existing brands arrive sorted by letter.
		for (int i = 0; i < existBrands.size(); i++) {
			DataBrandGenre.Brand brand = existBrands.get(i);
			if (!brand.getLetter().equals(tempLetter)) {
				tempLetter = brand.getLetter();
				//定位车型的上一个都是新的字母开头
				brand.setFirstBrand(true);
				// The offset accounts for the "no limit" brand and the hot brands that are put in
				// front later. With 3 hot brands, the brand at i = 0 ends up at 0 + 1 + 3 = 4,
				// after "no limit" at 0 and the hot brands at 1 to 3.
				brandIndexMap.put(brand.getLetter(), i + 1 + hotBrands.size());
				letters.add(tempLetter);
			}
			if (hasBrand && userSelectBrand.getId().equals(brand.getId())) {
				//去重后正好就是全部列表的index
				selectBrand = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), i + 1 + hotBrands.size());
			}
			// A hot brand shares its modules list with the matching existing brand. If the saved
			// brand is hot, its hot position j + 1 overwrites the existing-brand position set just
			// above, which agrees with getIndexOfBrands returning the first match.
			for (int j = 0; j < hotBrands.size(); j++) {
				DataBrandGenre.Brand hotBrand = hotBrands.get(j);
				if (brand.getId().equals(hotBrand.getId())) {
					//车系
					hotBrand.setModules(brand.getModules());
					if (hasBrand && userSelectBrand.getId().equals(brand.getId())) {
						selectBrand = new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), j + 1);
					}
				}
			}
			// When a brand has no modules, a new list is created and shared with the matching hot
			// brands, so the "no limit" genre below is visible through both.
			List<DataBrandGenre.Genre> modules = brand.getModules();
			if (modules == null) {
				modules = new ArrayList<>();
				brand.setModules(modules);
				for (DataBrandGenre.Brand hotBrand : hotBrands) {
					if (brand.getId().equals(hotBrand.getId())) {
						hotBrand.setModules(modules);
					}
				}
			}
			//加入不限
			DataBrandGenre.Genre noGenre = new DataBrandGenre.Genre();
			noGenre.setId("GENRE_NO_LIMIT");
			noGenre.setValue(ResourceUtil.getString(R.string.search_sift_genre_no_limit));
			modules.add(0, noGenre);
			if (hasGenre) {
				for (int k = 0; k < modules.size(); k++) {
					if (userSelectGenre.getId().equals(modules.get(k).getId())) {
						selectGenre = new SiftEntity.SelectVehicle(modules.get(k).getId(), modules.get(k).getValue(), k);
					}
				}
			}
        }
        // Brand and genre become null when their saved ids are no longer in the data. The change
        // stays in memory until something calls saveSiftCache.
        mSiftCache.setSelectBrand(selectBrand);
        mSiftCache.setSelectGenre(selectGenre);

		//热门到热门
		if (!Utils.isEmpty(hotBrands)) {
			hotBrands.get(0).setFirstBrand(true);
			hotBrands.get(0).setLetter(ResourceUtil.getString(R.string.hot));
			existBrands.addAll(0, hotBrands);
			letters.add(0, ResourceUtil.getString(R.string.hot));
		}
		//品牌不限
		DataBrandGenre.Brand noBrand = new DataBrandGenre.Brand();
		noBrand.setId("BRAND_NO_LIMIT");
		noBrand.setValue(ResourceUtil.getString(R.string.search_sift_brand_no_limit));
		// Position 0 goes to "no limit", which shifts every index by one, hence the + 1 terms
		// above.
		existBrands.add(0, noBrand);

		// Contents are replaced in place, so lists already obtained from getDataBrandGenre see the
		// new data.
		if (!mBrandList.isEmpty()) {
			mBrandList.clear();
		}
		mBrandList.addAll(existBrands);
		if (!mBrandIndexMap.isEmpty()) {
			mBrandIndexMap.clear();
		}
		//特殊处理下
		if (!Utils.isEmpty(hotBrands)) {
			mBrandIndexMap.put(ResourceUtil.getString(R.string.hot), 1);
		}
		mBrandIndexMap.putAll(brandIndexMap);
		// The letter array holds the hot label first, when there are hot brands, then each letter
		// in order of first appearance.
		mBrandLetterArray = new String[letters.size()];
		letters.toArray(mBrandLetterArray);
	}
}
