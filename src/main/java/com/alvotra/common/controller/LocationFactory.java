/*
 * Keeps the device's last usable location fix from the AMap location client, plus an encoded form
 * of it for request headers. The singleton registers itself as the client's listener, and
 * updateLocation (re)starts the client. Each onLocationChanged callback replaces the cached fix
 * and broadcasts it on RxBus when its coordinates pass a check, then recomputes the encoded
 * string. getDefaultLocation combines that fix with the city selected in CityFactory to pick the
 * location callers use.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.LBSEntity;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;

public class LocationFactory implements AMapLocationListener {

    private static LocationFactory mInstance = null;

    private AMapLocationClient mLocationClient;
    /**
     * Null until the first accepted fix; only onLocationChanged sets it.
     */
    private MapEntity mCurrentLocation = null;
    /**
     * Null before any callback, and whenever there is no cached fix or LBSEntity reports it empty.
     */
    private String encryptLocation = null;

    private LocationFactory() {
        mLocationClient = new AMapLocationClient(ContextUtil.getApplicationContext());
        mLocationClient.setLocationListener(this);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Requests a fix every 3 × 60 × 1000 = 180000 ms, that is every three minutes, in
        // battery-saving mode.
        option.setInterval(3 * 60 * 1000);
        mLocationClient.setLocationOption(option);
    }

    public static synchronized LocationFactory getInstance() {
        if (mInstance == null) {
            mInstance = new LocationFactory();
        }
        return mInstance;
    }

    public String getEncryptLocation() {
        return encryptLocation;
    }

    /** Value of the PP-Log header: the encoded location, as the older API client names it. */
    public String getSLHeader() {
        return encryptLocation;
    }

    private void setEncryptLocation(String encryptLocation) {
        this.encryptLocation = encryptLocation;
    }

    public MapEntity getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * True when either city is unknown, so callers fall through to the device fix. False only when
     * both are known and their codes differ.
     */
    private static boolean isLocationCity() {
        DataCity selectedCity = CityFactory.getInstance().getSelectedCity();
        DataCity locationCity = CityFactory.getInstance().getLocationCity();
        return selectedCity == null || locationCity == null || selectedCity.getCityCode().equals(locationCity.getCityCode());
    }

    /**
     * When the selected city differs from the location city, the selected city's centre is
     * returned instead of the device fix. With no selected city and no usable fix, the location
     * is left empty.
     */
    public static MapEntity getDefaultLocation() {
        DataCity selectedCity = CityFactory.getInstance().getSelectedCity();
        if (!isLocationCity()) {
            MapEntity location = new MapEntity();
            location.setAutoLocation(true);
            location.setLatitude(selectedCity.getLat());
            location.setLongitude(selectedCity.getLng());
            location.setPlace(selectedCity.getName());
            return location;
        }
        MapEntity location = LocationFactory.getInstance().getCurrentLocation();
        // A cached fix whose place text is empty counts the same as no fix.
        if (location == null || TextUtils.isEmpty(location.getPlace())) {
            location = new MapEntity();
            location.setAutoLocation(true);
            if (selectedCity != null) {
                location.setLatitude(selectedCity.getLat());
                location.setLongitude(selectedCity.getLng());
                location.setPlace(selectedCity.getName());
            }
        }
        return location;
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            MapEntity currentLocation = new MapEntity();
            currentLocation.setAutoLocation(true);
            currentLocation.setLatitude(location.getLatitude());
            currentLocation.setLongitude(location.getLongitude());
            currentLocation.setPlace(location.getAddress());
            currentLocation.setRequestTime(System.currentTimeMillis());
            // Fixes with latitude or longitude at or below 0.01, such as 0,0, are dropped, and the
            // cached fix and RxBus listeners keep the previous value.
            if (location.getLatitude() > 0.01 && location.getLongitude() > 0.01) {
                mCurrentLocation = currentLocation;
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_LOCATION_UPDATE, mCurrentLocation);
            }
            // Runs even for a dropped fix, so the header is rebuilt from the previous accepted fix
            // rather than from this callback.
            setEncryptLocation(getLocationAndStationStr());
        }
    }

    /**
     * Built from the cached fix, not from the callback's own location. Returns null when LBSEntity
     * reports nothing set; otherwise returns the entity's JSON passed through Utils.encodeString.
     */
    private static String getLocationAndStationStr() {
        LBSEntity lbsEntity = new LBSEntity();
        MapEntity location = LocationFactory.getInstance().getCurrentLocation();
        if (location != null) {
            lbsEntity.setLat(location.getLatitude());
            lbsEntity.setLng(location.getLongitude());
            lbsEntity.setAddress(location.getPlace());
        }
        if (lbsEntity.isEmpty()) {
            return null;
        }
        return Utils.encodeString(lbsEntity.toJson());
    }

    public void updateLocation() {
        // Stopping first means a call made while the client is running restarts it rather than
        // starting it twice.
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        mLocationClient.startLocation();
    }

}
