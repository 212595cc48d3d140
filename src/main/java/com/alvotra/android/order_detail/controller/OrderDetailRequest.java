/*
 * Declares the order detail HTTP endpoints in a nested Retrofit interface and exposes them through
 * a synchronized lazy singleton whose proxy comes from the inherited createService. Most public
 * methods pass their arguments straight through. The rest translate them: they turn booleans and
 * accept/reject choices into the 1/0 codes the server fields take, reorder parameters, build
 * multipart parts for a photo upload, add a fixed timeout to the car commands, or drop an empty
 * penalty string so that field is not sent. Each method returns an RxJava Observable of
 * AlvoTraResponse and leaves subscribing and threading to the caller.
 */
package com.alvotra.android.order_detail.controller;

import android.text.TextUtils;

import com.alvotra.android.order_detail.model.bean.DataCancelMsg;
import com.alvotra.android.order_detail.model.bean.DataConfirmModifyTime;
import com.alvotra.android.order_detail.model.bean.DataDiscussPrice;
import com.alvotra.android.order_detail.model.bean.DataGetModifyFuel;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.android.order_detail.model.bean.DataModifyTime;
import com.alvotra.android.order_detail.model.bean.DataOrderDeliverCarDetail;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.model.bean.DataOwnerOrderOperation;
import com.alvotra.android.order_detail.model.bean.DataRenterOrderInfo;
import com.alvotra.android.order_detail.model.bean.ModifyTime;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.DataPosition;
import com.alvotra.common.model.order.DataModifyOrderInfo;
import com.alvotra.common.model.order.DataSyncPhoto;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class OrderDetailRequest extends HttpDNSRequest {

    private static OrderDetailRequest instance;
    /**
     * Built by the field initialiser when the singleton is constructed; every wrapper below reuses
     * this one proxy.
     */
    private OrderDetailApi mService = createService(OrderDetailApi.class);

    /**
     * Sent as the string accept form field of order.confirm. The penalty and modify-time
     * confirmations send an int instead.
     */
    private static final String ORDER_ACCEPT = "1";
    private static final String ORDER_REJECT = "0";
    /**
     * Milliseconds sent as the timeout form field for car return, car open and car close; 120000 ms
     * is two minutes.
     */
    private static final int LONG_TIMEOUT = 120000;

    private OrderDetailRequest() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized OrderDetailRequest getInstance() {
        if (instance == null) {
            instance = new OrderDetailRequest();
        }
        return instance;
    }

    public interface OrderDetailApi {
        @GET("/order.owner_detail_v2")
        Observable<AlvoTraResponse<DataOrderDetail>> getOwnerOrderDetail(@Query("order_id") String orderId);

        /**
         * pay_success is passed as given; a null value leaves it out of the query.
         */
        @GET("/order.renter_detail_v2")
        Observable<AlvoTraResponse<DataOrderDetail>> getRenterOrderDetail(@Query("order_id") String orderId, @Query("pay_success") String paySuccess);

        /**
         * The three car commands send timeout as an ordinary form value alongside the order id.
         */
        @FormUrlEncoded
        @POST("/order.car_return")
        Observable<AlvoTraResponse<Data>> postCarReturn(@Field("order_id") String orderId,
                                                          @Field("lat") double lat,
                                                          @Field("lng") double lng,
                                                          @Field("timeout") int timeout);

        @FormUrlEncoded
        @POST("/order.car_open")
        Observable<AlvoTraResponse<Data>> postCarOpen(@Field("order_id") String orderId,
                                                        @Field("timeout") int timeout);

        @FormUrlEncoded
        @POST("/order.car_close")
        Observable<AlvoTraResponse<Data>> postCarClose(@Field("order_id") String orderId,
                                                         @Field("timeout") int timeout);

        @GET("/order.order_info")
        Observable<AlvoTraResponse<DataRenterOrderInfo>> getOrderInfo(@Query("order_id") String orderId);

        /**
         * Same path and query as getPhotosByAction2; the two differ only in the type the response
         * body is parsed into.
         */
        @GET("/attachment.smart_img")
        Observable<AlvoTraResponse<DataInsPhoto>> getPhotosByAction(@Query("order_id") String orderId,
                                                                      @Query("action") String action);

        @GET("/attachment.smart_img")
        Observable<AlvoTraResponse<DataSyncPhoto>> getPhotosByAction2(@Query("order_id") String orderId,
                                                                        @Query("action") String action);

        /**
         * Posts to the same path as the photo GETs. Each MultipartBody.Part already carries its
         * own form name, so the server never sees these Java parameter names; only the order of
         * the parts in the body follows the parameter order.
         */
        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> getUploadOrderPhotosByAction(
                @Part MultipartBody.Part orderId,
                @Part MultipartBody.Part mClass,
                @Part MultipartBody.Part action,
                @Part MultipartBody.Part time,
                @Part MultipartBody.Part id,
                @Part MultipartBody.Part img);

        @FormUrlEncoded
        @POST("/attachment.del_smart_img")
        Observable<AlvoTraResponse<Data>> postDeleteImage(@Field("order_id") String orderId,
                                                            @Field("url") String url,
                                                            @Field("action") String action);

        @FormUrlEncoded
        @POST("/order.confirm")
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> postOrderConfirm(@Field("order_id") String orderId,
                                                                                @Field("accept") String accept);

        /**
         * resume is sent as an int; the wrapper maps true to 1 and false to 0.
         */
        @FormUrlEncoded
        @POST("/order.confirm_car_not_return")
        Observable<AlvoTraResponse<Data>> postOrderCarNotReturn(@Field("order_id") String orderId,
                                                                  @Field("resume") int resume);

        @FormUrlEncoded
        @POST("/order.confirm_penalty")
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> postConfirmPenalty(@Field("order_id") String orderId,
                                                                                  @Field("accept") int accept);

        @GET("/order.get_modify_time")
        Observable<AlvoTraResponse<ModifyTime>> getModifyTime(@Query("order_id") String orderId);

        @FormUrlEncoded
        @POST("/order.confirm_modify_time")
        Observable<AlvoTraResponse<DataConfirmModifyTime>> postConfirmModifyTime(@Field("order_id") String orderId,
                                                                                   @Field("accept") int accept);

        @FormUrlEncoded
        @POST("/order.modify_time")
        Observable<AlvoTraResponse<DataModifyTime>> postModifyTime(@Field("order_id") String orderId,
                                                                     @Field("begin") String begin,
                                                                     @Field("end") String end,
                                                                     @Field("isfuel") int isFuel,
                                                                     @Field("type") int type);

        @GET("/order.get_modify_fuel")
        Observable<AlvoTraResponse<DataGetModifyFuel>> getModifyFuel(@Query("order_id") String orderId);

        @FormUrlEncoded
        @POST("/order.modify_fuel")
        Observable<AlvoTraResponse<DataModifyOrderInfo>> postModifyFuel(@Field("order_id") String orderId,
                                                                          @Field("isfuel") int isfuel);
        /**
         * The form field is named accept even though the Java parameter is called isfuel; the
         * wrapper's isFuel argument lands in accept.
         */
        @FormUrlEncoded
        @POST("/order.confirm_modify_fuel")
        Observable<AlvoTraResponse<DataConfirmModifyTime>> postConfirmModifyFuel(@Field("order_id") String orderId,
                                                                                   @Field("accept") int isfuel);
        /**
         * The role query carries whatever the wrapper receives as complaintsPartyId.
         */
        @GET("/order.transfer_price")
        Observable<AlvoTraResponse<DataDiscussPrice.DiscussPrice>> getDataDiscuss(@Query("order_id") String orderId,
                                                                                    @Query("role") String role);

        @FormUrlEncoded
        @POST("/order.discuss")
        Observable<AlvoTraResponse<DataDiscussPrice>> postDiscuss(@Field("order_id") String orderId,
                                                                    @Field("role") String role,
                                                                    @Field("amount") String amount,
                                                                    @Field("reason") String reason,
                                                                    @Field("need_pop") String needPop);
        @GET("/order.cancel_msg")
        Observable<AlvoTraResponse<DataCancelMsg>> getCancelMsg(@Query("order_id") String orderId);

        // reason_txt: 取消原因
        @FormUrlEncoded
        @POST("/order.cancel")
        Observable<AlvoTraResponse<Data>> postCancelOrder(@Field("order_id") String orderId,
                                                            @Field("reason") int reason,
                                                            @Field("reason_txt") String reasonTxt,
                                                            @Field("penalty") String penalty);
        @GET("/order.deliver_car")
        Observable<AlvoTraResponse<DataOrderDeliverCarDetail>> getOrderDeliverCar(@Query("order_id") String orderId);

        /**
         * The vehicle id is sent under the query name id.
         */
        @GET("/vehicle.position")
        Observable<AlvoTraResponse<DataPosition>> getPosition(@Query("id") String vehicleId);

    }

    public Observable<AlvoTraResponse<DataOrderDetail>> getOwnerOrderDetail(String orderId) {
        return mService.getOwnerOrderDetail(orderId);
    }

    public Observable<AlvoTraResponse<DataOrderDetail>> getRenterOrderDetail(String orderId, String paySuccess) {
        return mService.getRenterOrderDetail(orderId, paySuccess);
    }

    /**
     * Goes to order.car_return. Lat and lng are sent as given, including 0, with no pairing check
     * like the one in the insurance submit.
     */
    public Observable<AlvoTraResponse<Data>> postEndTrip(String orderId, double lat, double lng) {
        return mService.postCarReturn(orderId, lat, lng, LONG_TIMEOUT); // 120秒
    }

    public Observable<AlvoTraResponse<Data>> postCarOpen(String orderId) {
        return mService.postCarOpen(orderId, LONG_TIMEOUT); // 两分钟
    }

    public Observable<AlvoTraResponse<Data>> postCarClose(String orderId) {
        return mService.postCarClose(orderId, LONG_TIMEOUT); // 两分钟
    }

    public Observable<AlvoTraResponse<DataRenterOrderInfo>> getOrderInfo(String orderId) {
        return mService.getOrderInfo(orderId);
    }

    public Observable<AlvoTraResponse<DataInsPhoto>> getPhotosByAction(String orderId, String action) {
        return mService.getPhotosByAction(orderId, action);
    }

    public Observable<AlvoTraResponse<DataSyncPhoto>> getPhotosByAction2(String orderId, String action) {
        return mService.getPhotosByAction2(orderId, action);
    }

    /**
     * Builds six multipart parts by hand. The orderId value goes in the part named id and the id
     * argument in the part named pid. class is fixed to order and action to illegal, whatever the
     * caller passes. For example, ("o7", "/sdcard/a.jpg", 1500L, 9L) sends id=o7, class=order,
     * action=illegal, time=1500, pid=9, and the file under Filedata.
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> getUploadOrderPhotosByAction(String orderId,
                                                                                           String photo, Long time,
                                                                                           Long id) {
        // The File constructor throws NullPointerException for a null path, and no existence check
        // is made before the part is built.
        File photoFile = new File(photo);
        MultipartBody.Part partFile = getFilePart("Filedata", photoFile, null);
        MultipartBody.Part partId = getTextPart("id", orderId);
        MultipartBody.Part partClass = getTextPart("class", "order");
        MultipartBody.Part partAction = getTextPart("action", "illegal");
        // String.valueOf on a null Long yields the text "null", which is then sent as the value.
        MultipartBody.Part partTime = getTextPart("time", String.valueOf(time));
        MultipartBody.Part partPid = getTextPart("pid", String.valueOf(id));
        // The argument order must match the interface: partId fills the orderId slot and partPid
        // fills the id slot.
        return mService.getUploadOrderPhotosByAction(partId, partClass, partAction, partTime, partPid, partFile);
    }

    public Observable<AlvoTraResponse<Data>> postDeleteImage(String orderId, String url, String action) {
        return mService.postDeleteImage(orderId, url, action);
    }

    /**
     * Accept and reject share order.confirm and differ only in the accept string.
     */
    public Observable<AlvoTraResponse<DataOwnerOrderOperation>> postAcceptOrder(String orderId) {
        return mService.postOrderConfirm(orderId, ORDER_ACCEPT);
    }

    public Observable<AlvoTraResponse<DataOwnerOrderOperation>> postRejectOrder(String orderId) {
        return mService.postOrderConfirm(orderId, ORDER_REJECT);
    }

    public Observable<AlvoTraResponse<Data>> postOrderCarNotReturn(String orderId, boolean resume) {
        return mService.postOrderCarNotReturn(orderId, resume ? 1 : 0);
    }

    /**
     * Penalty confirmation sends an int accept of 1 or 0, not the string constants used by order
     * confirm.
     */
    public Observable<AlvoTraResponse<DataOwnerOrderOperation>> postAcceptPenalty(String orderId) {
        return mService.postConfirmPenalty(orderId, 1);
    }

    public Observable<AlvoTraResponse<DataOwnerOrderOperation>> postRejectPenalty(String orderId) {
        return mService.postConfirmPenalty(orderId, 0);
    }

    public Observable<AlvoTraResponse<ModifyTime>> getModifyTime(String orderId) {
        return mService.getModifyTime(orderId);
    }

    /**
     * accept is passed through unchanged, so the caller chooses the code.
     */
    public Observable<AlvoTraResponse<DataConfirmModifyTime>> postConfirmModifyTime(String orderId, int accept) {
        return mService.postConfirmModifyTime(orderId, accept);
    }

    /**
     * orderId comes last here but first in the API call, so callers pass begin, end, isFuel, type
     * and then orderId.
     */
    public Observable<AlvoTraResponse<DataModifyTime>> postModifyTime(String begin, String end, int isFuel, int type,
                                                                        String orderId) {
        return mService.postModifyTime(orderId, begin, end, isFuel, type);
    }

    public Observable<AlvoTraResponse<DataGetModifyFuel>> getModifyFuel(String orderId) {
        return mService.getModifyFuel(orderId);
    }

    public Observable<AlvoTraResponse<DataModifyOrderInfo>> postModifyFuel(String orderId, int isFuel) {
        return mService.postModifyFuel(orderId, isFuel);
    }

    /**
     * isFuel is sent as the accept field of order.confirm_modify_fuel.
     */
    public Observable<AlvoTraResponse<DataConfirmModifyTime>> postConfirmModifyFuel(String orderId, int isFuel) {
        return mService.postConfirmModifyFuel(orderId, isFuel);
    }

    public Observable<AlvoTraResponse<DataDiscussPrice.DiscussPrice>> getDataDiscuss(String orderId, String complaintsPartyId) {
        return mService.getDataDiscuss(orderId, complaintsPartyId);
    }

    /**
     * complaintsPartyId is sent as role; amount, reason and needPop go through as strings, and any
     * of them that is null is omitted from the form.
     */
    public Observable<AlvoTraResponse<DataDiscussPrice>> postDiscuss(String orderId, String complaintsPartyId, String amount, String reason, String needPop) {
        return mService.postDiscuss(orderId, complaintsPartyId, amount, reason, needPop);
    }

    public Observable<AlvoTraResponse<DataCancelMsg>> getCancelMsg(String orderId) {
        return mService.getCancelMsg(orderId);
    }

    /**
     * An empty or null uncodeProcess becomes null, so the penalty field is left out. remark is not
     * normalised, so an empty remark is still sent as an empty reason_txt while a null one is
     * omitted.
     */
    public Observable<AlvoTraResponse<Data>> postCancelOrder(String orderId, int cancelReasonId, String remark, String uncodeProcess) {
        uncodeProcess = TextUtils.isEmpty(uncodeProcess) ? null : uncodeProcess;
        return mService.postCancelOrder(orderId, cancelReasonId, remark, uncodeProcess);
    }

    public Observable<AlvoTraResponse<DataOrderDeliverCarDetail>> getOrderDeliverCar(String orderId) {
        return mService.getOrderDeliverCar(orderId);
    }

    public Observable<AlvoTraResponse<DataPosition>> getPosition(String vehicleId) {
        return mService.getPosition(vehicleId);
    }

}
