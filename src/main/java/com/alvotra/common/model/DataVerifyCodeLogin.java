/*
 * Holds the access token, refresh token and lifetime, read from snake_case keys. There are no
 * setters, so the fields are only filled by reflection-based reading such as Gson.
 */
package com.alvotra.common.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Token returned by user.signinwithgrant; expiresIn is in seconds.
 */
public class DataVerifyCodeLogin extends Data {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * A missing expires_in key leaves this 0.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
