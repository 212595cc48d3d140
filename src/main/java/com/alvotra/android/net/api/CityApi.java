package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

/**
 * Client for the city endpoints.
 */
public class CityApi extends PPApi {

    /** Finds the city at a position; a type of zero or less is left out. */
    public void query(double lat, double lng, int type, ApiRequestCallback callback) {
        // Unlike SmsApi, this call starts from the token-carrying parameter set.
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("lat", lat);
        requestParameters.add("lng", lng);
        // With a type of 0 the "type" key is absent altogether, instead of being sent as 0.
        if (type > 0) {
            requestParameters.add("type", type);
        }
        request(generateUrl("city.locate"), requestParameters, RequestMethod.METHOD_GET, callback);
    }
}
