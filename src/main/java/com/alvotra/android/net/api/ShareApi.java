/*
 * Reports a share through share.callback, with an overload that can add a time range.
 */
package com.alvotra.android.net.api;

import android.text.TextUtils;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class ShareApi extends PPApi {
    public void callback(String shareKey, String classId, ApiRequestCallback handler) {
        ApiParameters params = getApiParametersWithToken();
        params.add("share_key", shareKey);
        params.add("class_id", classId);
        request(generateUrl("share.callback"), params, 1, handler);
    }

    /**
     * Unlike RecommendApi, begin and end are checked separately, so one can be sent without the
     * other.
     */
    public void callback(String shareKey, String classId, String begin, String end, ApiRequestCallback handler) {
        ApiParameters params = getApiParametersWithToken();
        params.add("share_key", shareKey);
        params.add("class_id", classId);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves begin out.
        if (!TextUtils.isEmpty(begin)) {
            params.add("begin", begin);
        }
        if (!TextUtils.isEmpty(end)) {
            params.add("end", end);
        }
        request(generateUrl("share.callback"), params, 1, handler);
    }
}
