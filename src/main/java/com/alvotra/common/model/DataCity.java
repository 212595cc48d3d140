package com.alvotra.common.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * A city of the service: name, code and centre, plus the search text (pinyin and short forms) and
 * the index letter the city lists group it under.
 */
public class DataCity extends Data {

    private String name;
    @SerializedName("city_code")
    private String cityCode;
    private double lat;
    private double lng;
    /** Text the city search matches against, for example "beijing bj 北京". */
    private String conditions;
    private String letter;

    /**
     * Empty constructor for deserialization; conditions and letter stay null until set.
     */
    public DataCity() {
    }

    public DataCity(String name, String cityCode, double lat, double lng) {
        this.name = name;
        this.cityCode = cityCode;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /** Key for map searches: the city code, else the name. */
    public String getMapCityKey() {
        // An empty code counts as missing, like null, so the name is used. If both are missing,
        // the key is null.
        return cityCode == null || cityCode.isEmpty() ? name : cityCode;
    }

    @Override
    public String toString() {
        // Only the name, so string conversion shows just the city; null when no name is set.
        return name;
    }
}
