/*
 * Gson maps an address plus latitude and longitude, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page opens the native location picker, starting at the given place if any.
 */
public class ParamsStartLocationPicker extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private StartLocationPicker params;

    public StartLocationPicker getParams() {
        return params;
    }

    public static class StartLocationPicker implements Serializable {
        @SerializedName("address")
        private String address;
        /**
         * Primitive doubles: a missing lat or lng reads as 0.0, so an absent place looks like 0,
         * 0; the address, which is null when absent, is the only other sign.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
