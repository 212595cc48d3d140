/*
 * Wraps the car-owner HTTP endpoints behind one lazily created singleton that builds a Retrofit
 * proxy of CarApi through createService from HttpDNSRequest. Each public method forwards its
 * arguments to the matching CarApi call and returns the resulting RxJava Observable; with
 * Retrofit's RxJava adapter, the network call starts only when that Observable is subscribed. Some
 * methods adapt arguments on the way. They turn sentinel or empty values into null so that
 * Retrofit leaves the parameter out, map a boolean to the "search" source tag, add a fixed timeout
 * to door commands, or build multipart parts for the three calls that share the attachment
 * endpoint.
 */
package com.alvotra.android.car.controller;

import android.text.TextUtils;

import com.alvotra.android.car.model.DataApplyStatus;
import com.alvotra.android.car.model.DataDiscountSetting;
import com.alvotra.android.car.model.DataIVRContact;
import com.alvotra.android.car.model.DataOCarCharacter;
import com.alvotra.android.car.model.DataRenterList;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.DataCalendarPrice.DataSetHandover;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.model.DataNewVehicles.DataGenre;
import com.alvotra.common.model.DataNewVehicles.DataModel;
import com.alvotra.common.model.DataOCarAttrInfo;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarInfo.DataCarOwnerName;
import com.alvotra.common.model.DataOwnerCarInfo.DataCertMaterials;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.model.DataPosition;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.model.MapEntity;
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

/**
 * Holds no per-request state; the only instance field is the service proxy, so one shared instance
 * serves every caller.
 */
public class CarRequest extends HttpDNSRequest {
    /**
     * Set only inside the synchronized getInstance and kept for the life of the process once
     * created.
     */
    private static CarRequest instance;
    /**
     * Sent unchanged as the "timeout" form field of both door commands, so changing it affects
     * open and close alike.
     */
    private static final int LONG_TIMEOUT = 120000;

    /**
     * Private so that getInstance is the only way to obtain an object; the proxy is created once
     * here rather than per request.
     */
    private CarRequest() {
        mService = createService(CarApi.class);
    }

    /**
     * Assigned exactly once in the constructor; every public method delegates through it.
     */
    private CarApi mService;

    /**
     * Synchronized so that two threads making the first call cannot each build a separate instance
     * and proxy; every later call still takes the lock but returns the existing object.
     */
    public static synchronized CarRequest getInstance() {
        if (instance == null) {
            instance = new CarRequest();
        }
        return instance;
    }

    public Observable<AlvoTraResponse<DataBanner>> ownerBannerRx(String cityCode) {
        return mService.getBanner(cityCode);
    }

    public Observable<AlvoTraResponse<DataOwnerCarList>> ownerVehicleListRx(String id, String page) {
        return mService.getVehicleList(id, page);
    }

    public Observable<AlvoTraResponse<DataOwnerCarInfo>> carDetail(String id) {
        return mService.getCarDetail(id);
    }

    /**
     * Passes all ten values straight through as form fields; a null String argument is dropped by
     * Retrofit, while garageFriendsOnly is an int and is therefore always sent.
     */
    public Observable<AlvoTraResponse<Data>> setNoRentTime(String carId, String freeTime, String saturdayFree, String sundayFree, String weekdayFree, String startDate, String status, String minDuration, String maxDuration, int garageFriendsOnly) {
        return mService.setNoRentTime(carId, freeTime, saturdayFree, sundayFree, weekdayFree, startDate, status, minDuration, maxDuration, garageFriendsOnly);
    }

    /**
     * Callers do not choose the timeout; LONG_TIMEOUT is appended here, and closeDoor below does
     * the same.
     */
    public Observable<AlvoTraResponse<Data>> openDoor(String id) {
        return mService.openDoor(id, LONG_TIMEOUT);
    }

    public Observable<AlvoTraResponse<Data>> closeDoor(String id) {
        return mService.closeDoor(id, LONG_TIMEOUT);
    }

    public Observable<AlvoTraResponse<DataPosition>> getPosition(String id) {
        return mService.getPosition(id);
    }

    public Observable<AlvoTraResponse<DataCalendarPrice>> calendarPrice(String carId) {
        return mService.calendarPrice(carId);
    }

