/*
 * Retrofit client for the message module. MessageApi declares the endpoints, and the private
 * constructor builds one proxy for them through createService from HttpDNSRequest. getInstance
 * keeps a single double-checked instance, and each public method passes its arguments on to the
 * proxy. The returned RxJava Observable is cold, so no request is sent until the caller
 * subscribes. Each answer arrives wrapped in AlvoTraResponse with the endpoint's data type.
 */
package com.alvotra.android.message.controller;

import android.text.TextUtils;

import com.alvotra.android.message.model.DataMessage;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Message module requests: system messages, chat partners, chat headers and reports.
 */
public class MessageRequest extends HttpDNSRequest {

    public interface MessageApi {
        @GET("/user.msg_list")
        Observable<AlvoTraResponse<DataMessage>> msgList(@Query("msg_record_id") String msgRecordId,
                                                         @Query("msg_type") Integer msgType,
                                                         @Query("group_type") String groupType);

        @GET("/im.system_msg")
        Observable<AlvoTraResponse<DataIMAssist.DataSystemMsg>> systemMsg();

        @GET("/im.user_info")
        Observable<AlvoTraResponse<DataIMAssist.DataIMUserInfo>> userInfo(@Query("user_id") String userId);

        @GET("/im.assist_header")
        Observable<AlvoTraResponse<DataIMAssist>> getIMHeader(@Query("order_id") String orderId, @Query("car_id") String carId,
                                                              @Query("self_id") String selfId, @Query("target_id") String targetId);

        @FormUrlEncoded
        @POST("/im.create_conversation")
        Observable<AlvoTraResponse<Data>> createConversation(@Field("car_id") String carId, @Field("order_id") String orderId,
                                                             @Field("self_id") String selfId, @Field("target_id") String targetId,
                                                             @Field("rent_type") int rentType);

        @FormUrlEncoded
        @POST("/im.report")
        Observable<AlvoTraResponse<Data>> report(@Field("target_id") String targetId, @Field("reason") String reason);

        /**
         * The car goes out under the plain field name id, and the wanted state goes out under
         * type.
         */
        @FormUrlEncoded
        @POST("/vehicle.collect")
        Observable<AlvoTraResponse<Data>> collect(@Field("id") String carId, @Field("type") int type);
    }

    /**
     * volatile lets a thread that reads instance outside the lock see a fully built object, which
     * the double-checked getInstance depends on.
     */
    private static volatile MessageRequest instance;
    private final MessageApi mService;

    private MessageRequest() {
        mService = createService(MessageApi.class);
    }

    public static MessageRequest getInstance() {
        if (instance == null) {
            // The second null check, made under the class lock, keeps two threads that both saw
            // null from building two instances.
            synchronized (MessageRequest.class) {
                if (instance == null) {
                    instance = new MessageRequest();
                }
            }
        }
        return instance;
    }

    /** A page of messages after msgId (empty for the first page); msgType narrows the kind. */
    public Observable<AlvoTraResponse<DataMessage>> msgList(String msgId, int msgType, String groupType) {
        // An empty or null msgId becomes null, so the first page omits msg_record_id, while
        // msgType is boxed and always sent. Example: msgList("", 3, g) sends msg_type=3 and
        // group_type with no record id.
        return mService.msgList(TextUtils.isEmpty(msgId) ? null : msgId, msgType, groupType);
    }

    public Observable<AlvoTraResponse<DataMessage>> msgList(String msgId, String groupType) {
        // Passing null for msgType means the request carries no msg_type filter at all.
        return mService.msgList(TextUtils.isEmpty(msgId) ? null : msgId, null, groupType);
    }

    public Observable<AlvoTraResponse<DataIMAssist.DataSystemMsg>> systemMsg() {
        return mService.systemMsg();
    }

    public Observable<AlvoTraResponse<DataIMAssist.DataIMUserInfo>> userInfo(String userId) {
        return mService.userInfo(userId);
    }

    public Observable<AlvoTraResponse<DataIMAssist>> getIMHeader(String orderId, String carId, String selfId, String targetId) {
        return mService.getIMHeader(orderId, carId, selfId, targetId);
    }

    public Observable<AlvoTraResponse<Data>> createConversation(String carId, String orderId, String selfId,
                                                                String targetId, int rentType) {
        return mService.createConversation(carId, orderId, selfId, targetId, rentType);
    }

    public Observable<AlvoTraResponse<Data>> report(String targetId, String reason) {
        return mService.report(targetId, reason);
    }

    /** Sets the favourite to the state the caller asks for: 1 adds the car, 0 removes it. */
    public Observable<AlvoTraResponse<Data>> collect(String carId, int collected) {
        return mService.collect(carId, collected);
    }
}
