/*
 * Requests recommended cars for a given car, optionally narrowed by a map point and a time window.
 */
package com.alvotra.android.net.api;

import android.text.TextUtils;

import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class RecommendApi extends PPApi {
    public void recommendCarlist(String carId, MapEntity mapEntity, String begin, String end, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("car_id", carId);
        // A null mapEntity drops lat, lng and address together, so the three are sent all or none.
        if (mapEntity != null) {
            requestParams.add("lat", mapEntity.getLatitude());
            requestParams.add("lng", mapEntity.getLongitude());
            requestParams.add("address", mapEntity.getPlace());
        }
        // begin and end go out only as a pair. If either is null or empty by TextUtils.isEmpty,
        // neither is sent; for example, begin set with end empty sends no time window.
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            requestParams.add("begin", begin);
            requestParams.add("end", end);
        }
        request(generateUrl("recommend.carlist"), requestParams, 0, handler);
    }
}
