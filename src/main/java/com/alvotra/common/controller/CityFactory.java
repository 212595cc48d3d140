package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.model.DataCity;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the city the user chose (kept in preferences so it survives restarts) and the city the
 * device was located in. Without a saved choice the first city of the bundled city list is used.
 */
public class CityFactory {

    private static CityFactory mInstance;

    private DataCity mSelectedCity;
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
        mSelectedCity = city;
        PreferenceManager.get().setSelectedCity(GsonUtil.get().provideGson().toJson(city));
    }

    public synchronized DataCity getSelectedCity() {
        if (mSelectedCity == null) {
            try {
                String json = PreferenceManager.get().getSelectedCity();
                if (!TextUtils.isEmpty(json)) {
                    mSelectedCity = GsonUtil.get().provideGson().fromJson(json, DataCity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mSelectedCity == null) {
            List<DataCity> cities = getCities();
            if (!cities.isEmpty()) {
                // The default is kept in memory only, so a later real choice is what gets saved.
                mSelectedCity = cities.get(0);
            }
        }
        return mSelectedCity;
    }

    public String getSelectedCityCode() {
        DataCity city = getSelectedCity();
        return city != null ? city.getCityCode() : null;
    }

    public synchronized DataCity getLocationCity() {
        return mLocationCity;
    }

    public synchronized void setLocationCity(DataCity locationCity) {
        mLocationCity = locationCity;
    }
}
