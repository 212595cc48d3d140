/*
 * Posts to firstrole.driver or firstrole.owner with nothing beyond the base parameters from
 * getApiParametersWithToken; the outcome reaches the caller only through the callback.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class FirstroleApi extends PPApi {

    public void driver(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("firstrole.driver"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /* 升级成车主完成*/
    public void owner(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("firstrole.owner"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }
}
