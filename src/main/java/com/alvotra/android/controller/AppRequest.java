package com.alvotra.android.controller;

import com.alvotra.android.create_order.model.DataPayAmount;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.MapUtils;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Singleton wrapper over the Retrofit AppApi service; the service is created once in the
 * constructor and reused for every call.
 */
public class AppRequest extends HttpDNSRequest {

    private AppApi mService;

    private static AppRequest instance;

    private AppRequest() {
        super();
        mService = createService(AppApi.class);
    }

    /**
     * Synchronized lazy init, so concurrent first callers get the same instance and createService
     * runs only once.
     */
    public synchronized static AppRequest getInstance() {
        if (instance == null) {
            instance = new AppRequest();
        }
        return instance;
    }

    /**
     * Both endpoints are form-encoded POSTs; updateLocation sends its payload as a single "json"
     * form field.
     */
    public interface AppApi {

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
        // Mutates the caller's map in place, so entries with empty values are gone from params
        // after this call returns.
        MapUtils.removeEmptyValueEntity(params);
        return mService.recharge(params);
    }
}
