/*
 * Sends the garage requests, plus one vehicle category listing. Each method adds its keys to the
 * parameters from getApiParametersWithToken and hands them to request with the caller's callback.
 * detail, category, open and call use GET, while shareApply and remove use POST.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class GarageApi extends PPApi {

    public void detail(ApiRequestCallback callback) {
        /* 车库列表 */
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("garage.detail"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * The int status goes out as apply_status next to car_id and user_id; no range is enforced
     * here.
     */
    public void shareApply(String carId, String userId, int status, ApiRequestCallback callback) {
        /* 车库 改变共享车辆状态*/
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("car_id", carId);
        requestParameters.add("apply_status", status);
        requestParameters.add("user_id", userId);
        request(generateUrl("garage.rn_share_apply"), requestParameters,
                RequestMethod.METHOD_POST, callback);

    }

    /**
     * Sits in this class but targets vehicle.category_list, paged by a page value sent as given.
     */
    public void category(int page, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("page", page);
        request(generateUrl("vehicle.category_list"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void open(ApiRequestCallback callback) {
        /* 开启车库*/
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("garage.open"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Removal is keyed by garage_id, not car_id as in shareApply.
     */
    public void remove(String garageId, ApiRequestCallback callback) {
        /* 车库 移除车辆*/
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("garage_id", garageId);
        request(generateUrl("garage.remove_car"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * Sends the owner's id as user_id with a GET to garage.call.
     */
    public void call(String userID, ApiRequestCallback callback) {
        /* 电话联系车主*/
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("user_id", userID);
        request(generateUrl("garage.call"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
}