    /**
     * POSTs the price as a form field and always includes it, unlike updatePrice below, which can
     * omit it.
     */
    public Observable<AlvoTraResponse<DataCarInfoUpdate>> editPrice(String carId, int price, int isInPriceWhiteList) {
        return mService.editPrice(carId, price, isInPriceWhiteList);
    }

    /**
     * Uses -1 as the "no price" marker: the value becomes null and Retrofit drops the query
     * parameter. For example, updatePrice(id, -1, 0) sends only car_id and is_in_price_white_list,
     * while a price of 250 is sent as "250".
     */
    public Observable<AlvoTraResponse<DataCalendarPrice>> updatePrice(String carId, int price, int isInPriceWhiteList) {
        return mService.updatePrice(carId, price == -1 ? null : String.valueOf(price), isInPriceWhiteList);
    }

    public Observable<AlvoTraResponse<Data>> owner() {
        return mService.owner();
    }

    public Observable<AlvoTraResponse<DataCarOwnerName>> ownerName() {
        return mService.ownerName();
    }

    /**
     * A null or empty carSeats becomes null, so the car_seats field is left out. A null entity
     * leaves out street, longitude and latitude together. Otherwise the place is sent as street,
     * and both coordinates are turned into text with String.valueOf.
     */
    public Observable<AlvoTraResponse<DataCarInfoUpdate>> newRegistration(String licencePlateNo,
                                                                            String subGenreId, String carSeats,
                                                                            String vehicleLicenceOwner, MapEntity entity) {
        return mService.newRegistration(licencePlateNo, subGenreId, TextUtils.isEmpty(carSeats) ? null : carSeats,
                vehicleLicenceOwner, entity == null ? null : entity.getPlace(),
                entity == null ? null : String.valueOf(entity.getLongitude()),
                entity == null ? null : String.valueOf(entity.getLatitude()));
    }

    /**
     * With fromSearch true, the query carries from=search; with false, the from parameter is
     * omitted entirely rather than sent empty.
     */
    public Observable<AlvoTraResponse<DataNewVehicles>> brands(String cityCode, boolean fromSearch) {
        return mService.brands(cityCode, fromSearch ? "search" : null);
    }

    public Observable<AlvoTraResponse<DataSettingList>> settingEntry(String carId, String type) {
        return mService.settingEntry(carId, type);
    }

    public Observable<AlvoTraResponse<DataOCarAttrInfo>> getOCarAttrInfo(String carId) {
        return mService.getOCarAttrInfo(carId);
    }

    public Observable<AlvoTraResponse<DataCarInfoUpdate>> editDescription(String id, String content) {
        return mService.editDescription(id, content);
    }

    public Observable<AlvoTraResponse<Data>> editPlugin(String id, String plugins) {
        return mService.editPlugin(id, plugins);
    }

    public Observable<AlvoTraResponse<DataOCarCharacter>> configList(String carId) {
        return mService.configList(carId);
    }

    /**
     * All five values are forwarded as text fields, so the caller is responsible for their format;
     * any that is null is left out of the form.
     */
    public Observable<AlvoTraResponse<Data>> setAutoAccept(String carId, String autoAccept,
                                                             String quickAccept, String autoAcceptStart, String autoAcceptEnd) {
        return mService.setAutoAccept(carId, autoAccept, quickAccept, autoAcceptStart, autoAcceptEnd);
    }

    public Observable<AlvoTraResponse<Data>> setDrivingLimit(String carId, int drivingLimitTime) {
        return mService.setDrivingLimit(carId, drivingLimitTime);
    }

    public Observable<AlvoTraResponse<DataCertMaterials>> certMaterial(String carId) {
        return mService.certMaterial(carId);
    }

    public Observable<AlvoTraResponse<Data>> postSetNoRentReason(String carId, int reason) {
        return mService.postSetNoRentReason(carId, reason);
    }

    /**
     * The switch is sent as a boolean form field, which Retrofit writes as its text form, "true"
     * or "false".
     */
    public Observable<AlvoTraResponse<DataSetHandover>> setHandover(String carId, boolean handoverSwitch,
                                                                      String handoverBegin, String handoverEnd){
        return mService.setHandover(carId, handoverSwitch, handoverBegin, handoverEnd);
    }

