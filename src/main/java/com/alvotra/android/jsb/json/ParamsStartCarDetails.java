/*
 * Gson maps one car id, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks for a car detail page.
 */
public class ParamsStartCarDetails extends CallParams {
    /**
     * Null if params is missing.
     */
    @SerializedName("params")
    private StartCarDetails params;

    public StartCarDetails getParams() {
        return params;
    }

    public static class StartCarDetails implements Serializable {
        /**
         * A string, so the id passes on exactly as sent; it is null when absent.
         */
        @SerializedName("car_id")
        private String carId;

        public String getCarId() {
            return carId;
        }
    }
}
