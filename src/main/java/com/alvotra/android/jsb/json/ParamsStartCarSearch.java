/*
 * Gson maps a longitude, latitude and address for a car search into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page starts a car search around a place.
 */
public class ParamsStartCarSearch extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private StartCarSearch params;

    public StartCarSearch getParams() {
        return params;
    }

    public static class StartCarSearch implements Serializable {
        /**
         * Primitive doubles, so missing coordinates read as 0.0, which this class cannot tell
         * apart from a real point at 0, 0.
         */
        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;
        @SerializedName("address")
        private String address;

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }

        public String getAddress() {
            return address;
        }
    }
}
