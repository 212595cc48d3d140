/*
 * Follows the same pattern as the review client, one shared instance over a Retrofit service, here
 * for the peccance paths. Each public method passes its arguments to one IllegalApi call and
 * returns the Observable unchanged, so nothing is sent until subscription. The server keys for the
 * order id differ from call to call, so the annotations decide the wire names, not the Java
 * parameter names.
 */
package com.alvotra.android.order_detail.controller;

import com.alvotra.android.order_detail.model.bean.illegal.DataIllegal;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalRecords;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class IllegalRequest extends HttpDNSRequest {
    private static IllegalRequest instance;
    private IllegalApi mService = createService(IllegalApi.class);

    /**
     * Static synchronized plus an inner block on the same class monitor. The reentrant lock lets
     * the check and the creation run once even under concurrent calls.
     */
    public static synchronized IllegalRequest getInstance() {
        IllegalRequest illegalRequest;
        synchronized (IllegalRequest.class) {
            if (instance == null) {
                instance = new IllegalRequest();
            }
            illegalRequest = instance;
        }
        return illegalRequest;
    }

    private IllegalRequest() {
    }

    /**
     * Calls the interface method named getInsuranceList, which requests /peccance.list. The order
     * id goes out under the query key orderId.
     */
    public Observable<AlvoTraResponse<DataIllegalList>> getIllegalList(String status, int page, String orderId, String infoFrom) {
        return this.mService.getInsuranceList(status, page, orderId, infoFrom);
    }

    public Observable<AlvoTraResponse<DataIllegal>> getNewPeccancyInfo(String orderId) {
        return this.mService.getNewPeccancyInfo(orderId);
    }

    /**
     * Passes orderId through, but the server receives it under the form key oid.
     */
    public Observable<AlvoTraResponse<Data>> postPenccancyHandleType(String orderId, int handleType) {
        return this.mService.postPenccancyHandleType(orderId, handleType);
    }

    public Observable<AlvoTraResponse<DataIllegalRecords>> getPencanceRecord(String orderId, int page, String type) {
        return this.mService.getPencanceRecord(orderId, page, type);
    }

    /**
     * Sends only the record id, as the form field id.
     */
    public Observable<AlvoTraResponse<Data>> postPenccanceDelete(String id) {
        return this.mService.postPenccanceDelete(id);
    }

    public Observable<AlvoTraResponse<Data>> postPenccanceSubmit(String orderId, String time, String extra, String photo, String type) {
        return this.mService.postPenccanceSubmit(orderId, time, extra, photo, type);
    }

    public interface IllegalApi {
        @GET("/peccance.list")
        Observable<AlvoTraResponse<DataIllegalList>> getInsuranceList(@Query("status") String status, @Query("page") int page, @Query("orderId") String orderId, @Query("infoFrom") String infoFrom);

        /**
         * Sends the order id under the key orderID, with a capital D.
         */
        @GET("/peccance.handle_info")
        Observable<AlvoTraResponse<DataIllegal>> getNewPeccancyInfo(@Query("orderID") String orderId);

        /**
         * Here the order id goes under order_id, with an underscore.
         */
        @GET("/peccance.record")
        Observable<AlvoTraResponse<DataIllegalRecords>> getPencanceRecord(@Query("order_id") String orderId, @Query("page") int page, @Query("type") String type);

        @FormUrlEncoded
        @POST("/peccance.delete")
        Observable<AlvoTraResponse<Data>> postPenccanceDelete(@Field("id") String id);

        @FormUrlEncoded
        @POST("/peccance.submit")
        Observable<AlvoTraResponse<Data>> postPenccanceSubmit(@Field("order_id") String orderId, @Field("time") String time, @Field("extra") String extra, @Field("photo") String photo, @Field("type") String type);

        /**
         * The order id goes under oid, and handleType is sent as an int form field.
         */
        @FormUrlEncoded
        @POST("/peccance.handle_type")
        Observable<AlvoTraResponse<Data>> postPenccancyHandleType(@Field("oid") String orderId, @Field("handleType") int handleType);
    }
}
