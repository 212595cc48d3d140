package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth error body of a rejected login, e.g. {"error":"invalid_grant","error_description":"..."}.
 */
public class AuthFailed {
    private String error;
    /**
     * "error" is matched by the field name alone. Either field is null when the body lacks it.
     */
    @SerializedName("error_description")
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
