/*
 * Issues the app module's HTTP calls through a Retrofit AppApi service. The private constructor
 * builds that service once with the inherited createService, and callers reach it through
 * getInstance(). Each public method forwards to the matching AppApi method and returns an RxJava
 * Observable of the response. recharge also trims its parameters before forwarding.
 */
package com.alvotra.android.controller;

import com.alvotra.android.create_order.model.DataPayAmount;
import com.alvotra.android.rn.DataRNUpdate;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.MapUtils;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class AppRequest extends HttpDNSRequest {

    private AppApi mService;

    private static AppRequest instance;

    private AppRequest() {
        super();
        mService = createService(AppApi.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one AppRequest, and so only one
     * AppApi service.
     */
    public synchronized static AppRequest getInstance() {
        if (instance == null) {
            instance = new AppRequest();
        }
        return instance;
    }

    /** Whether a newer React Native bundle than rnVersion exists for this app build. */
    public Observable<AlvoTraResponse<DataRNUpdate>> checkUpdate(int rnVersion, int appVersion) {
        return mService.checkUpdate(rnVersion, appVersion);
    }

    /** A request a React Native page makes to an API path ("module.action"); method 1 posts, else gets. */
    public Observable<ResponseBody> rnRequest(String api, Map<String, String> params, int method) {
        // The leading slash makes Retrofit resolve the path against the root of the base URL. For
        // example, api "user.info" with method 1 posts params as form fields to "/user.info". Any
        // other method value, including 0, sends the same params as query parameters of a GET.
        return method == 1 ? mService.rnPost("/" + api, params) : mService.rnGet("/" + api, params);
    }

    public interface AppApi {

        @GET("/rn.check_update")
        Observable<AlvoTraResponse<DataRNUpdate>> checkUpdate(@Query("rn_version") int rnVersion, @Query("app_version") int appVersion);

        @GET
        Observable<ResponseBody> rnGet(@Url String url, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> rnPost(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/risk.data")
        Observable<AlvoTraResponse<Data>> updateLocation(@Field("json") String json);

        @FormUrlEncoded
        @POST("/billing.recharge")
        Observable<AlvoTraResponse<DataPayAmount>> recharge(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/vehicle.collect")
        Observable<AlvoTraResponse<Data>> collect(@Field("id") String carId, @Field("type") int type);
    }

    /** type 1 adds the car to the favourites, 0 removes it. */
    public Observable<AlvoTraResponse<Data>> collect(String carId, int type) {
        return mService.collect(carId, type);
    }

    public Observable<AlvoTraResponse<Data>> updateLocation(String json) {
        return mService.updateLocation(json);
    }

    public Observable<AlvoTraResponse<DataPayAmount>> recharge(Map<String, String> params) {
        // The caller's map goes through MapUtils.removeEmptyValueEntity first, and that same map
        // object is then sent as the form body.
        MapUtils.removeEmptyValueEntity(params);
        return mService.recharge(params);
    }
}