    /**
     * Uses the same "search" or omitted rule for the from parameter as brands, and adds brand_id.
     */
    public Observable<AlvoTraResponse<DataGenre>> parentGenres(String cityCode, boolean fromSearch, String brandId) {
        return mService.parentGenres(cityCode, fromSearch ? "search" : null, brandId);
    }

    public Observable<AlvoTraResponse<DataModel>> parentModels(String genreId, String importFlag) {
        return mService.parentModels(genreId, importFlag);
    }

    /**
     * The page number is an int, so it is always present in the query.
     */
    public Observable<AlvoTraResponse<DataRenterList>> carRenterList(int page, String carId) {
        return mService.carRenterList(page, carId);
    }

    public Observable<AlvoTraResponse<DataRenterList>> carRenterApplyList(int page, String carId) {
        return mService.carRenterApplyList(page, carId);
    }

    public Observable<AlvoTraResponse<DataIVRContact>> ivrContract(String userId) {
        return mService.ivrContract(userId);
    }

    public Observable<AlvoTraResponse<Data>> ivrCall(String userId) {
        return mService.ivrCall(userId);
    }

    public Observable<AlvoTraResponse<DataApplyStatus>> rnShareApply(String applyStatus, String carId, String userId) {
        return mService.rnShareApply(applyStatus, carId, userId);
    }

    /**
     * This overload posts a discount for a given car and user. The one-argument overload below
     * reads the current discount setting from the same path with GET.
     */
    public Observable<AlvoTraResponse<Data>> rnSetSale(String discount, String carId, String userId) {
        return mService.rnSetSale(discount, carId, userId);
    }

    public Observable<AlvoTraResponse<DataDiscountSetting>> rnSetSale(String carId) {
        return mService.rnSetSale(carId);
    }

    public Observable<AlvoTraResponse<Data>> deleteCar(String carId) {
        return mService.deleteCar(carId);
    }

    /**
     * Builds five multipart parts with helpers from HttpDNSRequest: fixed class "car" and action
     * "photos", the car id, the label, and the file read from filePath under the name Filedata.
     * String.valueOf turns a null label into the text "null".
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> uploadCarImage(String carId, String label, String filePath) {
        MultipartBody.Part clazz = getTextPart("class", "car");
        MultipartBody.Part action = getTextPart("action", "photos");
        MultipartBody.Part id = getTextPart("id", carId);
        MultipartBody.Part Label = getTextPart("label", String.valueOf(label));
        MultipartBody.Part muBody = getFilePart("Filedata", new File(filePath), null);
        return mService.uploadCarImage(clazz, action, id, Label, muBody);
    }

    /**
     * Sends the same class, action, id and label parts as uploadCarImage to the same endpoint, but
     * without any Filedata part.
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> deleteCarImage(String carId, String label) {
        MultipartBody.Part clazz = getTextPart("class", "car");
        MultipartBody.Part action = getTextPart("action", "photos");
        MultipartBody.Part id = getTextPart("id", carId);
        MultipartBody.Part Label = getTextPart("label", String.valueOf(label));
        return mService.deleteCarImage(clazz, action, id, Label);
    }

    /**
     * Unlike uploadCarImage, the action comes from the caller instead of the fixed "photos", and
     * no label part is sent.
     */
    public Observable<AlvoTraResponse<DataAttachmentImage>> uploadCerImage(String carId, String action, String filePath) {
        MultipartBody.Part clazz = getTextPart("class", "car");
        MultipartBody.Part actionPart = getTextPart("action", action);
        MultipartBody.Part id = getTextPart("id", carId);
        MultipartBody.Part muBody = getFilePart("Filedata", new File(filePath), null);
        return mService.uploadCerImage(clazz, actionPart, id, muBody);
    }

    /**
     * Retrofit service definition. Every path begins with "/", so Retrofit resolves it against the
     * host of the base URL and replaces any path that URL carries.
     */
    public interface CarApi {
        @GET("/material.banner")
        Observable<AlvoTraResponse<DataBanner>> getBanner(@Query("city_code") String cityCode);

        /**
         * The price is declared as a String rather than an int so that updatePrice can pass null
         * and drop the parameter.
         */
        @GET("/vehicle.price_calendar")
        Observable<AlvoTraResponse<DataCalendarPrice>> updatePrice(@Query("car_id") String carId, @Query("price") String price, @Query("is_in_price_white_list") int isInPriceWhiteList);

