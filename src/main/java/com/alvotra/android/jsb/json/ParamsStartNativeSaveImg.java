/*
 * Gson maps one url string, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks to save an image to the gallery.
 */
public class ParamsStartNativeSaveImg extends CallParams {
    @SerializedName("params")
    private StartSaveImg params;

    /**
     * Exposes params through getSaveImg; it is null when params is absent.
     */
    public StartSaveImg getSaveImg() {
        return params;
    }

    public static class StartSaveImg implements Serializable {
        /**
         * Kept as an unparsed string, null if missing.
         */
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
