/*
 * Wraps the server's vehicle and search endpoints as one call per operation. Each method takes a
 * parameter set from the PPApi base, adds the fields for its endpoint, and passes it to request or
 * requestRx with a URL built by generateUrl from a dotted service name. Results reach callers
 * through the ApiRequestCallback they pass in, except in supply, which returns an RxJava
 * Observable of parsed search-supply data. The class holds no fields of its own, so calls are
 * independent and may be made in any order. The only outside state read is the search id from the
 * AnalyticsFactory singleton, which filter and infoV2 attach as query_id.
 */
package com.alvotra.android.net.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.manager.AnalyticsFactory;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * To add an endpoint, choose a base parameter set, add its fields, and pick the third request
 * argument. customRequest shows that this argument is 0 when the method name is "get" and 1
 * otherwise, and every method here named edit or set passes 1.
 */
public class VehicleApi extends PPApi {

    /**
     * The two filter selections are optional objects. A null selection still calls add for its
     * key, but with a null value. A null mapEntity skips lat and lng entirely.
     */
    public void gmap(String cityCode, DataConfiguration.KeyValue keyValue, DataConfiguration.KeyValue transmission,
                     MapEntity mapEntity, float distance, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("city_code", cityCode);
        params.add("reserve_price", null == keyValue ? null : keyValue.getKey());
        params.add("transmission", null == transmission ? null : transmission.getKey());
        if (null != mapEntity) {
            // Coordinates are turned into text here, so a latitude of 31.2 is sent as "31.2";
            // newRegistration and infoV2 add the raw numbers instead.
            params.add("lat", String.valueOf(mapEntity.getLatitude()));
            params.add("lng", String.valueOf(mapEntity.getLongitude()));
        }
        // Only a positive radius is sent, so a distance of 0 or any negative value leaves the
        // field out.
        if (distance > 0) {
            params.add("distance", distance);
        }
        request(generateUrl("vehicle.gmap"), params, 0, listener);
    }

    /**
     * The service name comes from the caller, so one method serves several search endpoints. The
     * caller's parameters are appended after city_code and before query_id and the paging fields.
     */
    public void filter(String service, String cityCode, ApiParameters param,
                       int page, int pageSize, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("city_code", cityCode);
        params.addAll(param);
        // The id is read from the AnalyticsFactory singleton at call time. When Utils.isEmpty
        // reports it empty, no query_id key is sent.
        String searchId = AnalyticsFactory.getInstance().getSearchId();
        if (!Utils.isEmpty(searchId)) {
            params.add("query_id", searchId);
        }
        // Both paging fields are optional. A call with (0, 0) sends neither, while (2, 20) sends
        // page=2 and pagesize=20.
        if (page > 0) {
            params.add("page", page);
        }
        if (pageSize > 0) {
            params.add("pagesize", pageSize);
        }
        request(generateUrl(service), params, 0, listener);
    }

    /**
     * This method returns an Observable instead of taking a callback, so the result reaches
     * subscribers of the returned value. The TypeListener tells requestRx which generic type to
     * parse the body into.
     */
    public Observable<DataCarInfo.DataSearchSupply> supply(String cityCode, ApiParameters params) {
        ApiParameters param = getApiParametersWithToken();
        param.add("city_code", cityCode);
        param.addAll(params);
        return requestRx(
                generateUrl("search.search_supply"),
                param,
                0,
                5000,
                new PPApi.TypeListener() {
                    @Override
                    public Type getType() {
                        // The anonymous TypeToken subclass keeps the generic response type at
                        // runtime, so the body can be parsed as AlvoTraResponse of
                        // DataSearchSupply.
                        return new TypeToken<AlvoTraResponse<DataCarInfo.DataSearchSupply>>() {
                        }.getType();
                    }
                });
    }

    /**
     * The caller's parameters follow city_code, and the method adds no optional fields of its own.
     */
    public void searchBanner(String cityCode, ApiParameters params, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("city_code", cityCode);
        param.addAll(params);
        request(generateUrl("vehicle.search_banner"), param, 0, listener);
    }

