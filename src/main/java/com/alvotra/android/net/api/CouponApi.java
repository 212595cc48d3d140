/*
 * Sends the coupon.* requests. Each method fills the base parameters from
 * getApiParametersWithToken with its own keys and hands them to request with a GET or POST and the
 * caller's callback. The two listing methods use different key styles, snake_case in usercoupon
 * and camelCase in usercoupons, so keys cannot be copied from one to the other.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.utils.Utils;

public class CouponApi extends PPApi {

    public void usercoupon(int status, int page, int pagesize, String rentFee, String insuranceFee, String insuranceLow40Fee, String orderId, float timeLimitAmount, String carId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("status", status);
        // Paging is optional: a page or pagesize of 0 or less leaves its key out. status and the
        // fee, amount and car values are always sent.
        if (page > 0)
            requestParameters.add("page", page);
        if (pagesize > 0)
            requestParameters.add("pagesize", pagesize);
        requestParameters.add("rent_fee", rentFee);
        requestParameters.add("insurance_fee", insuranceFee);
        requestParameters.add("insurance_low_40_fee", insuranceLow40Fee);
        requestParameters.add("time_limit_amount", timeLimitAmount);
        requestParameters.add("car_id", carId);
        if (!Utils.isEmpty(orderId)) {
            requestParameters.add("order_id", orderId);
        }
        request(generateUrl("coupon.usercoupon"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /*
     * 优惠券兑换
     */
    public void addcoupon(String coupon, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("coupon", coupon);

        request(generateUrl("coupon.addcoupon"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void usercoupons(String begin, String end, int ppDeductible, float timeLimitAmount, String carId, String orderId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        // A non-empty orderId switches to a lookup by orderID alone. Only when orderId is empty
        // are the time range, timeLimitAmount, ppDeductible and carID sent instead, so the two
        // sets are never sent together.
        if (!Utils.isEmpty(orderId)) {
            requestParameters.add("orderID", orderId);
        } else {
            requestParameters.add("timeLimitAmount", timeLimitAmount);
            requestParameters.add("beginTime", begin);
            requestParameters.add("endTime", end);
            requestParameters.add("ppDeductible", ppDeductible);
            requestParameters.add("carID", carId);
        }
        request(generateUrl("coupon.usercoupons"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Posts to coupon.catchcoupon, mixing a snake_case type_id key with a camelCase carID key.
     */
    public void catchCoupon(String typeId, String carId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("type_id", typeId);
        requestParameters.add("carID", carId);
        request(generateUrl("coupon.catchcoupon"), requestParameters, RequestMethod.METHOD_POST, callback);
    }
}
