/*
 * Sends the cluster.* requests of the API. Every method starts from a fresh parameter set from the
 * inherited getApiParametersWithToken and adds its own keys. It then passes them to the inherited
 * request with the endpoint URL from generateUrl, an HTTP method and the caller's
 * ApiRequestCallback. The methods return nothing and keep no state, so each call stands alone and
 * its outcome reaches the caller only through the callback. Ids and filter values are passed
 * through as the strings they arrive as, with no checking here.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class ClusterApi extends PPApi {

    /**
     * Sends only begin and end on top of the base parameters, as a GET to cluster.check.
     */
    public void check(String begin, String end, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("begin", begin);
        requestParameters.add("end", end);
        request(generateUrl("cluster.check"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Nine search values are sent under snake_case keys, for example cityCode as city_code and
     * reservePrice as reserve_price. newCluster and preview reuse the same nine keys, so renaming
     * a key here means changing those two as well.
     */
    public void vehicleGroups(String begin, String end,
                              String cityCode, String lat, String lng, String address,
                              String distance, String reservePrice, String transmission, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("begin", begin);
        requestParameters.add("end", end);
        requestParameters.add("reserve_price", reservePrice);
        requestParameters.add("distance", distance);
        requestParameters.add("transmission", transmission);
        requestParameters.add("city_code", cityCode);
        requestParameters.add("address", address);
        requestParameters.add("lng", lng);
        requestParameters.add("lat", lat);
        // Adds a timeout entry of 120 * 1000 = 120000 as an ordinary request parameter; newCluster
        // sends the same value.
        requestParameters.add("timeout", 120 * 1000);

        request(generateUrl("cluster.vehicle_groups"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Posts to cluster.new with the same search keys as vehicleGroups, plus the filter and option
     * values, then any caller-supplied extras. Each fixed argument is added whatever its value,
     * while extraParams and insuranceLow40 are optional and skipped when null.
     */
    public void newCluster(String groupType, String begin, String end,
                           String cityCode, String lat, String lng, String address,
                           String distance, String noFuelFee, String willOutOfCity, String coupon, String priceScope,
                           String rentalAmountScope, String insuranceScope, String rentalDepositScope,
                           String insuranceOption,
                           String reservePrice, String transmission, String totalFeeScope,HashMap<String,String>extraParams, Integer insuranceLow40, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("begin", begin);
        requestParameters.add("end", end);
        requestParameters.add("reserve_price", reservePrice);
        requestParameters.add("distance", distance);
        requestParameters.add("transmission", transmission);
        requestParameters.add("city_code", cityCode);
        requestParameters.add("address", address);
        requestParameters.add("lng", lng);
        requestParameters.add("lat", lat);

        requestParameters.add("group_type", groupType); // S AB
        requestParameters.add("no_fuel_fee", noFuelFee); // 是否全能量价 Boolean
        requestParameters.add("will_out_of_city", willOutOfCity); // 是否出市使用 Boolean
        requestParameters.add("coupon", coupon); // 优惠券ID Inteter
        requestParameters.add("price_scope", priceScope); // 指导价  "Array [0, 111111]"
        requestParameters.add("rental_amount_scope", rentalAmountScope); // 租金区间 Array [0, 4000]
        requestParameters.add("insurance_scope", insuranceScope); // 保险区间 Array [0, 4000]
        requestParameters.add("rental_deposit_scope", rentalDepositScope); // 押金区间 Array [0, 4000]
        requestParameters.add("insurance_option", insuranceOption); //: String  "option_one|option_two|option_three"
        requestParameters.add("total_fee_scope", totalFeeScope);
        // Extras are added after all fixed keys. An extra whose key matches a fixed one, such as
        // "coupon", is added a second time, and the result depends on how ApiParameters.add treats
        // a repeated key.
        if(extraParams!=null){
            for(Map.Entry<String,String> entry:extraParams.entrySet()){
                requestParameters.add(entry.getKey(),entry.getValue());
            }
        }
        // The Integer is unboxed only after the null check, so a null leaves insurance_low_40 out
        // instead of throwing; a value of 0 is still sent.
        if(insuranceLow40!=null){
            requestParameters.add("insurance_low_40",insuranceLow40.intValue());
        }
        requestParameters.add("timeout", 120 * 1000);
        request(generateUrl("cluster.new"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * Differs from vehicleGroups by also sending class, min_car_id, max_car_id and price_scope,
     * and it sends no timeout entry.
     */
    public void preview(String clusterClass, String begin, String end,
                        String cityCode, String lat, String lng, String address,
                        String distance, String reservePrice, String transmission, String minCarId, String maxCarId, String priceScope, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("begin", begin);
        requestParameters.add("end", end);
        requestParameters.add("distance", distance);
        requestParameters.add("city_code", cityCode);
        requestParameters.add("address", address);
        requestParameters.add("lng", lng);
        requestParameters.add("lat", lat);
        requestParameters.add("reserve_price", reservePrice);
        requestParameters.add("transmission", transmission);
        requestParameters.add("class", clusterClass);
        requestParameters.add("min_car_id", minCarId);
        requestParameters.add("max_car_id", maxCarId);
        requestParameters.add("price_scope", priceScope); // 指导价  "Array [0, 111111]"
        request(generateUrl("cluster.preview"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Fetches the cancel message for an order with a GET. cancel below posts to cluster.cancel
     * with the same cluster_order_id key.
     */
    public void getCancelMsg(String clusterOrderId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("cluster_order_id", clusterOrderId);

        request(generateUrl("cluster.cancel_msg"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void cancel(String clusterOrderId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("cluster_order_id", clusterOrderId);

        request(generateUrl("cluster.cancel"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void detail(String clusterOrderId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("cluster_order_id", clusterOrderId);
        // Logs the id through L.i; the "" + concatenation turns a null id into the text null
        // instead of passing null on.
        L.i("cluster_order_id", "" + clusterOrderId);
        request(generateUrl("cluster.detail"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void pay(String clusterOrderId, String force, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("cluster_order_id", clusterOrderId);
        // force is left out entirely when Utils.isEmpty reports it empty, so the server gets
        // either a non-empty force value or no force key at all.
        if (!Utils.isEmpty(force))
            requestParameters.add("force", force);
        request(generateUrl("cluster.pay"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * The three rescue calls below all use GET. orderList and cancelRescue key on rescue_id, while
     * confirmRescue keys on rescue_car_id.
     */
    public void orderList(String rescueId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("rescue_id", rescueId);
        request(generateUrl("cluster.order_list"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void confirmRescue(String rescueCarId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("rescue_car_id", rescueCarId);
        request(generateUrl("cluster.confirm_rescue"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void cancelRescue(String rescueId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("rescue_id", rescueId);
        request(generateUrl("cluster.cancel_rescue"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
}
