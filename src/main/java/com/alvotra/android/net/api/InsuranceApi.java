/*
 * Sends the insurance precheck and submit requests for an order. Each builds on
 * getApiParametersWithToken and hands the parameters to request with the caller's callback.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

import java.util.Map;

public class InsuranceApi extends PPApi {

    public void precheck(String orderId, String reportManType, ApiRequestCallback callback) {
        // Uses the parameter object through its Map interface, so both values go in as strings via
        // put.
        Map<String, String> requestParameters = getApiParametersWithToken();
        requestParameters.put("orderId", orderId);
        requestParameters.put("reportManType", reportManType);

        request(generateUrl("insurance.precheck"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }


    public void submit(String orderId, String reportManHp, String accAddress, String reportManType, int isMany, double lat, double lng, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("orderId", orderId);
        requestParameters.add("reportManHp", reportManHp); //手机号
        requestParameters.add("reportManType", reportManType); //用户角色  1车主2租客
        requestParameters.add("isMany", isMany); // 是否车上车 1是 2否
        // The address key is left out whenever Utils.isEmpty reports accAddress empty.
        if (!Utils.isEmpty(accAddress))
            requestParameters.add("accAddress", accAddress); // 详细地址
        // Coordinates are sent only as a pair and only when both are non-zero; lat 31.2 with lng 0
        // sends neither.
        if (lat != 0 && lng != 0) {
            requestParameters.add("lat", lat); // 纬度
            requestParameters.add("lng", lng); // 经度
        }

        request(generateUrl("insurance.submit"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

}
