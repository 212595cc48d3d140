/*
 * Gson maps one message string, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page shows a native toast.
 */
public class ParamsStartToast extends CallParams {
    /**
     * Null if params is missing, so callers check it before reading message.
     */
    @SerializedName("params")
    private StartToast params;

    public StartToast getParams() {
        return params;
    }

    public static class StartToast implements Serializable {
        /**
         * Null when message is absent; this class does no empty or length check.
         */
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
