/*
 * Gson maps a role string and a message, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page reports the renter review result: the new role and a message to show.
 */
public class ParamsRenterAuthStatusChanged extends CallParams {
    /**
     * Null if the JSON lacks params; check it before reading role or message.
     */
    @SerializedName("params")
    private RenterAuthStatusChanged params;

    public RenterAuthStatusChanged getParams() {
        return params;
    }

    public static class RenterAuthStatusChanged implements Serializable {
        /**
         * Kept as the raw string from the JSON; this class does no mapping to a fixed set.
         */
        @SerializedName("role")
        private String role;
        @SerializedName("message")
        private String message;

        public String getRole() {
            return role;
        }

        public String getMessage() {
            return message;
        }
    }
}
