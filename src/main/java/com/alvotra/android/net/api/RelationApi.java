/*
 * Reports an app-open event with device details and how the app was opened; the OPEN_TYPE_*
 * constants are the values offered for openType.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class RelationApi extends PPApi {
    public static final String OPEN_TYPE_PUSH = "push";
    public static final String OPEN_TYPE_OPEN = "open";
    public static final String OPEN_TYPE_URI = "uri";

    public void appOpen(String brand, String model, String os, String osVersion, String screen, String screenDensity,
                        String h5uuid, boolean isFirstOpen, String openType, ApiRequestCallback handler) {
        ApiParameters params = getApiParametersWithToken();
        params.add("brand", brand);
        params.add("model", model);
        params.add("os", os);
        params.add("os_version", osVersion);
        params.add("screen", screen);
        params.add("screen_density", screenDensity);
        params.add("h5uuid", h5uuid);
        // The boolean is sent as 1 or 0, so a first launch sends isFirstOpen=1.
        params.add("isFirstOpen", isFirstOpen ? 1 : 0);
        // openType goes out under the key type and is not checked against the OPEN_TYPE_*
        // constants, so any string passes.
        params.add("type", openType);
        request(generateUrl("relation.app_open"), params, 0, handler);
    }
}
