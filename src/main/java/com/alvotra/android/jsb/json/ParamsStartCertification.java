/*
 * Gson maps one role string, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page reports the driver certification role after a change.
 */
public class ParamsStartCertification extends CallParams {
    /**
     * Null if the JSON has no params.
     */
    @SerializedName("params")
    private StartCertification params;

    public StartCertification getParams() {
        return params;
    }

    public static class StartCertification implements Serializable {
        /**
         * The raw string from the JSON, null when missing.
         */
        @SerializedName("role")
        private String role;

        public String getRole() {
            return role;
        }
    }
}
