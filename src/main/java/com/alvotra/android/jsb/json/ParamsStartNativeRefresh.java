/*
 * Gson maps one refresh_page string, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page tells which native page should reload its data.
 */
public class ParamsStartNativeRefresh extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private StartNativeRefresh params;

    public StartNativeRefresh getParams() {
        return params;
    }

    public static class StartNativeRefresh implements Serializable {
        @SerializedName("refresh_page")
        private String refreshPage;

        /**
         * Returns the refresh_page value, which is null when the key is missing.
         */
        public String getrefreshPage() {
            return refreshPage;
        }
    }
}