        @GET("/vehicle.owner_price_info")
        Observable<AlvoTraResponse<DataCalendarPrice>> calendarPrice(@Query("car_id") String carId);

        @GET("/owner.carclassification_vehicles_list")
        Observable<AlvoTraResponse<DataOwnerCarList>> getVehicleList(@Query("id") String id, @Query("page") String page);

        @GET("/vehicle.position")
        Observable<AlvoTraResponse<DataPosition>> getPosition(@Query("id") String id);

        @FormUrlEncoded
        @POST("/vehicle.set_car_price")
        Observable<AlvoTraResponse<DataCarInfoUpdate>> editPrice(@Field("car_id") String carId, @Field("price") int price, @Field("is_in_price_white_list") int isInPriceWhiteList);

        @FormUrlEncoded
        @POST("/vehicle.set_freetime")
        Observable<AlvoTraResponse<Data>> setNoRentTime(@Field("car_id") String carId, @Field("free_time") String freeTime, @Field("saturday_free") String saturdayFree, @Field("sunday_free") String sundayFree, @Field("weekday_free") String weekdayFree, @Field("startdate") String startDate, @Field("status") String status, @Field("min_duration") String minDuration, @Field("max_duration") String maxDuration, @Field("garage_friends_only") int garageFriendsOnly);

        @GET("/owner.car_detail_new")
        Observable<AlvoTraResponse<DataOwnerCarInfo>> getCarDetail(@Query("id") String id);

        /**
         * The door endpoints take the timeout as an ordinary form field next to the vehicle id.
         */
        @FormUrlEncoded
        @POST("/vehicle.door_open")
        Observable<AlvoTraResponse<Data>> openDoor(@Field("id") String id, @Field("timeout") int timeout);

        @FormUrlEncoded
        @POST("/vehicle.door_close")
        Observable<AlvoTraResponse<Data>> closeDoor(@Field("id") String id, @Field("timeout") int timeout);

        @POST("/firstrole.owner")
        Observable<AlvoTraResponse<Data>> owner();

        @GET("/owner.carclassification_default_info")
        Observable<AlvoTraResponse<DataCarOwnerName>> ownerName();

        @FormUrlEncoded
        @POST("/vehicle.carclassification_registration")
        Observable<AlvoTraResponse<DataCarInfoUpdate>> newRegistration(@Field("licence_plate_no") String licencePlateNo,
                                                                         @Field("sub_genre_id") String subGenreId, @Field("car_seats") String carSeats,
                                                                         @Field("vehicle_licence_owner") String vehicleLicenceOwner, @Field("street") String street
                , @Field("longitude") String longitude, @Field("latitude") String latitude);

        /**
         * The from query is null unless the wrapper maps a search request to "search".
         */
        @GET("/vehicle.carclassification_parent_brands")
        Observable<AlvoTraResponse<DataNewVehicles>> brands(@Query("city_code") String cityCode, @Query("from") String from);

        @GET("/vehicle.tool_category_list")
        Observable<AlvoTraResponse<DataSettingList>> settingEntry(@Query("car_id") String carId, @Query("type") String type);

        @GET("/vehicle.car_attribute_info")
        Observable<AlvoTraResponse<DataOCarAttrInfo>> getOCarAttrInfo(@Query("car_id") String carId);

        @FormUrlEncoded
        @POST("/vehicle.edit_description")
        Observable<AlvoTraResponse<DataCarInfoUpdate>> editDescription(@Field("id") String id, @Field("content") String content);

        @FormUrlEncoded
        @POST("/vehicle.edit_plugin")
        Observable<AlvoTraResponse<Data>> editPlugin(@Field("id") String id, @Field("plugins") String plugins);

        @GET("/vehicle.car_plugin_list")
        Observable<AlvoTraResponse<DataOCarCharacter>> configList(@Query("car_id") String carId);

        /**
         * The start and end times are plain strings; their format is not checked on the client.
         */
        @FormUrlEncoded
        @POST("/vehicle.set_autoaccept")
        Observable<AlvoTraResponse<Data>> setAutoAccept(@Field("car_id") String carId, @Field("auto_accept") String autoAccept,
                                                          @Field("quick_accept") String quickAccept, @Field("auto_accept_start") String autoAcceptStart,
                                                          @Field("auto_accept_end") String autoAcceptEnd);

