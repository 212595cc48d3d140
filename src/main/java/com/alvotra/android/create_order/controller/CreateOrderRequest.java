/*
 * Turns the create-order screens' calls (car search and lists, car details, rescue, coupons, price
 * prechecks, order creation, payment and search suggestions) into HTTP requests through a Retrofit
 * interface held by a lazily built singleton. Each public method reshapes its arguments, mostly
 * turning absent objects, empty strings or non-positive numbers into null, and passes them to the
 * matching CreateOrderApi method. Retrofit leaves a null @Query or @Field out of the request, so
 * null is how a wrapper drops a parameter. Methods that take a map first run that same map object
 * through MapUtils.removeEmptyValueEntity and then send it. Every method returns Retrofit's
 * Observable unchanged, so with the RxJava adapter nothing goes over the network until a caller
 * subscribes.
 */
package com.alvotra.android.create_order.controller;

import android.text.TextUtils;

import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.android.create_order.model.DataCarFee;
import com.alvotra.android.create_order.model.DataConfirmRescue;
import com.alvotra.android.create_order.model.DataCustomRequest;
import com.alvotra.android.create_order.model.DataDreamCarPopup;
import com.alvotra.android.create_order.model.DataFulltextSuggest;
import com.alvotra.android.create_order.model.DataOrderDeliverCarFee;
import com.alvotra.android.create_order.model.DataOrderNew;
import com.alvotra.android.create_order.model.DataPayAmount;
import com.alvotra.android.create_order.model.DataRecommendCarlist;
import com.alvotra.android.create_order.model.DataRescueOrderList;
import com.alvotra.android.create_order.model.DataSearchCfg;
import com.alvotra.android.create_order.model.DataShare;
import com.alvotra.android.create_order.model.DataSubmitOrderInfo;
import com.alvotra.android.create_order.model.DataSubmitPrecheck;
import com.alvotra.android.create_order.model.SuggestedKeyWord;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataFavoritesCar;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.MapUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The constructor gets its CreateOrderApi implementation from the inherited createService; every
 * wrapper below goes through that one object.
 */
public class CreateOrderRequest extends HttpDNSRequest {
    /**
     * volatile makes a thread that sees a non-null reference in the unlocked check of getInstance
     * also see the fully constructed object, mService included. Without it, double-checked locking
     * could hand out a half-built instance.
     */
    private static volatile CreateOrderRequest instance;
    /**
     * Assigned once in the constructor and never reassigned, so all requests from this class share
     * one service object.
     */
    private CreateOrderApi mService;

    /**
     * Private, so getInstance is the only way to obtain the object and the service is created at
     * most once.
     */
    private CreateOrderRequest() {
        mService = createService(CreateOrderApi.class);
    }

    public static CreateOrderRequest getInstance() {
        // The first check runs without the lock, so the common case, an instance that already
        // exists, pays for no synchronization.
        if (instance == null) {
            synchronized (CreateOrderRequest.class) {
                // The second check inside the lock stops a thread that waited while another thread
                // built the instance from building a second one.
                if (instance == null) {
                    instance = new CreateOrderRequest();
                }
            }
        }
        return instance;
    }

    /**
     * 获取补单车辆列表
     *
     * @param cityCode
     * @param params
     * @return
     */
    public Observable<AlvoTraResponse<DataCarInfo.DataSearchSupply>> supply(String cityCode, Map<String, String> params) {
        // The caller's own map object, not a copy, is sent as extra query parameters beside
        // city_code, so any change the helper makes also shows in the caller's map. Retrofit
        // throws on a null key or value in a @QueryMap, so whatever is left in the map after this
        // call must be non-null.
        MapUtils.removeEmptyValueEntity(params);
        return mService.supply(cityCode, params);
    }

    /**
     * 获取租车banner
     *
     * @param cityCode
     * @param params
     * @return
     */
    public Observable<AlvoTraResponse<DataBanner.Banner>> searchBanner(String cityCode, Map<String, String> params) {
        // Prepared exactly as in supply: the helper runs on the caller's map, and that same map
        // becomes the banner query next to city_code.
        MapUtils.removeEmptyValueEntity(params);
        return mService.searchBanner(cityCode, params);
    }

    /**
     * 获取车辆列表
     *
     * @param path
     * @param cityCode
     * @param params
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<AlvoTraResponse<DataSearchCars>> filter(String path, String cityCode, Map<String, String> params, int page, int pageSize) {
        // path is substituted into "/{path}", so the caller chooses the endpoint itself, and the
        // helper-processed map is added as further query parameters.
        MapUtils.removeEmptyValueEntity(params);
        // Page and size are sent only when above zero; zero or a negative value becomes null and
        // is left out. For example, filter(p, c, m, 2, 20) sends page=2 and pagesize=20, while
        // filter(p, c, m, 0, 20) sends only pagesize=20.
        return mService.filter(path, cityCode, page > 0 ? String.valueOf(page) : null,
                pageSize > 0 ? String.valueOf(pageSize) : null, params);
    }

    /**
     * 收藏汽车
     *
     * @param id
     * @param type
     * @return
     */
    public Observable<AlvoTraResponse<Data>> collect(String id, int type) {
        // Both values become form fields id and type; type is a primitive int, so it is always
        // included, even when 0.
        return mService.collect(id, type);
    }

