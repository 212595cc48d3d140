/*
 * Wraps a Retrofit interface of the mine module's server endpoints behind a lazily created
 * singleton, so callers get an RxJava Observable of an AlvoTraResponse for each request. The
 * private constructor asks the inherited createService to build the MineApi implementation once,
 * and each public method forwards to it. Some wrappers first reshape their arguments: they map a
 * role number to a string, drop non-positive paging values, choose between two coupon queries, or
 * assemble multipart parts for uploads.
 */
package com.alvotra.android.mine.controller;

import android.text.TextUtils;

import com.alvotra.android.mine.model.AboutData;
import com.alvotra.android.mine.model.BrowseCarList;
import com.alvotra.android.mine.model.DataBilling;
import com.alvotra.android.mine.model.DataBillingGeneral;
import com.alvotra.android.mine.model.DataBindInfo;
import com.alvotra.android.mine.model.DataBindStatus;
import com.alvotra.android.mine.model.DataChangeCouponRemind;
import com.alvotra.android.mine.model.DataCommentsFrom;
import com.alvotra.android.mine.model.DataCommentsToOther;
import com.alvotra.android.mine.model.DataCoupons;
import com.alvotra.android.mine.model.DataExpend;
import com.alvotra.android.mine.model.DataRenterList;
import com.alvotra.android.mine.model.DataSelectCoupons;
import com.alvotra.android.mine.model.DataSubscriptionList;
import com.alvotra.android.mine.model.DataUserConfig;
import com.alvotra.android.mine.model.InvoiceConfig;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.DataDriverLicenseResult;
import com.alvotra.common.model.DataFavoritesCar;
import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.order.DataModifyOrderInfo;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.MapUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class MineRequest extends HttpDNSRequest {
    public interface MineApi {

        @GET("/user.about")
        Observable<AlvoTraResponse<AboutData>> getItems();

        @GET("/user.share")
        Observable<AlvoTraResponse<DataInvitationCode>> share(@Query("type") String type, @Query("oid") String oid);

        /**
         * The three flags are boxed Integers, so a caller can pass null and Retrofit leaves that
         * query parameter out of the URL.
         */
        @GET("/billing.general")
        Observable<AlvoTraResponse<DataBillingGeneral>> general(@Query("billing_info") Integer billing_info, @Query("user_info") Integer user_info,
                                                                  @Query("card_info") Integer card_info, @Query("role") String role);

        /**
         * A POST with no parameters and no encoding annotation, so it carries no form fields.
         */
        @POST("/billing.unbind")
        Observable<AlvoTraResponse<DataBillingGeneral>> unbind();

        @FormUrlEncoded
        @POST("/billing.precheck")
        Observable<AlvoTraResponse<DataBilling>> preCheck(@Field("amount") String amount, @Field("card_id") String card_id, @Field("card_index") String card_index);

        @FormUrlEncoded
        @POST("/billing.auto_transfer")
        Observable<AlvoTraResponse<Data>> autoTransfer(@Field("is_auto_transfer") String is_auto_transfer);

        @FormUrlEncoded
        @POST("/billing.expend")
        Observable<AlvoTraResponse<DataExpend>> expend(@Field("amount") String amount, @Field("card_id") String card_id,
                                                         @Field("card_index") String card_index, @Field("check_key") String check_key);

        @FormUrlEncoded
        @POST("/billing.get_transfer_records")
        Observable<AlvoTraResponse<DataBillingGeneral.DataWithdrawRecords>> transferRecords(@Field("page_no") int pageNo);

        @FormUrlEncoded
        @POST("/billing.get_transfer_detail")
        Observable<AlvoTraResponse<DataBillingGeneral.DataRecordItem>> recordDetail(@Field("transfer_id") String transferId);

        /**
         * This and userCouponsByOrder hit the same path with different query sets; the wrapper
         * userCoupons decides which one is sent.
         */
        @GET("/coupon.usercoupons")
        Observable<AlvoTraResponse<DataSelectCoupons>> userCouponsByCar(@Query("timeLimitAmount") float timeLimitAmount,
                                                                          @Query("beginTime") String beginTime, @Query("endTime") String endTime,
                                                                          @Query("ppDeductible") int ppDeductible, @Query("carID") String carID);

        @GET("/coupon.usercoupons")
        Observable<AlvoTraResponse<DataSelectCoupons>> userCouponsByOrder(@Query("orderID") String orderID);

        /**
         * Page and pagesize are Strings rather than ints so the wrapper can pass null and have
         * Retrofit omit them.
         */
        @GET("/coupon.usercoupon")
        Observable<AlvoTraResponse<DataCoupons>> userCoupon(@Query("status") int status, @Query("page") String page, @Query("pagesize") String pagesize,
                                                              @Query("rent_fee") String rent_fee, @Query("insurance_fee") String insurance_fee, @Query("insurance_low_40_fee") String insurance_low_40_fee,
                                                              @Query("time_limit_amount") float time_limit_amount, @Query("car_id") String car_id, @Query("order_id") String order_id);

        @FormUrlEncoded
        @POST("/order.change_coupon")
        Observable<AlvoTraResponse<DataModifyOrderInfo>> changeCoupon(@Field("order_id") String orderId, @Field("from_code") String fromCode, @Field("to_code") String toCode);

        @FormUrlEncoded
        @POST("/order.change_coupon_remind")
        Observable<AlvoTraResponse<DataChangeCouponRemind>> changeCouponRemind(@Field("order_id") String orderId, @Field("from_code") String fromCode, @Field("to_code") String toCode);


        /**
         * Favorites, history and same-owner lists all share the DataFavoritesCar response model.
         */
        @GET("/vehicle.collect_carlist")
        Observable<AlvoTraResponse<DataFavoritesCar>> collectCarList(@Query("page") int page);

        @FormUrlEncoded
        @POST("/vehicle.collect")
        Observable<AlvoTraResponse<Data>> collect(@Field("id") String car_id, @Field("type") int type);

        @GET("/vehicle.history_carlist")
        Observable<AlvoTraResponse<DataFavoritesCar>> historyCarList(@Query("page") int page);

        @GET("/vehicle.owner_carlist")
        Observable<AlvoTraResponse<DataFavoritesCar>> sameOwnerCarList(@Query("owner_id") String owner_id, @Query("page") int page);


        @GET("/user.third_status")
        Observable<AlvoTraResponse<DataBindStatus>> thirdStatus();

        @GET("/user.third_bind")
        Observable<AlvoTraResponse<DataBindInfo>> thirdBind(@Query("third") String third, @Query("code") String code);

        @GET("/user.third_unbind")
        Observable<AlvoTraResponse<DataBindInfo>> thirdUnbind(@Query("third") String third);

        @GET("/review.user_create_reviews")
        Observable<AlvoTraResponse<DataCommentsToOther>> userCreateReviews(@Query("_pn") int pn);


        //我的-》订阅
        @FormUrlEncoded
        @POST("/subscription.add")
        Observable<AlvoTraResponse<Data>> add(@Field("brand_id") String id, @Field("genre_id") String genre_id);

        @GET("/subscription.list")
        Observable<AlvoTraResponse<DataSubscriptionList>> list(@Query("page") int page);

        /**
         * All ids travel in one form field, so the caller must already have joined them into a
         * single string.
         */
        @FormUrlEncoded
        @POST("/subscription.remove")
        Observable<AlvoTraResponse<Data>> remove(@Field("subscription_ids") String subscription_ids);

        @GET("/subscription.edit_list")
        Observable<AlvoTraResponse<DataSubscriptionList>> editList();

        @GET("/review.renter_reviews")
        Observable<AlvoTraResponse<DataCommentsFrom>> renterReviews(@Query("_pn") int pn, @Query("user_id") String userId);

        @GET("/user.info")
        Observable<AlvoTraResponse<DataUserInfo>> info(@Query("user_id") String userId, @Query("show_status") int showStatus);

        @GET("/user.config")
        Observable<AlvoTraResponse<DataUserConfig>> config();

        @FormUrlEncoded
        @POST("/user.sync_weibo")
        Observable<AlvoTraResponse<Data>> syncWeibo(@Field("weibo_id") String weiboId, @Field("token") String token, @Field("refresh_token") String refreshToken, @Field("expires_in") String expiresIn);

        /**
         * Shares the /attachment.smart_img path with uploadDriverICOrDriverLicence; the class and
         * action text parts tell the two uploads apart.
         */
        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> uploadUserAvatar(@Part MultipartBody.Part uClass, @Part MultipartBody.Part pAction, @Part MultipartBody.Part file);

        /**
         * Each map entry becomes its own form field, so the set of fields sent depends entirely on
         * what the caller put in the map.
         */
        @FormUrlEncoded
        @POST("/user.edit")
        Observable<AlvoTraResponse<Data>> updateUserInfo(@FieldMap Map<String, String> map);

        @Multipart
        @POST("/ai.driver_lisence")
        Observable<AlvoTraResponse<DataDriverLicenseResult>> uploadDriverLicense(@Part MultipartBody.Part file);

        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> uploadDriverICOrDriverLicence(@Part MultipartBody.Part part1, @Part MultipartBody.Part part2, @Part MultipartBody.Part part3);

        /**
         * Uses offset and limit paging, unlike the page-number paging of the other list endpoints.
         */
        @GET("/order.renter_list")
        Observable<AlvoTraResponse<DataRenterList>> getRenterList(@Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

        @GET("/receipt.config")
        Observable<AlvoTraResponse<InvoiceConfig>> getInvoiceConfig();

        @GET("/user.browse_carlist")
        Observable<AlvoTraResponse<BrowseCarList>> browseCarList();
    }


    /**
     * Built once in the constructor and never reassigned; every wrapper method shares it.
     */
    private MineApi mService;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile MineRequest instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another instance.
     */
    public static MineRequest getInstance() {
        if (instance == null) {
            synchronized (MineRequest.class) {
                if (instance == null)
                    instance = new MineRequest();
            }
        }
        return instance;
    }

    /**
     * createService is inherited, so the endpoints use whatever client setup the base request
     * class provides.
     */
    private MineRequest() {
        mService = createService(MineApi.class);
    }

    public Observable<AlvoTraResponse<AboutData>> getItems() {
        return mService.getItems();
    }

    public Observable<AlvoTraResponse<DataInvitationCode>> share(String type, String oid) {
        return mService.share(type, oid);
    }

    /**
     * The int role becomes the query string: role 1 sends "owner", and every other value, such as
     * 0 or 2, sends "renter".
     */
    public Observable<AlvoTraResponse<DataBillingGeneral>> general(Integer billing_info, Integer user_info, Integer card_info, int role) {
        return mService.general(billing_info, user_info, card_info, (1 == role) ? "owner" : "renter");
    }

    public Observable<AlvoTraResponse<DataBillingGeneral>> unbind() {
        return mService.unbind();
    }

    public Observable<AlvoTraResponse<DataBilling>> preCheck(String amount, String card_id, String card_index) {
        return mService.preCheck(amount, card_id, card_index);
    }


    public Observable<AlvoTraResponse<Data>> autoTransfer(String is_auto_transfer) {
        return mService.autoTransfer(is_auto_transfer);
    }

    public Observable<AlvoTraResponse<DataExpend>> expend(String amount, String card_id, String card_index, String check_key) {
        return mService.expend(amount, card_id, card_index, check_key);
    }

    public Observable<AlvoTraResponse<DataBillingGeneral.DataWithdrawRecords>> transferRecords(int pageNo) {
        return mService.transferRecords(pageNo);
    }

    public Observable<AlvoTraResponse<DataBillingGeneral.DataRecordItem>> recordDetail(String transferId) {
        return mService.recordDetail(transferId);
    }

    /**
     * Non-positive paging values turn into null so Retrofit drops them: offset 0 sends no page
     * parameter, while offset 20 sends page=20. The offset argument fills the page query. Order_id
     * is taken before time_limit_amount and car_id here but passed last, matching the interface's
     * parameter order.
     */
    public Observable<AlvoTraResponse<DataCoupons>> userCoupon(int status, int offset, int pagesize,
                                                                 String rent_fee, String insurance_fee, String insurance_low_40_fee,
                                                                 String order_id, float time_limit_amount, String car_id) {
        return mService.userCoupon(status, offset > 0 ? String.valueOf(offset) : null,
                pagesize > 0 ? String.valueOf(pagesize) : null, rent_fee, insurance_fee, insurance_low_40_fee, time_limit_amount, car_id, order_id);
    }

    /**
     * An order id takes priority over every car-based argument: with order_id "A1" only orderID is
     * sent and the other five are ignored; with null or "" the car, time and deduction arguments
     * are sent instead.
     */
    public Observable<AlvoTraResponse<DataSelectCoupons>> userCoupons(String begin_time, String end_time,
                                                                        int pp_deductible, float time_limit_amount, String car_id, String order_id) {
        return TextUtils.isEmpty(order_id) ? mService.userCouponsByCar(time_limit_amount, begin_time, end_time, pp_deductible, car_id)
                : mService.userCouponsByOrder(order_id);
    }

    public Observable<AlvoTraResponse<DataModifyOrderInfo>> changeCoupon(String orderId, String fromCode, String toCode) {
        return mService.changeCoupon(orderId, fromCode, toCode);
    }

    public Observable<AlvoTraResponse<DataChangeCouponRemind>> changeCouponRemind(String orderId, String fromCode, String toCode) {
        return mService.changeCouponRemind(orderId, fromCode, toCode);
    }

    public Observable<AlvoTraResponse<DataFavoritesCar>> collectCarList(int page) {
        return mService.collectCarList(page);
    }

    public Observable<AlvoTraResponse<Data>> collect(String car_id, int type) {
        return mService.collect(car_id, type);
    }

    public Observable<AlvoTraResponse<DataFavoritesCar>> historyCarList(int page) {
        return mService.historyCarList(page);
    }

    /**
     * The wrapper takes page first but the interface wants owner_id first, so the arguments are
     * swapped on the way through.
     */
    public Observable<AlvoTraResponse<DataFavoritesCar>> sameOwnerCarList(int page, String owner_id) {
        return mService.sameOwnerCarList(owner_id, page);
    }

    public Observable<AlvoTraResponse<DataBindStatus>> thirdStatus() {
        return mService.thirdStatus();
    }

    public Observable<AlvoTraResponse<DataBindInfo>> thirdBind(String third, String code) {
        return mService.thirdBind(third, code);
    }

    public Observable<AlvoTraResponse<DataBindInfo>> thirdUnbind(String third) {
        return mService.thirdUnbind(third);
    }

    public Observable<AlvoTraResponse<DataCommentsToOther>> userCreateReviews(int pn) {
        return mService.userCreateReviews(pn);
    }

    /**
     * 以下是我的-》订阅相关
     */
    public Observable<AlvoTraResponse<Data>> add(String id, String genre_id) {
        return mService.add(id, genre_id);
    }

    public Observable<AlvoTraResponse<DataSubscriptionList>> list(int page) {
        return mService.list(page);
    }

    public Observable<AlvoTraResponse<Data>> remove(String subscription_ids) {
        return mService.remove(subscription_ids);
    }

    public Observable<AlvoTraResponse<DataSubscriptionList>> editList() {
        return mService.editList();
    }

    public Observable<AlvoTraResponse<DataCommentsFrom>> renterReviews(int pn, String userId) {
        return mService.renterReviews(pn, userId);
    }

    public Observable<AlvoTraResponse<DataUserInfo>> info(String userId, int showStatus) {
        return mService.info(userId, showStatus);
    }

    public Observable<AlvoTraResponse<DataUserConfig>> config() {
        return mService.config();
    }

    public Observable<AlvoTraResponse<Data>> syncWeibo(String weiboId, String token, String refreshToken, String expiresIn) {
        return mService.syncWeibo(weiboId, token, refreshToken, expiresIn);
    }

    /**
     * Builds three parts in the interface's order: the fixed text fields class=user and
     * action=head, then the image under the field name Filedata.
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> uploadUserAvatar(File file) {
        MultipartBody.Part uClass = getTextPart("class", "user");
        MultipartBody.Part pAction = getTextPart("action", "head");

        MultipartBody.Part part = getFilePart("Filedata", file, null);

        return mService.uploadUserAvatar(uClass, pAction, part);
    }

    /**
     * The same map object is passed on after MapUtils.removeEmptyValueEntity runs on it; that
     * call's return value is not used, so only changes it makes to this map affect what is sent,
     * and the caller's map is what gets posted.
     */
    public Observable<AlvoTraResponse<Data>> updateUserInfo(HashMap<String, String> updateMap) {
        MapUtils.removeEmptyValueEntity(updateMap);

        return mService.updateUserInfo(updateMap);
    }

    /**
     * Sends only the file part, with no class or action fields, to a different path than the other
     * image uploads.
     */
    public Observable<AlvoTraResponse<DataDriverLicenseResult>> uploadDriverLicense(File file) {
        MultipartBody.Part part = getFilePart("Filedata", file, null);
        return mService.uploadDriverLicense(part);
    }

    /**
     * The class is fixed to renter while the caller supplies action, so one method serves several
     * renter document uploads through the same path as the avatar.
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> uploadDriverICOrDriverLicence(String action, File file) {
        MultipartBody.Part part1 = getTextPart("class", "renter");
        MultipartBody.Part part2 = getTextPart("action", action);
        MultipartBody.Part part3 = getFilePart("Filedata", file, null);
        return mService.uploadDriverICOrDriverLicence(part1, part2, part3);
    }

    /**
     * A renamed pass-through to getRenterList; type, offset and limit are forwarded unchanged, so
     * a zero or negative value is still sent.
     */
    public Observable<AlvoTraResponse<DataRenterList>> renterOrderList(int type, int offset, int limit) {
        return mService.getRenterList(type, offset, limit);
    }

    public Observable<AlvoTraResponse<InvoiceConfig>> getInvoiceConfig() {
        return mService.getInvoiceConfig();
    }

    public Observable<AlvoTraResponse<BrowseCarList>> browseCarList() {
        return mService.browseCarList();
    }
}
