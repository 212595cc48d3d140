/*
 * Wraps a Retrofit service for review, share and recommend endpoints behind one lazily created
 * instance. Each public method passes its arguments to the matching EvaluateApi call and returns
 * that Observable unchanged, so no request is sent until a caller subscribes. submit is the only
 * method that changes its input: it writes the order id and role into the caller's map before
 * posting. The service object comes from createService in the HttpDNSRequest base.
 */
package com.alvotra.android.order_detail.controller;

import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.MapUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class EvaluateRequest extends HttpDNSRequest {
    /**
     * The shared instance, built on the first getInstance call and then reused for every later
     * call.
     */
    private static EvaluateRequest instance;
    /**
     * Set when the object is constructed. The constructor is private and getInstance builds at
     * most one object, so this service is created once.
     */
    private EvaluateApi mService = createService(EvaluateApi.class);

    /**
     * The method is static synchronized, which locks EvaluateRequest.class, and the inner block
     * takes that same monitor again. Java locks are reentrant, so this works, and the null check
     * and creation run as one step even with concurrent callers.
     */
    public static synchronized EvaluateRequest getInstance() {
        EvaluateRequest evaluateRequest;
        synchronized (EvaluateRequest.class) {
            if (instance == null) {
                instance = new EvaluateRequest();
            }
            evaluateRequest = instance;
        }
        return evaluateRequest;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private EvaluateRequest() {
    }

    public Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateCar>> comments(String carId, int crole, String pageType, int page, int pageSize) {
        return this.mService.comments(carId, crole, pageType, page, pageSize);
    }

    public Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateUserCars>> ownerCars() {
        return this.mService.ownerCars();
    }

    public Observable<AlvoTraResponse<Data>> recommendUs(String orderId, int recommendScore) {
        return this.mService.postRecommendUs(orderId, recommendScore);
    }

    public Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateReply>> reply(String cid, int crole, String content) {
        return this.mService.reply(cid, crole, content);
    }

    public Observable<AlvoTraResponse<DataEvaluateShow>> show(String orderId) {
        return this.mService.show(orderId);
    }

    public Observable<AlvoTraResponse<Data>> callback(String shareKey, String classId) {
        return this.mService.callback(shareKey, classId);
    }

    public Observable<AlvoTraResponse<Data>> remind(String orderId) {
        return this.mService.remind(orderId);
    }

    public Observable<AlvoTraResponse<DataEvaluatePrepare>> prepare(String orderId, int crole) {
        return this.mService.prepare(orderId, crole);
    }

    /**
     * Changes the caller's map in place. order_id and crole are put in before the map is passed
     * on, so they replace any values already stored under those keys. The map is then handed to
     * MapUtils.removeEmptyValueEntity before the POST. params is raw-typed, so it accepts any key
     * and value types. crole is boxed to an Integer.
     */
    public Observable<AlvoTraResponse<DataEvaluatePrepare.DataEvaluateSubmit>> submit(HashMap params, String orderId, int crole) {
        params.put("order_id", orderId);
        params.put("crole", crole);
        MapUtils.removeEmptyValueEntity(params);
        return this.mService.submit(params);
    }

    public interface EvaluateApi {
        @FormUrlEncoded
        @POST("/share.callback")
        Observable<AlvoTraResponse<Data>> callback(@Field("share_key") String shareKey, @Field("class_id") String classId);

        /**
         * Sends the page size under the key pageSize, in camel case, while car_id and page_type
         * use underscores.
         */
        @GET("/review.comments")
        Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateCar>> comments(@Query("car_id") String carId, @Query("crole") int crole, @Query("page_type") String pageType, @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("/review.user_cars")
        Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateUserCars>> ownerCars();

        @FormUrlEncoded
        @POST("/recommend.us")
        Observable<AlvoTraResponse<Data>> postRecommendUs(@Field("order_id") String orderId, @Field("recommend_score") int recommendScore);

        @GET("/review.prepare_info")
        Observable<AlvoTraResponse<DataEvaluatePrepare>> prepare(@Query("order_id") String orderId, @Query("crole") int crole);

        @FormUrlEncoded
        @POST("/review.review_pressing")
        Observable<AlvoTraResponse<Data>> remind(@Field("order_id") String orderId);

        @FormUrlEncoded
        @POST("/review.reply")
        Observable<AlvoTraResponse<DataEvaluateShow.DataEvaluateReply>> reply(@Field("cid") String cid, @Field("crole") int crole, @Field("content") String content);

        @GET("/order.review_complete")
        Observable<AlvoTraResponse<DataEvaluateShow>> show(@Query("order_id") String orderId);

        @FormUrlEncoded
        @POST("/order.submit_review")
        Observable<AlvoTraResponse<DataEvaluatePrepare.DataEvaluateSubmit>> submit(@FieldMap Map<String, Object> params);
    }
}