    /**
     * 获取地图数据列表
     *
     * @param cityCode
     * @param reservePrice
     * @param transmission
     * @param entity
     * @param distance
     * @return
     */
    public Observable<AlvoTraResponse<DataVehicleGlist>> gMap(String cityCode, DataConfiguration.KeyValue reservePrice,
                                                                DataConfiguration.KeyValue transmission, MapEntity entity, float distance) {
        // Each optional input becomes null when absent and so drops out of the query. A null
        // KeyValue sends no reserve_price or transmission, a null MapEntity sends neither lat nor
        // lng, and a distance of 0 or less sends no distance. Only getKey() of each KeyValue is
        // sent. A distance of 1.5f goes out as "1.5".
        return mService.gMap(cityCode, reservePrice == null ? null : reservePrice.getKey(),
                transmission == null ? null : transmission.getKey(),
                entity == null ? null : String.valueOf(entity.getLatitude()),
                entity == null ? null : String.valueOf(entity.getLongitude()),
                distance > 0 ? String.valueOf(distance) : null);
    }

    /**
     * 分享回调
     *
     * @param classId
     * @param begin
     * @param end
     * @return
     */
    public Observable<AlvoTraResponse<DataShare>> shareCallback(String classId,
                                                                  String begin, String end) {
        // share_key is fixed to "time_limit_discount", so this wrapper only reports that one kind
        // of share; callers supply just the class id and the time range.
        return mService.shareCallback("time_limit_discount", classId, begin, end);
    }

    /**
     * 获取限时座驾价格
     *
     * @param id
     * @param begin
     * @param end
     * @return
     */
    public Observable<AlvoTraResponse<DataCarFee>> orderTimePrecheck(String id, String begin, String end) {
        // begin is sent under the query name start, and end under end; the car id goes out as
        // car_id.
        return mService.orderTimePrecheck(id, begin, end);
    }

    /**
     * 获取救援车辆列表
     *
     * @param rescueId
     * @return
     */
    public Observable<AlvoTraResponse<DataRescueOrderList>> orderList(String rescueId) {
        // rescueId is sent as rescue_id exactly as given; a null id leaves the parameter out, and
        // no empty-string check is made here.
        return mService.orderList(rescueId);
    }

    /**
     * 确认救援车辆
     *
     * @param carId
     * @return
     */
    public Observable<AlvoTraResponse<DataConfirmRescue>> confirmRescue(String carId) {
        // The car id goes out as rescue_car_id, and the confirmation is a plain GET with that
        // single query value.
        return mService.confirmRescue(carId);
    }

    /**
     * 取消救援
     *
     * @param rescueId
     * @return
     */
    public Observable<AlvoTraResponse<Data>> cancelRescue(String rescueId) {
        // Like the confirmation, cancelling is a GET carrying only rescue_id.
        return mService.cancelRescue(rescueId);
    }

    /**
     * 获取相似车辆列表
     *
     * @param page
     * @param carId
     * @param begin
     * @param end
     * @param lat
     * @param lng
     * @return
     */
    public Observable<AlvoTraResponse<DataFavoritesCar>> similarCarList(int page, String carId, String begin, String end, Double lat, Double lng) {
        // The time range is all-or-nothing: begin and end are sent only when both are non-empty,
        // so begin "A" with an empty end sends neither. lat and lng are boxed Doubles and drop out
        // when null. page is a primitive and is always sent; it is the first argument here but the
        // last one in the API call.
        return mService.similarCarList(carId, lat == null ? null : String.valueOf(lat),
                lng == null ? null : String.valueOf(lng),
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : begin,
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : end, page);
    }

    /**
     * 获取车辆详情信息
     *
     * @param carId
     * @param rescueId
     * @param begin
     * @param end
     * @param addressIndex
     * @param entity
     * @return
     */
    public Observable<AlvoTraResponse<DataCarInfo>> infoV2(String carId, String rescueId,
                                                             String begin, String end,
                                                             int addressIndex,
                                                             MapEntity entity) {
        // An empty or null rescueId is dropped, and begin and end follow the same both-or-neither
        // rule as similarCarList. Coordinates come from the MapEntity only when it is non-null.
        // addressIndex is an int and is always sent, 0 included.
        return mService.infoV2(carId, TextUtils.isEmpty(rescueId) ? null : rescueId,
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : begin,
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : end,
                entity == null ? null : String.valueOf(entity.getLatitude()),
                entity == null ? null : String.valueOf(entity.getLongitude()),
                addressIndex);
    }

