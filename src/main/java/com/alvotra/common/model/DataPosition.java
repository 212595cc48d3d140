/*
 * Carries a latitude, longitude and tip text as envelope data, so it also carries the server's
 * msg. No field has a SerializedName, so each one maps to the JSON key of the same name.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataPosition extends Data {
    private double lat;
    private double lng;
    /**
     * The tip is null when the JSON has no tip key, and the coordinates are 0 when their keys are
     * missing.
     */
    private String tip;

    public DataPosition() {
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

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

}
