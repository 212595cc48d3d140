/*
 * Gson target for a bridge call whose JSON carries a "params" object holding a "user_id" string.
 * Callers read getStartUserInfo().getUserId(), and either level is null when its key is missing
 * from the message.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page opens a user's profile.
 */
public class ParamsStartUserInfo extends CallParams {
    @SerializedName("params")
    private StartUserInfo params;

    public StartUserInfo getStartUserInfo() {
        return params;
    }

    public static class StartUserInfo implements Serializable {
        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
