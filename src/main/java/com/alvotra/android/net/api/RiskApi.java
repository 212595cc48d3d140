/*
 * Sends a caller-built JSON string to risk.data under the key json.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiRequestCallback;

import java.util.Map;

public class RiskApi extends PPApi {

    public void data(String jsonData, ApiRequestCallback callback) {
        // The token parameters are used here as a plain Map<String, String>, so the data must
        // already be one string.
        Map<String, String> params = getApiParametersWithToken();
        params.put("json", jsonData);
        request(generateUrl("risk.data"), params, 1, callback);
    }

}
