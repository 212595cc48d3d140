/*
 * A lazily created singleton around a Retrofit service for the discovery feed. The private
 * constructor builds DiscoveryApi through the inherited createService. discovery passes the city
 * code and coordinates as query parameters of a GET request and returns the Observable untouched,
 * so callers choose threads and subscribe.
 */
package com.alvotra.android.discovery.controller;

import com.alvotra.android.discovery.model.DataDiscovery1;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * des  发现页数据请求
 */
public class DiscoveryRequest extends HttpDNSRequest {
    private static DiscoveryRequest instance;
    private DiscoveryApi mService;

    public interface DiscoveryApi {
        //发现
        @GET("/discover.cfg_6_0")
        Observable<AlvoTraResponse<DataDiscovery1>> discovery(@Query("city_code") String city_code,
                                                                @Query("search_lat") double lat,
                                                                @Query("search_lng") double lng);
    }

    private DiscoveryRequest() {
        mService = createService(DiscoveryApi.class);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DiscoveryRequest getInstance() {
        if (instance == null) {
            instance = new DiscoveryRequest();
        }
        return instance;
    }

    public Observable<AlvoTraResponse<DataDiscovery1>> discovery(String cityCode, double latitude, double longitude) {
        return mService.discovery(cityCode, latitude, longitude);
    }
}
