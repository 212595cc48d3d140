/*
 * Gson maps an aim string and its description, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Renter aim chosen on the page; handed back whole to the opening screen.
 */
public class ParamsRenterAimAction extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private RenterAim params;

    public RenterAim getParams() {
        return params;
    }

    public static class RenterAim implements Serializable {
        /**
         * Both strings stay null when their keys are missing.
         */
        @SerializedName("aim")
        private String aim;
        @SerializedName("desc")
        private String desc;

        public String getAim() {
            return aim;
        }

        public String getDesc() {
            return desc;
        }
    }
}