    /**
     * Registers a vehicle from its plate, sub-genre id and licence owner. The plate, sub-genre id
     * and owner are added on every call, with no emptiness check.
     */
    public void newRegistration(String plate, String submodelId, String carSeats, String carLicenseOwner,
                                MapEntity mapEntity, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("licence_plate_no", plate);
        params.add("sub_genre_id", submodelId);
        // Seats are optional and are left out whenever Utils.isEmpty reports the string empty.
        if (!Utils.isEmpty(carSeats)) {
            params.add("car_seats", carSeats);
        }
        params.add("vehicle_licence_owner", carLicenseOwner);
        // Street and coordinates travel together: a null mapEntity omits all three, and when
        // present the coordinates are added as numbers, not text.
        if (null != mapEntity) {
            params.add("street", mapEntity.getPlace());
            params.add("longitude", mapEntity.getLongitude());
            params.add("latitude", mapEntity.getLatitude());
        }
        request(generateUrl("vehicle.carclassification_registration"), params, 1, listener);
    }

    /**
     * Price and the whitelist flag are always sent here, so unlike updatePrice no value makes the
     * price drop out.
     */
    public void editPrice(String carId, int price, int isInPriceWhiteList, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("car_id", carId);
        params.add("price", price);
        params.add("is_in_price_white_list", isInPriceWhiteList);
        request(generateUrl("vehicle.set_car_price"), params, 1, listener);
    }

    /**
     * Posts to the price calendar endpoint with the 0 flag. isInPriceWhiteList is sent on every
     * call, even when the price is left out.
     */
    public void updatePrice(String carId, int price, int isInPriceWhiteList, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("car_id", carId);
        // -1 means the price is left unchanged
        if (-1 != price) {
            // Only -1 is treated specially, so any other value, including another negative such as
            // -5, is still sent as the price.
            params.add("price", price);
        }
        params.add("is_in_price_white_list", isInPriceWhiteList);
        request(generateUrl("vehicle.price_calendar"), params, 0, listener);
    }

    /**
     * add is called for both fields even when a value is null; there is no check on empty content
     * here.
     */
    public void editDescription(String id, String content, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("id", id);
        params.add("content", content);
        request(generateUrl("vehicle.edit_description"), params, 1, listener);
    }

    public void editLocation(String id, double lat, double lng, String address,
                             String cityCode, boolean isForce, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("id", id);
        params.add("lat", String.valueOf(lat));
        params.add("lng", String.valueOf(lng));
        params.add("address", address);
        params.add("city_code", cityCode);
        // The flag is sent only as the string "true". A false flag omits the key rather than
        // sending "false", so the server sees either the field or nothing.
        if (isForce) {
            params.add("is_force", "true");
        }
        request(generateUrl("vehicle.edit_location"), params, 1, listener);
    }

    /**
     * plugins travels as one string, so any list must already be joined by the caller in the form
     * the endpoint reads.
     */
    public void editPlugin(String id, String plugins, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("id", id);
        params.add("plugins", plugins);
        request(generateUrl("vehicle.edit_plugin"), params, 1, listener);
    }

