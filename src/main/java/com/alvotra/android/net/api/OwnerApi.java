/*
 * Wraps owner and car endpoints on top of the shared request helpers. Most methods take an
 * ApiRequestCallback and call request. The two Rx variants build parameters the same way but
 * return an Observable from getRequestObservalble, passing 15000 and a TypeListener that supplies
 * the Gson type to decode. Every method starts from getApiParametersWithToken(), and
 * owner.carclassification_vehicles_list can be reached in either style.
 */
package com.alvotra.android.net.api;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.net.json.DataBanner;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 车主模块相关 Api
 * </pre>
 */
public class OwnerApi extends PPApi {

    /**
     * Sends only the token parameters to owner.vehicles, while newVehicleList and
     * ownerVehicleListRx read owner.carclassification_vehicles_list with an id and a page.
     */
    @Deprecated
    public void vehicles(ApiRequestCallback requestCallback) {
        ApiParameters p = getApiParametersWithToken();
        request(generateUrl("owner.vehicles"), p, 0, requestCallback);
    }

    /**
     * Builds the same id and page body as ownerVehicleListRx but delivers the result through the
     * callback.
     */
    public void newVehicleList(String id, String page, ApiRequestCallback requestCallback) {
        ApiParameters p = getApiParametersWithToken();
        p.add("id", id);
        p.add("page", page);
        request(generateUrl("owner.carclassification_vehicles_list"), p, 0, requestCallback);
    }

    /**
     * Returns an Observable instead of taking a callback. It uses a timeout argument of 15000, and
     * the TypeToken tells the parser to wrap DataOwnerCarList in AlvoTraResponse.
     */
    public Observable<DataOwnerCarList> ownerVehicleListRx(String id, String page) {
        ApiParameters p = getApiParametersWithToken();
        p.add("id", id);
        p.add("page", page);
        String url = generateUrl("owner.carclassification_vehicles_list");
        // The empty anonymous TypeToken subclass keeps the generic argument available at runtime,
        // which a plain class literal would lose to erasure.
        return getRequestObservalble(url, p, 0, 15000, new TypeListener() {
            @Override
            public Type getType() {
                return new TypeToken<AlvoTraResponse<DataOwnerCarList>>() {
                }.getType();
            }
        });
    }

    /**
     * Follows the same Observable pattern as ownerVehicleListRx: it sends the code under city_code
     * to material.banner and decodes AlvoTraResponse<DataBanner>.
     */
    public Observable<DataBanner> ownerBannerRx(String code) {
        ApiParameters p = getApiParametersWithToken();
        p.add("city_code", code);
        String url = generateUrl("material.banner");
        return getRequestObservalble(url, p, 0, 15000, new TypeListener() {
            @Override
            public Type getType() {
                return new TypeToken<AlvoTraResponse<DataBanner>>() {
                }.getType();
            }
        });
    }

    public void carDetail(String id, ApiRequestCallback requestCallback) {
        ApiParameters p = getApiParametersWithToken();
        p.put("id", id);
        request(generateUrl("owner.car_detail_new"), p, 0, requestCallback);
    }

    public void pickCar(String orderId, int pickCar, ApiRequestCallback requestCallback) {
        ApiParameters p = getApiParametersWithToken();
        p.put("order_id", orderId);
        // pickCar is converted with String.valueOf, so 1 goes out as "1", and the call is posted
        // with mode 1.
        p.put("renter_pick_car", String.valueOf(pickCar));
        request(generateUrl("owner.pick_car"), p, 1, requestCallback);
    }

    public void certMaterial(String carId, ApiRequestCallback requestCallback) {
        ApiParameters p = getApiParametersWithToken();
        p.put("car_id", carId);
        request(generateUrl("owner.carclassification_upload_kinds"), p, 0, requestCallback);
    }

    /**
     * Takes nothing beyond the callback, so only the token parameters are sent.
     */
    public void ownerName(ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        request(generateUrl("owner.carclassification_default_info"), parameters, 0, requestCallback);
    }

    public void deleteCar(String carId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        request(generateUrl("owner.delete_car"), parameters, 1, requestCallback);
    }
}