        @FormUrlEncoded
        @POST("/vehicle.set_driver_limit_time")
        Observable<AlvoTraResponse<Data>> setDrivingLimit(@Field("car_id") String carId, @Field("driver_limit_time") int drivingLimitTime);

        @GET("/owner.carclassification_upload_kinds")
        Observable<AlvoTraResponse<DataCertMaterials>> certMaterial(@Query("car_id") String carId);

        @FormUrlEncoded
        @POST("/vehicle.set_freetime_reason")
        Observable<AlvoTraResponse<Data>> postSetNoRentReason(@Field("car_id") String carId, @Field("reason") int reason);

        /**
         * handover_switch is a boolean field, and the two time bounds are strings passed through
         * unchanged.
         */
        @FormUrlEncoded
        @POST("/vehicle.set_handover_car_time")
        Observable<AlvoTraResponse<DataSetHandover>> setHandover(@Field("car_id") String carId, @Field("handover_switch") boolean handoverSwitch,
                                                                   @Field("handover_begin") String handoverBegin, @Field("handover_end") String handoverEnd);

        @GET("/vehicle.carclassification_parent_genres")
        Observable<AlvoTraResponse<DataGenre>> parentGenres(@Query("city_code") String cityCode, @Query("from") String searchFrom, @Query("brand_id") String brandId);

        @GET("/vehicle.carclassification_types")
        Observable<AlvoTraResponse<DataModel>> parentModels(@Query("genre_id") String genreId, @Query("import_flag") String importFlag);

        /**
         * This list and carRenterApplyList below page by an int, which is always sent along with
         * car_id.
         */
        @GET("/garage.rn_my_circle_list")
        Observable<AlvoTraResponse<DataRenterList>> carRenterList(@Query("page") int page, @Query("car_id") String carId);

        @GET("/garage.rn_share_apply_list")
        Observable<AlvoTraResponse<DataRenterList>> carRenterApplyList(@Query("page") int page, @Query("car_id") String carId);

        @GET("/garage.contact")
        Observable<AlvoTraResponse<DataIVRContact>> ivrContract(@Query("user_id") String userId);

        @GET("/garage.call")
        Observable<AlvoTraResponse<Data>> ivrCall(@Query("user_id") String userId);

        @FormUrlEncoded
        @POST("/garage.rn_share_apply")
        Observable<AlvoTraResponse<DataApplyStatus>> rnShareApply(@Field("apply_status") String applyStatus, @Field("car_id") String carId, @Field("user_id") String userId);

        @FormUrlEncoded
        @POST("/garage.rn_set_sale")
        Observable<AlvoTraResponse<Data>> rnSetSale(@Field("discount") String discount, @Field("car_id") String carId, @Field("user_id") String userId);

        /**
         * Shares its path with the POST rnSetSale above; Java allows the two as overloads only
         * because their parameter lists differ.
         */
        @GET("/garage.rn_set_sale")
        Observable<AlvoTraResponse<DataDiscountSetting>> rnSetSale(@Query("car_id") String carId);

        @FormUrlEncoded
        @POST("/owner.delete_car")
        Observable<AlvoTraResponse<Data>> deleteCar(@Field("car_id") String carId);

        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> uploadCarImage(@Part MultipartBody.Part clazz, @Part MultipartBody.Part action,
                                                                          @Part MultipartBody.Part id, @Part MultipartBody.Part label, @Part MultipartBody.Part muBody);

        /**
         * Posts to the same attachment path as uploadCarImage; it differs only in having no file
         * part.
         */
        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> deleteCarImage(@Part MultipartBody.Part clazz, @Part MultipartBody.Part action,
                                                                          @Part MultipartBody.Part id, @Part MultipartBody.Part label);


        /**
         * The third multipart call to this path; it sends class, action, id and file, with no
         * label part.
         */
        @Multipart
        @POST("/attachment.smart_img")
        Observable<AlvoTraResponse<DataAttachmentImage>> uploadCerImage(@Part MultipartBody.Part clazz, @Part MultipartBody.Part action,
                                                                          @Part MultipartBody.Part id, @Part MultipartBody.Part muBody);

    }
}
