package com.alvotra.android.home.model;

import android.text.TextUtils;

/**
 * A service city as the home module keeps it; map searches use its code, else its name.
 */
public class DataCity extends com.alvotra.common.model.DataCity {

    public DataCity() {
    }

    public DataCity(String name, String cityCode, double lat, double lng) {
        super(name, cityCode, lat, lng);
    }

    public String getMapCityKey() {
        // A null or empty code falls back to the name. Example: code "" and name "Hangzhou" give
        // "Hangzhou".
        return TextUtils.isEmpty(getCityCode()) ? getName() : getCityCode();
    }
}
