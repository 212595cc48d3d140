/*
 * Gson maps a params object holding a dialog title, a message and a not_committed flag into this
 * payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page reports whether it holds a form not yet submitted; leaving then asks first.
 */
public class ParamsHasFormNotCommitted extends CallParams {
    /**
     * Null when the JSON has no params object, so callers must check getParams before use.
     */
    @SerializedName("params")
    private HasFormNotCommitted params;

    public HasFormNotCommitted getParams() {
        return params;
    }

    public static class HasFormNotCommitted implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;
        /**
         * A primitive, so a missing not_committed key reads as false.
         */
        @SerializedName("not_committed")
        private boolean notCommitted;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public boolean isNotCommitted() {
            return notCommitted;
        }
    }
}
