package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks to go back: 0 one level, 1 to the main screen, 2 as the back key.
 */
public class ParamsStartBackAction extends CallParams {
    @SerializedName("params")
    private StartBackAction params;

    public StartBackAction getParams() {
        return params;
    }

    public static class StartBackAction implements Serializable {
        /**
         * A missing field reads as 0, so the default is going back one level.
         */
        @SerializedName("back_to_root")
        private int backToRoot;

        public int getBackToRoot() {
            return backToRoot;
        }
    }
}
