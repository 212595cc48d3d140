/*
 * Keeps the user's selected city. The singleton caches it in memory, persists it as Gson JSON in
 * PreferenceManager and reloads it from there on first read. City lists come from static resources
 * parsed with the app's Gson. initSelectedCity falls back to the first entry of "city_list" when
 * nothing is stored. A non-silent selection also refreshes unread messages, resets the sift filter
 * and broadcasts the change over RxBus.
 */
package com.alvotra.android.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.net.json.DataCityWithLetter;
import com.alvotra.android.util.BusConstants;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.utils.RxBus;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityFactory {

    public static synchronized CityFactory getInstance() {
        if (mInstance == null) {
            mInstance = new CityFactory();
        }
        return mInstance;
    }

    private static CityFactory mInstance = null;
    private DataCity mCity;

    private DataCity mSelectedCity;

    private CityFactory() {

    }

    /**
     * Parses the "city_list" resource; on any parse error it prints the trace and returns an empty
     * list instead.
     */
    public ArrayList<DataCity> getCities() {
        String json = ResourceUtil.getStaticResource("city_list");
        try {
            return AlvoTraApplication.getContext().provideGson()
                    .fromJson(json, new TypeToken<ArrayList<DataCity>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Same as getCities but for "city_all", whose entries are grouped as DataCityWithLetter.
     */
    public ArrayList<DataCityWithLetter> getAllCity() {
        String json = ResourceUtil.getStaticResource("city_all");
        try {
            return AlvoTraApplication.getContext().provideGson()
                    .fromJson(json, new TypeToken<ArrayList<DataCityWithLetter>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void setSelectedCity(DataCity mCity) {
        setSelectedCity(mCity, false);
    }

    /**
     * Silent mode only stores and persists the city; otherwise it also refreshes unread messages,
     * resets the filter, moves its location to the city's coordinates and broadcasts event EVENTCODE_SELECTCITY_CHANGED.
     */
    public void setSelectedCity(DataCity mCity, boolean isSilent) {
        // Assigned before the try block, so the in-memory choice holds even if a later step
        // throws. Exceptions are swallowed, and one thrown in the non-silent steps, such as a null
        // city reaching new MapEntity, skips persisting.
        this.mSelectedCity = mCity;

        try {
            if (!isSilent) {
                MessageManager.getInstance().requestUnreadMessage();

                SiftFactory.getInstance().initSift();

                //这里是选择城市是定位城市坐标
                MapEntity map = new MapEntity(true, mCity.getName(), mCity.getLng(), mCity.getLat());
                SiftFactory.getInstance().getCacheSift().setSelectLocation(map);

                RxBus.getInstance().send(BusConstants.EVENTCODE_SELECTCITY_CHANGED, mSelectedCity);
            }
            PreferenceManager.get().setSelectedCity(AlvoTraApplication.getContext().provideGson().toJson(mCity));

            JSONObject props = new JSONObject();
            props.put("city_code", mCity.getCityCode());
        } catch (Exception e) {
        }
    }

    public DataCity getSelectedCity() {
        // Returns the cached city when present; otherwise it reads the stored JSON once, caches
        // the parsed city and returns it, or returns null if nothing is stored or the JSON cannot
        // be parsed.
        if (mSelectedCity != null) {
            return mSelectedCity;
        } else {
            try {
                String selectCitystr = PreferenceManager.get().getSelectedCity();
                if (TextUtils.isEmpty(selectCitystr)) {
                    return null;
                }
                mSelectedCity = AlvoTraApplication.getContext().provideGson()
                        .fromJson(selectCitystr, new TypeToken<DataCity>() {
                        }.getType());

                JSONObject props = new JSONObject();
                props.put("city_code", mSelectedCity.getCityCode());

            } catch (Exception e) {

            }

            return mSelectedCity;
        }
    }

    /**
     * The default is set silently, so it is saved without resetting filters or broadcasting; a
     * stored choice is left untouched, and an empty city list leaves nothing selected.
     */
    public void initSelectedCity() {
        DataCity cacheSelectedCity = getSelectedCity();
        if (cacheSelectedCity == null) {
            ArrayList<DataCity> list = getCities();
            if (list != null && list.size() > 0) {
                DataCity city = list.get(0);
                setSelectedCity(city, true);
            }
        }
    }

    /**
     * Null when no city is selected or stored.
     */
    public String getSelectedCityCode() {
        DataCity city = getSelectedCity();
        if (city != null) return city.getCityCode();
        return null;
    }

    /**
     * mCity is a separate holder from the selected city; nothing here links the two.
     */
    public DataCity getCity() {
        return mCity;
    }

    public void setCity(DataCity mCity) {
        this.mCity = mCity;
    }
}
