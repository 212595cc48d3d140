/*
 * Declares three form-encoded POST calls that report photo positions, a failed upload's network
 * details, and a successful upload. Paths are relative to the base URL of the service that
 * implements the interface, and each value goes under the key named in its Field annotation.
 */
package tech.cylavik.component.uploadimage;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tech.cylavik.component.network.fastjson.BaseResponse;

public interface UploadPhotoPositionApi {

    /**
     * urls, positions, photo_type and photo_times each carry one JSON array string built by the
     * caller, not a repeated field.
     */
    @FormUrlEncoded
    @POST("example/position/location")
    Call<BaseResponse<CommonProtocol>> uploadPosition(@Field("app_id") int appId,
                                                      @Field("business_id") int businessId,
                                                      @Field("clue_id") int clueId,
                                                      @Field("urls") String urls,
                                                      @Field("positions") String positions,
                                                      @Field("photo_type") String photoType,
                                                      @Field("photo_times") String photoTimes);

    /**
     * status_code and header describe the failed reply; net_type is an integer code passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("example/network/upload_fail")
    Call<BaseResponse<CommonProtocol>> uploadFail(@Field("app_id") int appId,
                                                  @Field("domain") String domain,
                                                  @Field("net_type") int netType,
                                                  @Field("status_code") int statusCode,
                                                  @Field("header") String header,
                                                  @Field("body") String body,
                                                  @Field("exception") String exception);

    @FormUrlEncoded
    @POST("example/network/upload_suc")
    Call<BaseResponse<CommonProtocol>> uploadSuccess(@Field("app_id") int appId);
}