    public void infoV2(String id, String rescue, String begin, String end,
                       int addressIndex, MapEntity entity, ApiRequestCallback listener) {
        ApiParameters params = getApiParametersWithToken();
        params.add("id", id);
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves rescue_id out.
        if (!TextUtils.isEmpty(rescue)) {
            params.add("rescue_id", rescue);
        }
        // The time window is all or nothing: with begin set and end empty, neither field is sent.
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            params.add("begin", begin);
            params.add("end", end);
        }
        String searchId = AnalyticsFactory.getInstance().getSearchId();
        if (!Utils.isEmpty(searchId)) {
            params.add("query_id", searchId);
        }
        // The address index is always sent, including 0, unlike the paging fields in filter.
        params.add("address_index", addressIndex);
        // Coordinates here are added as numbers, not converted with String.valueOf as in gmap.
        if (null != entity) {
            params.add("lat", entity.getLatitude());
            params.add("lng", entity.getLongitude());
        }
        request(generateUrl("vehicle.infov2"), params, 0, listener);
    }

    /**
     * This method starts from getApiParameters rather than the WithToken variant used by most
     * methods here; vehicles, parentGenres and parentModels do the same.
     */
    public void brands(String cityCode, boolean fromSearch, ApiRequestCallback listener) {
        ApiParameters param = getApiParameters();
        param.add("city_code", cityCode);
        // from=search is added only when fromSearch is true; false sends no from key at all.
        if (fromSearch) {
            param.add("from", "search");
        }
        request(generateUrl("vehicle.carclassification_parent_brands"), param, 0, listener);
    }

    /**
     * Sends only the base parameter set, with no fields of its own.
     */
    public void vehicles(ApiRequestCallback listener) {
        ApiParameters param = getApiParameters();
        request(generateUrl("vehicle.make_modules_v2"), param, 0, listener);
    }

    public void position(String id, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("id", id);
        request(generateUrl("vehicle.position"), param, 0, listener);
    }

    public void closeDoor(String id, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("id", id);
        // The timeout field is a fixed 120000 in both door calls and cannot be set by the caller,
        // so changing one without the other makes them differ.
        param.add("timeout", 120000);
        request(generateUrl("vehicle.door_close"), param, 1, listener);
    }

    public void openDoor(String id, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("id", id);
        param.add("timeout", 120000);
        request(generateUrl("vehicle.door_open"), param, 1, listener);
    }


    /**
     * All ten fields are sent on every call, with no checks. The string values go through exactly
     * as the caller formats them.
     */
    public void setFreeTime(String carId, String freeTime, String saturdayFree, String sundayFree,
                            String weekdayFree, String startDate, String status,
                            String minDuration, String maxDuration, int garageFriendsOnly,
                            ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        param.add("free_time", freeTime);
        param.add("saturday_free", saturdayFree);
        param.add("sunday_free", sundayFree);
        param.add("weekday_free", weekdayFree);
        param.add("startdate", startDate);
        param.add("status", status);
        param.add("min_duration", minDuration);
        param.add("max_duration", maxDuration);
        param.add("garage_friends_only", garageFriendsOnly);
        request(generateUrl("vehicle.set_freetime"), param, 1, listener);
    }

    /**
     * The reason is sent as a plain int under reason, with the car id under car_id.
     */
    public void setNoRentReason(String id, int reason, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", id);
        param.add("reason", reason);
        request(generateUrl("vehicle.set_freetime_reason"), param, 1, listener);
    }

    /**
     * The four accept settings are sent as the caller's strings, nulls included, with no check
     * that start comes before end.
     */
    public void setAutoAccept(String carId, String autoAccept, String quickAccept,
                              String autoAcceptStart, String autoAcceptEnd, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        param.add("auto_accept", autoAccept);
        param.add("quick_accept", quickAccept);
        param.add("auto_accept_start", autoAcceptStart);
        param.add("auto_accept_end", autoAcceptEnd);
        request(generateUrl("vehicle.set_autoaccept"), param, 1, listener);
    }

    /**
     * The caller's int is sent under the key type, and the car id goes under id rather than
     * car_id.
     */
    public void collect(String carId, int isCollect, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("id", carId);
        param.add("type", isCollect);
        request(generateUrl("vehicle.collect"), param, 1, listener);
    }

    public void collectCarList(int page, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        // page is always sent here, including 0 or a negative value, unlike the optional paging in
        // filter.
        param.add("page", page);
        request(generateUrl("vehicle.collect_carlist"), param, 0, listener);
    }

    public void historyCarList(int page, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("page", page);
        request(generateUrl("vehicle.history_carlist"), param, 0, listener);
    }

    public void sameOwnerCarList(int page, String userId, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        // The caller's userId is sent under the key owner_id.
        param.add("owner_id", userId);
        param.add("page", page);
        request(generateUrl("vehicle.owner_carlist"), param, 0, listener);
    }

    public void similarCarList(int page, String carId, String begin, String end, Double startLatitude,
                               Double startLongitude, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        // Latitude and longitude are checked separately, so a caller passing only one of them
        // sends only that one. The boxed Double lets null mean the value was not given.
        if (null != startLatitude) {
            param.add("lat", String.valueOf(startLatitude));
        }
        if (null != startLongitude) {
            param.add("lng", String.valueOf(startLongitude));
        }
        // Uses the same all-or-nothing rule for the time window as infoV2.
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            param.add("begin", begin);
            param.add("end", end);
        }
        param.add("page", page);
        request(generateUrl("vehicle.similar_list"), param, 0, listener);
    }

    public void calendarPrice(String carId, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        request(generateUrl("vehicle.owner_price_info"), param, 0, listener);
    }

    public void reportDiscountShareCnt(String carId, String carDiscountId, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        // The mapping of the two arguments to id and scene differs from their parameter names, so
        // callers must pass them in this order.
        param.add("id", carId);// 车id
        param.add("scene", carDiscountId);// 优惠券编码
        request(generateUrl("vehicle.discount_stats"), param, 0, listener);
    }

    public void parentGenres(String cityCode, boolean fromSearch, String brandId, ApiRequestCallback listener) {
        ApiParameters param = getApiParameters();
        param.add("city_code", cityCode);
        if (fromSearch) {
            param.add("from", "search");
        }
        // brand_id is always added, even when brandId is null, while from is conditional as in
        // brands.
        param.add("brand_id", brandId);
        request(generateUrl("vehicle.carclassification_parent_genres"), param, 0, listener);
    }

    public void parentModels(String genreId, String importFlag, ApiRequestCallback listener) {
        ApiParameters param = getApiParameters();
        param.add("genre_id", genreId);
        // import_flag is passed through as the caller's string, without conversion or checks.
        param.add("import_flag", importFlag);
        request(generateUrl("vehicle.carclassification_types"), param, 0, listener);
    }

    public void setHandover(String id, boolean handover_switch, String begin, String end, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", id);
        // The boolean switch is added directly. begin and end are sent even when the switch is
        // false.
        param.add("handover_switch", handover_switch);
        param.add("handover_begin", begin);
        param.add("handover_end", end);
        request(generateUrl("vehicle.set_handover_car_time"), param, 1, listener);
    }

    public void setDrivingLimit(String id, int drivingLimit, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", id);
        // The int limit is sent under driver_limit_time.
        param.add("driver_limit_time", drivingLimit);
        request(generateUrl("vehicle.set_driver_limit_time"), param, 1, listener);
    }

    public void settingEntry(String carId, String type, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        param.add("type", type);
        request(generateUrl("vehicle.tool_category_list"), param, 0, listener);
    }

    public void configList(String id, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", id);
        request(generateUrl("vehicle.car_plugin_list"), param, 0, listener);
    }

    public void getOCarAttrInfo(String carId, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.add("car_id", carId);
        request(generateUrl("vehicle.car_attribute_info"), param, 0, listener);
    }

    /**
     * Lets a caller reach any endpoint by path, adding the caller's parameters after the token
     * base.
     */
    public void customRequest(String path, String method, ApiParameters params, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        param.addAll(params);
        // The comparison is exact and case-sensitive: "get" gives 0, while "GET", "post" or a null
        // method all give 1, since "get".equals(null) is false.
        request(generateUrl(path), param, !"get".equals(method) ? 1 : 0, listener);
    }

    public void fullTextSuggest(String key, ApiRequestCallback listener) {
        ApiParameters param = getApiParametersWithToken();
        // The key is sent as typed, with no empty check, so an empty string still makes a request.
        param.add("key", key);
        request(generateUrl("vehicle.search_suggest"), param, 0, listener);
    }
}
