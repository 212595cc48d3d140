/*
 * Searches cars in a city, optionally near a point, with labels, sort order and a fixed page size.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class SearchApi extends PPApi {
    public void dreamCar(String cityCode, MapEntity point, int page, String labels, String sort, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("city_code", cityCode);
        if (point != null) {
            // Coordinates are converted to strings here, while RecommendApi passes the getter
            // results straight to add.
            requestParams.add("lat", String.valueOf(point.getLatitude()));
            requestParams.add("lng", String.valueOf(point.getLongitude()));
        }
        requestParams.add("page", page);
        // The page size is fixed at 15. With pages counted from 1, page 3 would cover items 31 to
        // 45.
        requestParams.add("pagesize", 15);
        requestParams.add("labels", labels);
        requestParams.add("sort", sort);
        request(generateUrl("search.dream_car"), requestParams, 0, handler);
    }

}
