/*
 * Wraps five insurance HTTP endpoints behind one lazily created singleton. The nested Retrofit
 * interface declares the paths, form fields and query parameters. Each public method forwards its
 * arguments to the proxy obtained once from the inherited createService and returns an RxJava
 * Observable of AlvoTraResponse, leaving subscription to the caller. Two wrappers normalise input
 * before the call is built: empty strings and zero coordinates become null, and an empty source
 * type becomes a default.
 */
package com.alvotra.android.order_detail.controller;

import android.text.TextUtils;

import com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto;
import com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsPrecheck;
import com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsResult;
import com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail;
import com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceList;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class InsuranceRequest extends HttpDNSRequest {
    /**
     * Holds the single instance; it is created on the first getInstance call and never reset.
     */
    private static InsuranceRequest instance;
    /**
     * This field initialiser runs when the private constructor runs, so the API proxy is built
     * once per instance, and with the singleton that means once overall.
     */
    private InsuranceApi mService = createService(InsuranceApi.class);

    private InsuranceRequest() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and each
     * build an instance with its own proxy.
     */
    public static synchronized InsuranceRequest getInstance() {
        if (instance == null) {
            instance = new InsuranceRequest();
        }
        return instance;
    }

    /**
     * Retrofit builds requests from these annotations. FormUrlEncoded methods send Field values as
     * a form body, and GET methods put Query values in the URL. A null value for either kind is
     * left out of the request.
     */
    public interface InsuranceApi {
        @FormUrlEncoded
        @POST("/insurance.list")
        Observable<AlvoTraResponse<DataInsuranceList>> postInsuranceList(@Field("state") int state,
                                                                           @Field("pn") int pn,
                                                                           @Field("orderId") String orderId);

        @GET("/insurance.detail")
        Observable<AlvoTraResponse<DataInsuranceDetail>> getInsuranceDetail(@Query("insur_id") String insurId);

        @GET("/insurance.precheck")
        Observable<AlvoTraResponse<DataCreateInsPrecheck>> getPreCheck(@Query("orderId") String orderId,
                                                                         @Query("reportManType") String reportManType);

        @FormUrlEncoded
        @POST("/insurance.submit")
        Observable<AlvoTraResponse<DataCreateInsResult>> postInsuranceSubmit(@Field("orderId") String orderId,
                                                                               @Field("reportManHp") String reportManHp,
                                                                               @Field("reportManType") String reportManType,
                                                                               @Field("isMany") int isMany,
                                                                               @Field("accAddress") String accAddress,
                                                                               @Field("lat") String lat,
                                                                               @Field("lng") String lng);

        @GET("/attachment.photo_module")
        Observable<AlvoTraResponse<DataSyncInsurancePhoto>> getPhotoModule(@Query("order_id") String orderId, @Query("from_type") String fromType);
    }

    public Observable<AlvoTraResponse<DataInsuranceList>> postInsuranceList(int state, int pn, String orderId) {
        return mService.postInsuranceList(state, pn, orderId);
    }

    public Observable<AlvoTraResponse<DataInsuranceDetail>> getInsuranceDetail(String insurId) {
        return mService.getInsuranceDetail(insurId);
    }

    public Observable<AlvoTraResponse<DataCreateInsPrecheck>> getPreCheck(String orderId, String reportManType) {
        return mService.getPreCheck(orderId, reportManType);
    }

    /**
     * The parameters come in a different order than the API expects: place is sent as accAddress
     * and reportManCount as isMany, after reportManType. For example, ("o1", hp, "", type, 2,
     * 31.2, 0.0) makes accAddress, lat and lng all null, so those three fields are omitted and
     * isMany=2 is sent.
     */
    public Observable<AlvoTraResponse<DataCreateInsResult>> postInsuranceSubmit(String orderId,
                                                                                  String reportManHp,
                                                                                  String place,
                                                                                  String reportManType,
                                                                                  int reportManCount,
                                                                                  double lat, double lng) {
        place = TextUtils.isEmpty(place) ? null : place;
        // Coordinates are kept only as a pair. If either one is exactly 0, both become null;
        // otherwise String.valueOf turns 31.2 into "31.2".
        String reportLat = lat != 0 && lng != 0 ? String.valueOf(lat) : null;
        String reportLng = lat != 0 && lng != 0 ? String.valueOf(lng) : null;
        return mService.postInsuranceSubmit(orderId, reportManHp, reportManType, reportManCount, place, reportLat, reportLng);
    }

    public Observable<AlvoTraResponse<DataSyncInsurancePhoto>> getPhotoModule(String orderId, String fromType) {
        // A null or empty source type falls back to "order", so from_type is always present in the
        // query.
        fromType = TextUtils.isEmpty(fromType) ? "order" : fromType;
        return mService.getPhotoModule(orderId, fromType);
    }
}
