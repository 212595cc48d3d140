/*
 * Selected-city reads and writes are handed to com.alvotra.android.manager.CityFactory, and on the
 * way in the city is turned into that store's own DataCity type. The located city lives only in
 * this singleton's memory. getCities parses the bundled list again on every call and keeps no
 * cache.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.model.DataCity;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The city the user chose, kept in the app's one city store ({@link com.alvotra.android.manager.CityFactory},
 * backed by preferences), and the city the device was located in. Without a saved choice the
 * first city of the bundled city list is chosen.
 */
public class CityFactory {

    /**
     * Created lazily by the synchronized getInstance, so all callers share one instance and one
     * located city.
     */
    private static CityFactory mInstance;

    /**
     * Null until setLocationCity is called; it is never persisted, so it is lost when the process
     * ends.
     */
    private DataCity mLocationCity;

    private CityFactory() {
    }

    public static synchronized CityFactory getInstance() {
        if (mInstance == null) {
            mInstance = new CityFactory();
        }
        return mInstance;
    }

    /**
     * The bundled/static city list; empty when missing or malformed.
     */
    public List<DataCity> getCities() {
        try {
            // A missing resource, an empty string, a null parse result or any exception all end in
            // a new empty list, so callers never get null.
            String json = ResourceUtil.getStaticResource("city_list");
            if (!TextUtils.isEmpty(json)) {
                List<DataCity> list = GsonUtil.get().provideGson()
                        .fromJson(json, new TypeToken<ArrayList<DataCity>>() {
                        }.getType());
                if (list != null) {
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public synchronized void setSelectedCity(DataCity city) {
        if (city == null) {
            return;
        }
        // A city already of the store's class is passed as is; any other DataCity is copied by
        // writing it to JSON and parsing that into the store's class, so only fields Gson maps by
        // the same name carry over.
        com.alvotra.android.home.model.DataCity stored = city instanceof com.alvotra.android.home.model.DataCity
                ? (com.alvotra.android.home.model.DataCity) city
                : GsonUtil.get().provideGson().fromJson(GsonUtil.get().provideGson().toJson(city),
                com.alvotra.android.home.model.DataCity.class);
        // The caller announces the change itself (EVENT_CODE_SELECT_CITY_CHANGED), so the store is updated silently.
        com.alvotra.android.manager.CityFactory.getInstance().setSelectedCity(stored, true);
    }

    public synchronized DataCity getSelectedCity() {
        com.alvotra.android.manager.CityFactory store = com.alvotra.android.manager.CityFactory.getInstance();
        // initSelectedCity runs before every read, so the store has set up its selection before
        // getSelectedCity returns it.
        store.initSelectedCity();
        return store.getSelectedCity();
    }

    public String getSelectedCityCode() {
        DataCity city = getSelectedCity();
        // Null when the store has no selected city, rather than throwing.
        return city != null ? city.getCityCode() : null;
    }

    public synchronized DataCity getLocationCity() {
        return mLocationCity;
    }

    public synchronized void setLocationCity(DataCity locationCity) {
        mLocationCity = locationCity;
    }
}
