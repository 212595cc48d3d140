package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

/**
 * Client for the login code endpoints; both work signed out.
 */
public class SmsApi extends PPApi {

    /** Sends a login code by SMS. */
    public void grant(String phone, ApiRequestCallback callback) {
        // The parameters carry only a timestamp and no token, which lets these calls work signed
        // out.
        ApiParameters requestParameters = getApiParameters();
        // The number is sent unchanged under "hp". The voice variant uses the same key.
        requestParameters.add("hp", phone);
        request(generateUrl("user.grant"), requestParameters, RequestMethod.METHOD_POST, callback);
    }

    /** Sends a login code by voice call. */
    public void voiceCode(String phone, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParameters();
        requestParameters.add("hp", phone);
        request(generateUrl("user.grant_voice"), requestParameters, RequestMethod.METHOD_POST, callback);
    }
}
