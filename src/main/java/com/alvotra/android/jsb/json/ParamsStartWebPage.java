/*
 * Gson target for a bridge call whose JSON nests a "url" string inside "params". Callers read
 * getParams().getUrl(), and Gson leaves either level null when its key is absent.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page opens another web page in a new screen.
 */
public class ParamsStartWebPage extends CallParams {
    @SerializedName("params")
    private StartWebPage params;

    public StartWebPage getParams() {
        return params;
    }

    public static class StartWebPage implements Serializable {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
