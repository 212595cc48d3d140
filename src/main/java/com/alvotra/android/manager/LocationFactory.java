/*
 * Tracks the device location as a lazily created singleton. The AMap client reports each fix to
 * onLocationChanged, which wraps it in a MapEntity, caches it through setCurrentLocation and
 * refreshes the header string from Utils. Other code reads the cached fix directly, or through
 * autoLocation and getDefalutLocation, which fall back to a hand-picked location or to the
 * selected city. Fixes start only through updateLocation, the one place that calls startLocation.
 * clear stops the client and drops the singleton, so the next getInstance builds a fresh instance
 * with a new client.
 */
package com.alvotra.android.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.RiskApi;
import com.alvotra.android.util.BusConstants;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.RxBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationFactory implements AMapLocationListener {
    private static final String TAG = LocationFactory.class.getSimpleName();
    private static LocationFactory mInstance = null;

    private MapEntity mCurrentLocation = null;
    /**
     * Holds the string from Utils.getLocationAndStationStr, refreshed on every non-null fix,
     * including fixes kept out of the cache.
     */
    private String mSLHeader = null;

    /**
     * Configures the client and its listener but does not start it; battery-saving mode with an
     * interval of 180000 ms, which is one fix every three minutes once started.
     */
    private LocationFactory() {
        mLocationClient = new AMapLocationClient(AlvoTraApplication.getContext());
        mLocationClient.setLocationListener(this);
        mLocationClientOption = new AMapLocationClientOption();
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationClientOption.setInterval(180000L);
        mLocationClient.setLocationOption(mLocationClientOption);
    }

    /**
     * Synchronized so that two threads making the first call still build only one instance.
     */
    public static synchronized LocationFactory getInstance() {
        if (mInstance == null) {
            mInstance = new LocationFactory();
        }
        return mInstance;
    }


    public String getSLHeader() {
        return mSLHeader;
    }

    public void setSLHeader(String mSLHeader) {
        this.mSLHeader = mSLHeader;
    }

    public MapEntity getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Every non-null location is published on RxBus with event code EVENTCODE_LOCATION_UPDATE. Null clears the cache
     * without notifying anyone.
     */
    public void setCurrentLocation(MapEntity location) {
        this.mCurrentLocation = location;
        if (location != null) {
            RxBus.getInstance().send(BusConstants.EVENTCODE_LOCATION_UPDATE, location);
            try {
                JSONObject obj = new JSONObject();
                obj.put("longitude", location.getLongitude());
                obj.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Gives false only when both cities are non-null and their codes differ. The same code on both
     * sides, or a null on either side, gives true. The selected city's code must be non-null when
     * both cities exist.
     */
    public static boolean isLocationCity() {
        DataCity selectedCity = CityFactory.getInstance().getSelectedCity();
        DataCity location = CityFactory.getInstance().getCity();
        if (selectedCity == null || location == null || selectedCity.getCityCode().equals(location.getCityCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefers a location the user picked by hand in the cached filter, which is marked by
     * isAutoLocation being false. An automatic location, or no location at all, falls through to
     * getDefalutLocation.
     */
    public static MapEntity autoLocation() {
        MapEntity locationEntity = SiftFactory.getInstance().getCacheSift().getSelectLocation();
        if (locationEntity != null && !locationEntity.isAutoLocation()) {
            return locationEntity;
        } else {
            return getDefalutLocation();
        }
    }

    /**
     * 判断选取城市或者定位城市
     */
    public static MapEntity getDefalutLocation() {
        // isLocationCity() returns true when city is null, so a null selected city reaches the
        // second fallback, which then leaves the location empty.
        DataCity city = CityFactory.getInstance().getSelectedCity();
        // Reaching this branch means isLocationCity returned false, which needs a non-null
        // selected city, so city can be dereferenced here. The user is viewing a city other than
        // the one they are in, so that city's coordinates are used.
        if (!isLocationCity()) {
            MapEntity mapEntity = new MapEntity();
            mapEntity.setAutoLocation(true);
            mapEntity.setLatitude(city.getLat());
            mapEntity.setLongitude(city.getLng());
            mapEntity.setPlace(city.getName());
            return mapEntity;
        }
        // Otherwise the cached fix wins, but only if it has a place name; a fix with an empty
        // address is replaced by a new entry built from the selected city.
        MapEntity location = LocationFactory.getInstance().getCurrentLocation();
        if (location == null || Utils.isEmpty(location.getPlace())) {
            location = new MapEntity();
            location.setAutoLocation(true);
            if (city != null) {
                location.setLatitude(city.getLat());
                location.setLongitude(city.getLng());
                location.setPlace(city.getName());
            }
        }
        return location;
    }

    /**
     * Does nothing until a fix has been cached. The body is JSON of the form
     * {"location":{"lat":...,"lng":...}}, passed through Utils.encodeString before RiskApi posts
     * it.
     */
    public void uploadLocation2server(Context context) {
        if (mCurrentLocation != null) {
            String data = new SyncData(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()).toJson();
            L.d("uploadLocation2server->" + data);
            String postData = Utils.encodeString(data);
            RiskApi riskApi = new RiskApi();
            riskApi.data(postData, new OperationCallback());
        }
    }

    class OperationCallback extends ApiRequestImpl<Data> {
        @Override
        public Type getType() {
            // The anonymous TypeToken subclass keeps the full generic type AlvoTraResponse<Data>,
            // which erasure would otherwise lose, so the reply can be parsed into it.
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {

        }

        @Override
        public void onFailed(String error) {
        }
    }

    class SyncData {
        private double lat;
        private double lng;

        public SyncData(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * 转化为json
         */
        public String toJson() {
            // Values are stored as strings, so Gson writes them quoted. For example, lat 31.5 and
            // lng 121.4 become "lat":"31.5" and "lng":"121.4", nested under "location". The
            // capacities 2 and 1 match the number of entries.
            Map<String, String> mapInner = new HashMap<>(2);
            mapInner.put("lat", String.valueOf(lat));
            mapInner.put("lng", String.valueOf(lng));
            Map<String, Map<String, String>> map = new HashMap<>(1);
            map.put("location", mapInner);
            return AlvoTraApplication.getContext().provideGson().toJson(map);
        }
    }

    /**
     * These initialisers run before the constructor body even though they appear below it, so the
     * client and option set there are not overwritten with null.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationClientOption = null;

    @Override
    public void onLocationChanged(AMapLocation mapLocation) {
        if (mapLocation != null) {
            L.d(TAG, "onlocation changed>>lng:" + mapLocation.getLongitude() + "lat:" + mapLocation.getLatitude() + "address:" + mapLocation.getAddress());
            MapEntity mapEntity = new MapEntity();
            mapEntity.setAutoLocation(true);
            mapEntity.setLatitude(mapLocation.getLatitude());
            mapEntity.setLongitude(mapLocation.getLongitude());
            mapEntity.setPlace(mapLocation.getAddress());
            mapEntity.setRequestTime(System.currentTimeMillis());
            // Only fixes with both latitude and longitude above 0.01 are cached and broadcast. A
            // fix reporting 0,0 is dropped, and so is any fix whose value on either axis is 0.01
            // or less.
            if (mapLocation.getLatitude() > 0.01 && mapLocation.getLongitude() > 0.01) {
                LocationFactory.getInstance().setCurrentLocation(mapEntity);
            }
            // Runs for every non-null callback, whether or not the fix passed the filter above.
            LocationFactory.getInstance().setSLHeader(Utils.getLocationAndStationStr());
        }
    }

    /**
     * After this runs, updateLocation on this instance does nothing. getInstance then returns a
     * new instance whose client has not yet been started.
     */
    public void clear() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mInstance = null;
    }

    /**
     * 更新定位
     */
    public void updateLocation() {
        // Stopping and then starting restarts the client's request cycle. Once clear has nulled
        // the client, this does nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }
}