    /**
     * 获取推荐车辆列表
     *
     * @param carId
     * @param entity
     * @param begin
     * @param end
     * @return
     */
    public Observable<AlvoTraResponse<DataRecommendCarlist>> recommendCarlist(String carId, MapEntity entity,
                                                                                String begin, String end) {
        // One MapEntity yields three query values: lat, lng and its place sent as address. A null
        // entity removes all three. begin and end are sent only as a non-empty pair.
        return mService.recommendCarlist(carId, entity == null ? null : String.valueOf(entity.getLatitude()),
                entity == null ? null : String.valueOf(entity.getLongitude()),
                entity == null ? null : entity.getPlace(),
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : begin,
                TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) ? null : end);
    }

    /**
     * 汇报限时按时购分享信息
     *
     * @param id
     * @param scene
     * @return
     */
    public Observable<AlvoTraResponse<Data>> reportDiscountShareCnt(String id, String scene) {
        // id and scene go out as query values unchanged; this wrapper does no null or empty
        // handling of its own.
        return mService.reportDiscountShareCnt(id, scene);
    }

    /**
     * 领取优惠券
     *
     * @param typeId
     * @param carId
     * @return
     */
    public Observable<AlvoTraResponse<Data>> catchCoupon(String typeId, String carId) {
        // The car id is posted under the form key "carID" in that exact casing, unlike the car_id
        // name used by the other endpoints here; typeId goes out as type_id.
        return mService.catchCoupon(typeId, carId);
    }

    /**
     * 自定义请求
     *
     * @param path
     * @param method
     * @param params
     * @return
     */
    public Observable<AlvoTraResponse<DataCustomRequest>> customRequest(String path, String method, Map<String, String> params) {
        // The map is prepared before the method check, so the GET and POST branches send the same
        // map, as query parameters in one case and as form fields in the other.
        MapUtils.removeEmptyValueEntity(params);
        // Only the exact lowercase string "get" picks the GET branch; "GET", null or any other
        // value falls through to a form POST. Putting the constant first keeps a null method from
        // throwing.
        if ("get".equals(method)) {
            return mService.customGetRequest(path, params);
        }
        return mService.customPostRequest(path, params);
    }

    /**
     * 订单支付
     *
     * @param orderId
     * @param forceReAuth 是否强制
     * @param feeType     费用类型
     * @return
     */
    public Observable<AlvoTraResponse<DataPayAmount>> orderPay(String orderId, String forceReAuth, String feeType) {
        // Builds a fresh form body under the keys order_id, force and fee_type; forceReAuth is
        // sent under the name force.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("order_id", orderId);
        requestParams.put("force", forceReAuth);
        requestParams.put("fee_type", feeType);
        // Any of the three arguments may still be null here. Retrofit rejects a null value in a
        // @FieldMap, so whatever remains in the map after this call must be non-null.
        MapUtils.removeEmptyValueEntity(requestParams);
        return mService.orderPay(requestParams);
    }

    /**
     * 订单支付
     *
     * @param params
     * @return
     */
    public Observable<AlvoTraResponse<DataPayAmount>> orderPay(Map<String, String> params) {
        // Overload for callers that build the whole form themselves; it gets the same helper pass
        // and reaches the same order.pay endpoint.
        MapUtils.removeEmptyValueEntity(params);
        return mService.orderPay(params);
    }

    /**
     * 合单支付接口
     *
     * @param orderId
     * @param auth
     * @return
     */
    public Observable<AlvoTraResponse<DataPayAmount>> clusterPay(String orderId, String auth) {
        // A null or empty auth becomes null, so the force field is left out; orderId is posted as
        // cluster_order_id.
        return mService.clusterPay(orderId, TextUtils.isEmpty(auth) ? null : auth);
    }

    /**
     * 监控上报
     *
     * @param customData
     * @param httpCode
     * @param msg
     * @return
     */
    public Observable<ResponseBody> monitor(String customData, String httpCode, String msg) {
        // Returns the raw ResponseBody rather than AlvoTraResponse, so the body is never parsed
        // into the common response envelope.
        return mService.monitor(customData, httpCode, msg);
    }

    /**
     * 下单页面信息查询
     *
     * @param carID
     * @param serviceType
     * @return
     */
    public Observable<AlvoTraResponse<DataSubmitOrderInfo>> getSubmitOrderInfo(String carID, int serviceType) {
        // serviceType is a primitive int and is always sent together with car_id.
        return mService.getSubmitOrderInfo(carID, serviceType);
    }

    /**
     * 下单页面校验
     */
    public Observable<AlvoTraResponse<DataSubmitPrecheck>> orderPreCheck(String carID,
                                                                           int serviceType,
                                                                           String start,
                                                                           String end,
                                                                           String fuelType,
                                                                           String isOutOfCity,
                                                                           String coupons,
                                                                           String isNonDeductible,
                                                                           Float timeLimitAmount,
                                                                           int isSelect,
                                                                           int preCheckReason,
                                                                           DataCarModule.Location location,
                                                                           MapEntity currentCityLocation,
                                                                           MapEntity sendCarPlace) {

        // Arguments bind by position, and most are Strings, so a swapped pair still compiles but
        // sends values under the wrong names; keep this order in step with orderPreCheck in
        // CreateOrderApi. isSelect becomes is_user_select_coupon and preCheckReason becomes
        // precheck_reason. A null location, or one whose index is -1, drops index, lng and lat
        // together. currentCityLocation fills deliver_placing and sendCarPlace fills
        // deliver_taking, longitude before latitude. A timeLimitAmount of 12.5f is sent as "12.5".
        return mService.orderPreCheck(carID, serviceType, start, end, fuelType, isOutOfCity, coupons, isNonDeductible, isSelect, preCheckReason,
                timeLimitAmount == null ? null : String.valueOf(timeLimitAmount),
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getIndex()),
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getLng()),
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getLat()),
                currentCityLocation != null ? String.valueOf(currentCityLocation.getLongitude()) : null,
                currentCityLocation != null ? String.valueOf(currentCityLocation.getLatitude()) : null,
                sendCarPlace != null ? String.valueOf(sendCarPlace.getLongitude()) : null,
                sendCarPlace != null ? String.valueOf(sendCarPlace.getLatitude()) : null);
    }

    /**
     * 下单接口
     *
     * @param carID
     * @param serviceType
     * @param start
     * @param end
     * @param fuelType
     * @param coupons
     * @param willOutOfCity
     * @param insuranceLow
     * @param timeLimitAmount
     * @param signature
     * @param location
     * @param destination
     * @param startLocation
     * @return
     */
    public Observable<AlvoTraResponse<DataOrderNew>> createOrder(String carID,
                                                                   int serviceType,
                                                                   String start,
                                                                   String end,
                                                                   String fuelType,
                                                                   String coupons,
                                                                   String willOutOfCity,
                                                                   String insuranceLow,
                                                                   Float timeLimitAmount,
                                                                   String signature,
                                                                   DataCarModule.Location location,
                                                                   MapEntity destination,
                                                                   MapEntity startLocation) {
        // Binds by position as orderPreCheck does, but into form fields: willOutOfCity becomes
        // will_out_of_city and signature becomes precheck_signature. The location index -1 rule is
        // the same. startLocation supplies the deliver_taking longitude, latitude and address, and
        // destination supplies the deliver_placing ones. A null MapEntity omits all three of its
        // fields, and a null timeLimitAmount omits time_limit_amount.
        return mService.createOrder(carID,
                serviceType,
                start,
                end,
                fuelType,
                coupons,
                willOutOfCity,
                insuranceLow,
                timeLimitAmount != null ? String.valueOf(timeLimitAmount) : null,
                signature,
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getIndex()),
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getLng()),
                location == null || location.getIndex() == -1 ? null : String.valueOf(location.getLat()),
                startLocation != null ? String.valueOf(startLocation.getLongitude()) : null,
                startLocation != null ? String.valueOf(startLocation.getLatitude()) : null,
                startLocation != null ? startLocation.getPlace() : null,
                destination != null ? String.valueOf(destination.getLongitude()) : null,
                destination != null ? String.valueOf(destination.getLatitude()) : null,
                destination != null ? destination.getPlace() : null);
    }

    /**
     * 获取配送费用
     *
     * @param carId
     * @param sendCarLng
     * @param sendCarLat
     * @param deliverLng
     * @param deliverLat
     * @param begin
     * @param end
     * @param isBegin
     * @return
     */
    public Observable<AlvoTraResponse<DataOrderDeliverCarFee>> orderDeliverCarFee(String carId,
                                                                                    double sendCarLng,
                                                                                    double sendCarLat,
                                                                                    double deliverLng,
                                                                                    double deliverLat,
                                                                                    String begin,
                                                                                    String end,
                                                                                    boolean isBegin) {

        // isBegin chooses the names the delivery point is sent under. When true it goes out as
        // deliver_taking_lon/lat; when false it goes out as deliver_placing_lon/lat. The other
        // pair is null and left out, so exactly one pair is sent. For example, isBegin true with
        // deliverLng 116.4 sends deliver_taking_lon=116.4 and no deliver_placing_lon. The send-car
        // coordinates are primitive doubles and are always sent, and begin goes out as start.
        return mService.orderDeliverCarFee(isBegin ? String.valueOf(deliverLng) : null,
                isBegin ? String.valueOf(deliverLat) : null,
                !isBegin ? String.valueOf(deliverLng) : null,
                !isBegin ? String.valueOf(deliverLat) : null,
                begin, end, carId, sendCarLng, sendCarLat);
    }

    /**
     * 查询支付状态信息
     *
     * @param tn
     * @param prepayId
     * @return
     */
    public Observable<AlvoTraResponse<Data>> query(String tn, String prepayId) {
        // A non-empty tn wins and prepayId is ignored; prepayId is used only when tn is null or
        // empty.
        if (!TextUtils.isEmpty(tn)) {
            return mService.query(tn);
        } else {
            // Both branches reach /payment.query and differ only in whether the query carries tn
            // or prepay_id. If prepayId is empty too, an empty prepay_id value is still sent; a
            // null one is left out.
            return mService.queryPrepay(prepayId);
        }
    }

    /**
     * 充值保证金
     *
     * @param params
     * @return
     */
    public Observable<AlvoTraResponse<DataPayAmount>> depositRecharge(Map<String, String> params) {
        // The helper runs on the caller's map, and that same map is posted as the form body of
        // /billing.service.
        MapUtils.removeEmptyValueEntity(params);
        return mService.depositRecharge(params);
    }

    /**
     * 获取搜索配置信息
     *
     * @param cityCode
     * @return
     */
    public Observable<AlvoTraResponse<DataSearchCfg>> fetchSearchCfg(String cityCode) {
        // cityCode goes out as city_code and is the only parameter of this request.
        return mService.fetchSearchCfg(cityCode);
    }

    /**
     * 梦想车标签
     */
    public Observable<AlvoTraResponse<DataDreamCarPopup>> dreamLabels(String cityCode) {
        // Like fetchSearchCfg, it sends only city_code.
        return mService.dreamLabels(cityCode);
    }

    /**
     * 获取搜索联想补全
     *
     * @param wd
     * @return
     */
    public Observable<AlvoTraResponse<DataFulltextSuggest>> getSearchSuggest(String wd) {
        // The typed text is sent under the query name key, unchanged and without an empty check.
        return mService.getSearchSuggest(wd);
    }

    /**
     * 获取热搜关键字
     *
     * @param cityCode
     * @return
     */
    public Observable<AlvoTraResponse<SuggestedKeyWord>> fetchKeyWord(String cityCode) {
        // The hot keywords come from /material.fulltext_cfg, with city_code as the only parameter.
        return mService.fetchKeyWord(cityCode);
    }

    /**
     * 添加抽车订阅
     *
     * @param searchBrandId
     * @param searchGenreId
     * @return
     */
    public Observable<AlvoTraResponse<Data>> addCarSubscription(String searchBrandId, String searchGenreId) {
        // Both ids are posted as given under search_brand_id and search_genre_id; a null one is
        // left out of the form.
        return mService.addCarSubscription(searchBrandId, searchGenreId);
    }

    /**
     * 获取品牌车型列表
     *
     * @return
     */
    public Observable<AlvoTraResponse<DataBrandGenre>> getBrands() {
        // Takes no arguments, and the request carries no parameters of its own.
        return mService.getBrands();
    }

    /**
     * 申请城市
     *
     * @param cityCode
     * @return
     */
    public Observable<AlvoTraResponse<Data>> applyCity(String cityCode) {
        // cityCode is posted as the single form field city_code.
        return mService.applyCity(cityCode);
    }

    public interface CreateOrderApi {
        /**
         * 申请城市
         *
         * @param cityCode
         * @return
         */
        @FormUrlEncoded
        @POST("/city.apply")
        Observable<AlvoTraResponse<Data>> applyCity(@Field("city_code") String cityCode);

        /**
         * 添加抽车订阅
         *
         * @param searchBrandId
         * @param searchGenreId
         * @return
         */
        @FormUrlEncoded
        @POST("/subscription.add")
        Observable<AlvoTraResponse<Data>> addCarSubscription(@Field("search_brand_id") String searchBrandId, @Field("search_genre_id") String searchGenreId);

        /**
         * 获取补单车辆列表
         *
         * @param cityCode
         * @param params
         * @return
         */
        @GET("/search.search_supply")
        Observable<AlvoTraResponse<DataCarInfo.DataSearchSupply>> supply(@Query("city_code") String cityCode, @QueryMap Map<String, String> params);

        /**
         * 获取租车banner
         *
         * @param cityCode
         * @param params
         * @return
         */
        @GET("/vehicle.search_banner")
        Observable<AlvoTraResponse<DataBanner.Banner>> searchBanner(@Query("city_code") String cityCode, @QueryMap Map<String, String> params);

        /**
         * 获取车辆列表
         *
         * @param path
         * @param cityCode
         * @param page
         * @param pagesize
         * @param map
         * @return
         */
        @GET("/{path}")
        Observable<AlvoTraResponse<DataSearchCars>> filter(@Path("path") String path, @Query("city_code") String cityCode, @Query("page") String page, @Query("pagesize") String pagesize, @QueryMap Map<String, String> map);

        /**
         * 获取品牌车型列表
         *
         * @return
         */
        @GET("/vehicle.make_modules_v2")
        Observable<AlvoTraResponse<DataBrandGenre>> getBrands();

        /**
         * 收藏车辆
         *
         * @param carId
         * @param type
         * @return
         */
        @FormUrlEncoded
        @POST("/vehicle.collect")
        Observable<AlvoTraResponse<Data>> collect(@Field("id") String carId, @Field("type") int type);

        /**
         * 获取地图车辆列表项
         *
         * @param cityCode
         * @param reservePrice 车辆价格排序
         * @param transmission 车辆变速箱类型
         * @param lat
         * @param lng
         * @param distance
         * @return
         */
        @GET("/vehicle.gmap")
        Observable<AlvoTraResponse<DataVehicleGlist>> gMap(@Query("city_code") String cityCode,
                                                             @Query("reserve_price") String reservePrice,
                                                             @Query("transmission") String transmission,
                                                             @Query("lat") String lat,
                                                             @Query("lng") String lng,
                                                             @Query("distance") String distance);

        /**
         * 分享成功回调
         *
         * @param shareKey
         * @param classId
         * @param begin
         * @param end
         * @return
         */
        @FormUrlEncoded
        @POST("/share.callback")
        Observable<AlvoTraResponse<DataShare>> shareCallback(@Field("share_key") String shareKey,
                                                               @Field("class_id") String classId,
                                                               @Field("begin") String begin,
                                                               @Field("end") String end);

        /**
         * 获取限时座驾价格
         *
         * @param carId
         * @param begin
         * @param end
         * @return
         */
        @GET("/order.time_precheck")
        Observable<AlvoTraResponse<DataCarFee>> orderTimePrecheck(@Query("car_id") String carId,
                                                                    @Query("start") String begin,
                                                                    @Query("end") String end);

        /**
         * 获取救援车辆列表
         *
         * @param rescueId
         * @return
         */
        @GET("/cluster.order_list")
        Observable<AlvoTraResponse<DataRescueOrderList>> orderList(@Query("rescue_id") String rescueId);

        /**
         * 确认救援车辆
         *
         * @param carId
         * @return
         */
        @GET("/cluster.confirm_rescue")
        Observable<AlvoTraResponse<DataConfirmRescue>> confirmRescue(@Query("rescue_car_id") String carId);

        /**
         * 取消救援
         *
         * @param rescueId
         * @return
         */
        @GET("/cluster.cancel_rescue")
        Observable<AlvoTraResponse<Data>> cancelRescue(@Query("rescue_id") String rescueId);

        /**
         * 获取相似车辆列表
         *
         * @param carId
         * @param lat
         * @param lng
         * @param begin
         * @param end
         * @param page
         * @return
         */
        @GET("/vehicle.similar_list")
        Observable<AlvoTraResponse<DataFavoritesCar>> similarCarList(@Query("car_id") String carId,
                                                                       @Query("lat") String lat,
                                                                       @Query("lng") String lng,
                                                                       @Query("begin") String begin,
                                                                       @Query("end") String end,
                                                                       @Query("page") int page);

        /**
         * 获取车辆详情信息
         *
         * @param carId
         * @param rescueId
         * @param begin
         * @param end
         * @param lat
         * @param lng
         * @param address_index
         * @return
         */
        @GET("/vehicle.infov2")
        Observable<AlvoTraResponse<DataCarInfo>> infoV2(@Query("id") String carId,
                                                          @Query("rescue_id") String rescueId,
                                                          @Query("begin") String begin,
                                                          @Query("end") String end,
                                                          @Query("lat") String lat,
                                                          @Query("lng") String lng,
                                                          @Query("address_index") int address_index
        );

        /**
         * 获取搜索配置信息
         *
         * @return
         */
        @GET("/material.search_cfg")
        Observable<AlvoTraResponse<DataSearchCfg>> fetchSearchCfg(@Query("city_code") String cityCode);

        /**
         * Same shape as fetchSearchCfg: one city_code query value and no form body.
         */
        @GET("/material.dream_labels")
        Observable<AlvoTraResponse<DataDreamCarPopup>> dreamLabels(@Query("city_code") String cityCode);

        /**
         * 搜索联想补全
         *
         * @param wd
         * @return
         */
        @GET("/vehicle.search_suggest")
        Observable<AlvoTraResponse<DataFulltextSuggest>> getSearchSuggest(@Query("key") String wd);

        /**
         * 搜索热词
         *
         * @return
         */
        @GET("/material.fulltext_cfg")
        Observable<AlvoTraResponse<SuggestedKeyWord>> fetchKeyWord(@Query("city_code") String cityCode);

        /**
         * 获取推荐车辆列表
         *
         * @param carId
         * @param lat
         * @param lng
         * @param address
         * @param begin
         * @param end
         * @return
         */
        @GET("/recommend.carlist")
        Observable<AlvoTraResponse<DataRecommendCarlist>> recommendCarlist(@Query("car_id") String carId,
                                                                             @Query("lat") String lat,
                                                                             @Query("lng") String lng,
                                                                             @Query("address") String address,
                                                                             @Query("begin") String begin,
                                                                             @Query("end") String end);

        /**
         * 汇报限时按时购分享信息
         *
         * @param id
         * @param scene
         * @return
         */
        @GET("/vehicle.discount_stats")
        Observable<AlvoTraResponse<Data>> reportDiscountShareCnt(@Query("id") String id,
                                                                   @Query("scene") String scene
        );

        /**
         * 领取优惠券
         *
         * @param typeId
         * @param carId
         * @return
         */
        @FormUrlEncoded
        @POST("/coupon.catchcoupon")
        Observable<AlvoTraResponse<Data>> catchCoupon(@Field("type_id") String typeId,
                                                        @Field("carID") String carId
        );

        /**
         * 自定义请求 get
         *
         * @param path
         * @param params
         * @return
         */
        @GET("/{path}")
        Observable<AlvoTraResponse<DataCustomRequest>> customGetRequest(@Path("path") String path,
                                                                          @QueryMap Map<String, String> params
        );

        /**
         * 自定义请求 post
         *
         * @param path
         * @param params
         * @return
         */
        @FormUrlEncoded
        @POST("/{path}")
        Observable<AlvoTraResponse<DataCustomRequest>> customPostRequest(@Path("path") String path,
                                                                           @FieldMap Map<String, String> params
        );

        /**
         * 订单支付
         *
         * @param params
         * @return
         */
        @FormUrlEncoded
        @POST("/order.pay")
        Observable<AlvoTraResponse<DataPayAmount>> orderPay(@FieldMap Map<String, String> params);

        /**
         * 合单支付接口
         *
         * @param orderId
         * @param force
         * @return
         */
        @FormUrlEncoded
        @POST("/cluster.pay")
        Observable<AlvoTraResponse<DataPayAmount>> clusterPay(@Field("cluster_order_id") String orderId,
                                                                @Field("force") String force
        );

        /**
         * 监控上报
         *
         * @param customData
         * @param httpCode
         * @param msg
         * @return
         */
        @GET("/order.monitor")
        Observable<ResponseBody> monitor(@Query("params") String customData,
                                         @Query("http_code") String httpCode,
                                         @Query("msg") String msg
        );

        /**
         * 下单页面信息查询
         *
         * @param car_id
         * @param service_type
         * @return
         */
        @GET("/order.get_submit_order_info")
        Observable<AlvoTraResponse<DataSubmitOrderInfo>> getSubmitOrderInfo(@Query("car_id") String car_id,
                                                                              @Query("service_type") int service_type
        );

        /**
         * 下单页面校验
         *
         * @param car_id                 车辆id
         * @param service_type           服务类型
         * @param start                  起始时间
         * @param end                    结束时间
         * @param fuel_type              燃油类型
         * @param is_out_of_city         是否跨城
         * @param coupons                优惠券
         * @param is_non_deductible      是否选中不计免赔
         * @param is_user_select_coupon  是否主动选择优惠券
         * @param precheck_reason        前置校验原因
         * @param time_limit_amount      限时座驾用户已选金额
         * @param send_car_place_index   送车方式索引
         * @param send_car_place_lon     送车方式经度
         * @param send_car_place_lat     送车方式纬度
         * @param deliver_placing_lon    送车地址经度
         * @param deliver_placing_lat    送车地址纬度
         * @param deliver_taking_lon     取车地址经度
         * @param deliver_taking_lat     取车地址纬度
         * @return
         */
        @GET("/order.submit_precheck")
        Observable<AlvoTraResponse<DataSubmitPrecheck>> orderPreCheck(@Query("car_id") String car_id,
                                                                        @Query("service_type") int service_type,
                                                                        @Query("start") String start,
                                                                        @Query("end") String end,
                                                                        @Query("fuel_type") String fuel_type,
                                                                        @Query("is_out_of_city") String is_out_of_city,
                                                                        @Query("coupons") String coupons,
                                                                        @Query("is_non_deductible") String is_non_deductible,
                                                                        @Query("is_user_select_coupon") int is_user_select_coupon,
                                                                        @Query("precheck_reason") int precheck_reason,
                                                                        @Query("time_limit_amount") String time_limit_amount,
                                                                        @Query("send_car_place_index") String send_car_place_index,
                                                                        @Query("send_car_place_lon") String send_car_place_lon,
                                                                        @Query("send_car_place_lat") String send_car_place_lat,
                                                                        @Query("deliver_placing_lon") String deliver_placing_lon,
                                                                        @Query("deliver_placing_lat") String deliver_placing_lat,
                                                                        @Query("deliver_taking_lon") String deliver_taking_lon,
                                                                        @Query("deliver_taking_lat") String deliver_taking_lat
        );

        /**
         * 下单接口
         *
         * @param carID
         * @param serviceType              服务类型
         * @param start                    起始时间
         * @param end                      结束时间
         * @param fuel_type                燃油类型
         * @param coupons                  优惠券
         * @param is_out_of_city           是否跨城
         * @param insurance_low            是否选中不计免赔
         * @param time_limit_amount        限时座驾用户已选金额
         * @param precheck_signature       前置校验返回值
         * @param send_car_place_index     送车方式索引
         * @param send_car_place_lon       送车方式经度
         * @param send_car_place_lat       送车方式纬度
         * @param deliver_taking_lon       取车地址经度
         * @param deliver_taking_lat       取车地址纬度
         * @param deliver_taking_address   取车地址
         * @param deliver_placing_lon      送车地址经度
         * @param deliver_placing_lat      送车地址纬度
         * @param deliver_placing_address  送车地址
         * @return
         */
        @FormUrlEncoded
        @POST("/order.create")
        Observable<AlvoTraResponse<DataOrderNew>> createOrder(@Field("car_id") String carID,
                                                                @Field("service_type") int serviceType,
                                                                @Field("start") String start,
                                                                @Field("end") String end,
                                                                @Field("fuel_type") String fuel_type,
                                                                @Field("coupons") String coupons,
                                                                @Field("will_out_of_city") String is_out_of_city,
                                                                @Field("insurance_low") String insurance_low,
                                                                @Field("time_limit_amount") String time_limit_amount,
                                                                @Field("precheck_signature") String precheck_signature,
                                                                @Field("send_car_place_index") String send_car_place_index,
                                                                @Field("send_car_place_lon") String send_car_place_lon,
                                                                @Field("send_car_place_lat") String send_car_place_lat,
                                                                @Field("deliver_taking_lon") String deliver_taking_lon,
                                                                @Field("deliver_taking_lat") String deliver_taking_lat,
                                                                @Field("deliver_taking_address") String deliver_taking_address,
                                                                @Field("deliver_placing_lon") String deliver_placing_lon,
                                                                @Field("deliver_placing_lat") String deliver_placing_lat,
                                                                @Field("deliver_placing_address") String deliver_placing_address
        );

        /**
         * 获取配送费用
         *
         * @param deliver_taking_lon  收车地点经度
         * @param deliver_taking_lat  收车地点纬度
         * @param deliver_placing_lon 配送地点经度
         * @param deliver_placing_lat 配送地点纬度
         * @param start               开始时间
         * @param end                 结束时间
         * @param car_id              车辆id
         * @param send_car_place_lon  送车点经度
         * @param send_car_place_lat  送车点纬度
         * @return
         */
        @GET("/order.deliver_car_fee")
        Observable<AlvoTraResponse<DataOrderDeliverCarFee>> orderDeliverCarFee(@Query("deliver_taking_lon") String deliver_taking_lon,
                                                                                 @Query("deliver_taking_lat") String deliver_taking_lat,
                                                                                 @Query("deliver_placing_lon") String deliver_placing_lon,
                                                                                 @Query("deliver_placing_lat") String deliver_placing_lat,
                                                                                 @Query("start") String start,
                                                                                 @Query("end") String end,
                                                                                 @Query("car_id") String car_id,
                                                                                 @Query("send_car_place_lon") double send_car_place_lon,
                                                                                 @Query("send_car_place_lat") double send_car_place_lat);

        /**
         * 查询支付状态信息
         *
         * @param tn
         * @return
         */
        @GET("/payment.query")
        Observable<AlvoTraResponse<Data>> query(@Query("tn") String tn);

        /**
         * 查询支付状态信息
         *
         * @param prepayId
         * @return
         */
        @GET("/payment.query")
        Observable<AlvoTraResponse<Data>> queryPrepay(@Query("prepay_id") String prepayId);

        /**
         * 充值保证金
         *
         * @param params
         * @return
         */
        @FormUrlEncoded
        @POST("/billing.service")
        Observable<AlvoTraResponse<DataPayAmount>> depositRecharge(@FieldMap Map<String, String> params);
    }
}
