// Stand-in for AMap location SDK com.amap.api.location.AMapLocation: a fix with its city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final String cityCode;

    public AMapLocation(double latitude, double longitude, String city, String cityCode) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.cityCode = cityCode;
    }

    /** The stand-in knows no street, so the address is the city. */
    public String getAddress() {
        return city;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Always 0. The SDK reports each fix's error.
     */
    public int getErrorCode() {
        return 0;
    }
}
