/*
 * Sends the material.* requests, all as GET with the caller's callback: static resources, banners,
 * a uuid-keyed config, dream labels and the force-login check. Each starts from
 * getApiParametersWithToken. banner, cfg and dreamLabels add their string values through the Map
 * put interface.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

import java.util.Map;

public class MaterialApi extends PPApi {

    public void staticResource(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("material.static"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void banner(String version, String cityCode, ApiRequestCallback callback) {
        Map<String, String> requestParameters = getApiParametersWithToken();
        // The version argument goes out under the short key ver, next to city_code.
        requestParameters.put("ver", version);
        requestParameters.put("city_code", cityCode);
        request(generateUrl("material.banner"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void cfg(String uuid, ApiRequestCallback callback) {
        Map<String, String> requestParameters = getApiParametersWithToken();
        requestParameters.put("uuid", uuid);

        request(generateUrl("material.cfg"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
    public void dreamLabels(String cityCode,ApiRequestCallback callback) {
        /* 梦想车标签*/

        Map<String, String> requestParameters = getApiParametersWithToken();
        requestParameters.put("city_code", cityCode);
        request(generateUrl("material.dream_labels"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Adds no keys beyond the base parameters before the GET to material.is_force_login.
     */
    public void forceLogin(ApiRequestCallback callback){
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("material.is_force_login"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
}
