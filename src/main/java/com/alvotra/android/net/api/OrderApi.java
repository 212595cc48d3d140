/*
 * Wraps the order server endpoints, plus one vehicle position call, as requests whose results come
 * back through the ApiRequestCallback passed in. Every method starts from
 * getApiParametersWithToken(), adds its own fields, and resolves the endpoint from a dotted name
 * through generateUrl. It then hands everything to the inherited request method with mode 1, which
 * the token call marks as POST, or with mode 0. The class keeps no fields of its own.
 * orderPrecheck and createOrder share most inputs but send several of them under different keys.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.manager.AnalyticsFactory;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

import java.util.Map;

public class OrderApi extends PPApi {

    /**
     * Sends useBalance under the key force and coupons under fee_type, each unchanged, to
     * order.pay.
     */
    public void pay(String orderId, String useBalance, String coupons, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("force", useBalance);
        parameters.add("fee_type", coupons);
        request(generateUrl("order.pay"), parameters, 1, requestCallback);
    }

    /**
     * 支付
     */
    public void pay(Map<String, String> map, ApiRequestCallback requestCallback) {
        // Alternative to the three-argument pay: every entry of map is added with putAll on top of
        // the token parameters, so the caller supplies all the order.pay keys.
        ApiParameters parameters = getApiParametersWithToken();
        parameters.putAll(map);
        request(generateUrl("order.pay"), parameters, 1, requestCallback);
    }

    /**
     * accept is turned into a string with String.valueOf before it is added, while
     * confirmModifyTime, confirmModifyFuel and confirmPenalty pass the int directly.
     */
    public void confirm(String orderId, int accept, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("accept", String.valueOf(accept));
        request(generateUrl("order.confirm"), parameters, 1, requestCallback);

    }

    /**
     * Sends the reason text together with both the order id and the car id to order.reject_reason.
     */
    public void rejectReason(String orderId, String reason, String carId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("reason", reason);
        parameters.add("car_id", carId);
        request(generateUrl("order.reject_reason"), parameters, 1, requestCallback);
    }

    /**
     * The page argument goes out under the key offset and pageSize under limit, with no arithmetic
     * between them, so page 2 with size 20 sends offset=2 and limit=20.
     */
    public void getRenterList(int type, int page, int pageSize, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("type", type);
        parameters.add("offset", page);
        parameters.add("limit", pageSize);
        request(generateUrl("order.renter_list"), parameters, 0, requestCallback);
    }

    /**
     * Uses the same offset and limit mapping as getRenterList, narrowed to one car by car_id.
     */
    public void getOwnerList(String carId, int type, int page, int pageSize, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        parameters.add("type", type);
        parameters.add("offset", page);
        parameters.add("limit", pageSize);
        request(generateUrl("order.owner_list"), parameters, 0, requestCallback);
    }

    /**
     * Unlike the two list calls above, this sends the page number under the key page and sends no
     * page size.
     */
    public void getOwnerOrderList(int orderType, int page, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_type", orderType);
        parameters.add("page", page);
        request(generateUrl("order.owner_order_list"), parameters, 0, requestCallback);
    }

    /**
     * reason carries the numeric cancel code and reason_txt its free text, and penalty is
     * optional.
     */
    public void cancel(String orderId, int cancelReason, String cancelReasonTxt, String penalty, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("reason", cancelReason);
        parameters.add("reason_txt", cancelReasonTxt);
        // penalty is left out entirely when Utils.isEmpty reports it empty, instead of being sent
        // as a blank value.
        if (!Utils.isEmpty(penalty)) {
            parameters.add("penalty", penalty);
        }
        request(generateUrl("order.cancel"), parameters, 1, requestCallback);
    }

    public void getCancelMsg(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        request(generateUrl("order.cancel_msg"), parameters, 0, requestCallback);
    }

    /**
     * lat and lng are converted with String.valueOf, so 31.2 is sent as the text "31.2".
     */
    public void endTrip(String oderId, double lat, double lng, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", oderId);
        parameters.add("lat", String.valueOf(lat));
        parameters.add("lng", String.valueOf(lng));
        // The timeout field is 120 * 1000 = 120000, the same value that close and open send, and
        // it travels as an ordinary request parameter.
        parameters.add("timeout", 120 * 1000);
        request(generateUrl("order.car_return"), parameters, 1, requestCallback);
    }

    /**
     * Sends the same order_id plus timeout body as endTrip and open, and differs only in its
     * endpoint.
     */
    public void close(String oderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", oderId);
        parameters.add("timeout", 120 * 1000);
        request(generateUrl("order.car_close"), parameters, 1, requestCallback);
    }

    public void open(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("timeout", 120 * 1000);
        request(generateUrl("order.car_open"), parameters, 1, requestCallback);
    }

    /**
     * 获取车辆位置
     */
    public void getPosition(String id, ApiRequestCallback requestCallback) {
        // This is the only method here that calls a vehicle endpoint, and it sends the id under
        // the plain key id.
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("id", id);
        request(generateUrl("vehicle.position"), parameters, 0, requestCallback);
    }

    /**
     * price travels under the key amount.
     */
    public void discuss(String orderId, String role, String price, String reason, String needPop, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("role", role);
        parameters.add("amount", price);
        parameters.add("need_pop", needPop);
        // need_pop is added unconditionally, while reason is added only when Utils.isEmpty reports
        // it non-empty.
        if (!Utils.isEmpty(reason)) {
            parameters.add("reason", reason);
        }
        request(generateUrl("order.discuss"), parameters, 1, requestCallback);
    }

    /**
     * Reads order.transfer_price for the same order_id and role pair that discuss sends.
     */
    public void getDataDiscuss(String orderId, String role, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("role", role);
        request(generateUrl("order.transfer_price"), parameters, 0, requestCallback);

    }

    public void confirmCarNotReturn(String orderId, boolean notReturn, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        // The flag true becomes resume=1 and false becomes resume=0.
        parameters.add("resume", notReturn ? 1 : 0);
        request(generateUrl("order.confirm_car_not_return"), parameters, 1, requestCallback);
    }

    /**
     * Posts the car id with a target position to order.can_send, turning the coordinates into
     * strings the same way endTrip does.
     */
    public void canSend(String carId, double lat, double lng, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        parameters.add("lat", String.valueOf(lat));
        parameters.add("lng", String.valueOf(lng));
        request(generateUrl("order.can_send"), parameters, 1, requestCallback);
    }

    public void confirmModifyTime(String orderId, int accept, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("accept", accept);
        request(generateUrl("order.confirm_modify_time"), parameters, 1, requestCallback);
    }

    public void confirmModifyFuel(String orderId, int accept, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("accept", accept);
        request(generateUrl("order.confirm_modify_fuel"), parameters, 1, requestCallback);
    }

    /**
     * isFuel and type are passed straight through as ints, and begin and end take the start and
     * end strings unchanged.
     */
    public void modifyTime(String start, String end, int isFuel, int type, String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("begin", start);
        parameters.add("end", end);
        parameters.add("isfuel", isFuel);
        parameters.add("type", type);
        request(generateUrl("order.modify_time"), parameters, 1, requestCallback);
    }

    public void autoMatchChange(String orderId, int autoMatch, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("auto_match", autoMatch);
        request(generateUrl("order.auto_match_change"), parameters, 1, requestCallback);
    }

    public void changeCoupon(String orderId, String fromCode, String toCode, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("from_code", fromCode);
        parameters.add("to_code", toCode);
        request(generateUrl("order.change_coupon"), parameters, 1, requestCallback);
    }

    /**
     * Sends the same from_code and to_code body as changeCoupon, but posts it to
     * order.change_coupon_remind.
     */
    public void changeCouponRemind(String orderId, String fromCode, String toCode, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("from_code", fromCode);
        parameters.add("to_code", toCode);
        request(generateUrl("order.change_coupon_remind"), parameters, 1, requestCallback);
    }

    /**
     * The int fuel goes out under isfuel, the same key that modifyTime uses.
     */
    public void modifyFuel(String orderId, int fuel, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("isfuel", fuel);
        request(generateUrl("order.modify_fuel"), parameters, 1, requestCallback);
    }

    public void confirmPenalty(String orderId, int accept, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        parameters.add("accept", accept);
        request(generateUrl("order.confirm_penalty"), parameters, 1, requestCallback);
    }

    /**
     * Targets order.renter_order_detail, and each success flag is optional.
     */
    public void renterOrderDetail(String orderId, String paySuccess, String returnSuccess, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        // Each flag is added only when non-empty, so passing empty values for both sends order_id
        // alone.
        if (!Utils.isEmpty(paySuccess)) {
            parameters.add("pay_success", paySuccess);
        }
        if (!Utils.isEmpty(returnSuccess)) {
            parameters.add("return_success", returnSuccess);
        }
        request(generateUrl("order.renter_order_detail"), parameters, 0, requestCallback);
    }

    public void getModifyTime(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        request(generateUrl("order.get_modify_time"), parameters, 0, requestCallback);
    }

    public void getModifyFuel(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        request(generateUrl("order.get_modify_fuel"), parameters, 0, requestCallback);
    }

    public void ownerOrderDetail(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        request(generateUrl("order.owner_detail_v2"), parameters, 0, requestCallback);
    }

    /**
     * This overload targets order.renter_detail_v2 and always adds pay_success, unlike the
     * three-argument version, which skips empty flags.
     */
    public void renterOrderDetail(String orderId, String paySuccess, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("pay_success", paySuccess);
        parameters.add("order_id", orderId);
        request(generateUrl("order.renter_detail_v2"), parameters, 0, requestCallback);
    }

    public void call(String orderId, boolean emergency, boolean isRenter, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        // An emergency call adds contact_type=1 and spare, which is 1 for a renter and 0
        // otherwise. Emergency with isRenter false sends contact_type=1 and spare=0, and a
        // non-emergency call sends only order_id.
        if (emergency) {
            parameters.add("contact_type", 1);
            parameters.add("spare", isRenter ? 1 : 0);
        }
        request(generateUrl("order.call"), parameters, 0, requestCallback);
    }

    /**
     * Builds exactly the same parameters as call but sends them to order.contact.
     */
    public void contact(String orderId, boolean emergency, boolean isRenter, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        if (emergency) {
            parameters.add("contact_type", 1);
            parameters.add("spare", isRenter ? 1 : 0);
        }
        request(generateUrl("order.contact"), parameters, 0, requestCallback);
    }

    public void orderInfo(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        // Uses put rather than add for order_id, as monitor does for its fields.
        parameters.put("order_id", orderId);
        request(generateUrl("order.order_info"), parameters, 0, requestCallback);
    }

    /**
     * Reports a request's params, status code and message to order.monitor; code is a string and
     * is sent under http_code.
     */
    public void monitor(String params, String code, String msg, ApiRequestCallback requestCallback) {
        ApiParameters parameterWithToken = getApiParametersWithToken();
        parameterWithToken.put("params", params);
        parameterWithToken.put("http_code", code);
        parameterWithToken.put("msg", msg);
        request(generateUrl("order.monitor"), parameterWithToken, 0, requestCallback);
    }

    public void getSubmitOrderInfo(String carId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        // The analytics search id is attached as query_id only when it is non-empty, the same way
        // orderPrecheck and createOrder handle it.
        String searchId = AnalyticsFactory.getInstance().getSearchId();
        if (!Utils.isEmpty(searchId)) {
            parameters.add("query_id", searchId);
        }
        request(generateUrl("order.get_submit_order_info"), parameters, 0, requestCallback);
    }

    /**
     * Checks a prospective order with mode 0. The city and insurance choices go out under
     * is_out_of_city and is_non_deductible, keys that createOrder names will_out_of_city and
     * insurance_low.
     */
    public void orderPrecheck(String carId, String start, String end, String fuelType, String coupons,
                             String isOutOfCity, String isNonDeductible, Float timeLimitAmount,int isUserSelectCoupon,int precheckReason,
                             DataCarModule.Location deliverCarPlace,MapEntity placingMapEntity,MapEntity pickingMapEntity, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        parameters.add("start", start);
        parameters.add("end", end);
        parameters.add("fuel_type", fuelType);
        parameters.add("is_out_of_city", isOutOfCity);
        parameters.add("coupons", coupons);
        parameters.add("is_non_deductible", isNonDeductible);
        parameters.add("is_user_select_coupon", isUserSelectCoupon);
        parameters.add("precheck_reason", precheckReason);
        // timeLimitAmount is a nullable Float and is unboxed only after the null check, because
        // calling floatValue on null would throw.
        if(timeLimitAmount!=null){
            parameters.add("time_limit_amount", timeLimitAmount.floatValue());
        }
        String searchId = AnalyticsFactory.getInstance().getSearchId();
        if (!Utils.isEmpty(searchId)) {
            parameters.add("query_id", searchId);
        }
        /*送取车填参*/
        if (deliverCarPlace != null && deliverCarPlace.getIndex() != -1) {
            // An index of -1 marks that no send place was chosen, so the three send_car_place
            // fields go out only for a non-null location with a real index.
            parameters.add("send_car_place_index", deliverCarPlace.getIndex());
            parameters.add("send_car_place_lon", deliverCarPlace.getLng());
            parameters.add("send_car_place_lat", deliverCarPlace.getLat());
        }
        //送车地点
        if (placingMapEntity != null) {
            // The placing and taking coordinates are independent of each other, and each pair is
            // sent only when its MapEntity is non-null.
            parameters.add("deliver_placing_lon", placingMapEntity.getLongitude());
            parameters.add("deliver_placing_lat", placingMapEntity.getLatitude());
        }
        //取车地点
        if (pickingMapEntity != null) {
            parameters.add("deliver_taking_lon", pickingMapEntity.getLongitude());
            parameters.add("deliver_taking_lat", pickingMapEntity.getLatitude());
        }
        // Unlike createOrder, this sends no place addresses and no precheck_signature.
        request(generateUrl("order.submit_precheck"), parameters, 0, requestCallback);
    }

    /**
     * Creates the order with mode 1. It carries precheckSign as precheck_signature, which
     * orderPrecheck does not send, and adds each deliver address from getPlace next to its
     * coordinates.
     */
    public void createOrder(String carId, String start, String end, String fuelType, String coupons,
                            String isOutOfCity, String isNonDeductible,Float timeLimitAmount,String precheckSign,
                            DataCarModule.Location deliverCarPlace,MapEntity placingMapEntity,MapEntity pickingMapEntity, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        parameters.add("start", start);
        parameters.add("end", end);
        parameters.add("fuel_type", fuelType);
        parameters.add("coupons", coupons);
        parameters.add("will_out_of_city", isOutOfCity);
        parameters.add("insurance_low", isNonDeductible);
        if(timeLimitAmount!=null){
            parameters.add("time_limit_amount", timeLimitAmount.floatValue());
        }
        parameters.add("precheck_signature", precheckSign);

        // Uses the same -1 guard on the send place as orderPrecheck.
        if (deliverCarPlace != null && deliverCarPlace.getIndex() != -1) {
            parameters.add("send_car_place_index", deliverCarPlace.getIndex());
            parameters.add("send_car_place_lon", deliverCarPlace.getLng());
            parameters.add("send_car_place_lat", deliverCarPlace.getLat());
        }
        String searchId = AnalyticsFactory.getInstance().getSearchId();
        if (!Utils.isEmpty(searchId)) {
            parameters.add("query_id", searchId);
        }
        //取车地点
        if (pickingMapEntity != null) {
            parameters.add("deliver_taking_lon", pickingMapEntity.getLongitude());
            parameters.add("deliver_taking_lat", pickingMapEntity.getLatitude());
            // Also sends the place text of each map entity, which orderPrecheck leaves out.
            parameters.add("deliver_taking_address", pickingMapEntity.getPlace());
        }
        //送车地点
        if (placingMapEntity != null) {
            parameters.add("deliver_placing_lon", placingMapEntity.getLongitude());
            parameters.add("deliver_placing_lat", placingMapEntity.getLatitude());
            parameters.add("deliver_placing_address", placingMapEntity.getPlace());
        }
        request(generateUrl("order.create"), parameters, 1, requestCallback);
    }

    public void orderDeliverCarFee(String carId, double carLng, double carLat, double lng, double lat, String start, String end, boolean isTaking, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        // isTaking chooses which key pair carries lng and lat: true gives deliver_taking_lon and
        // deliver_taking_lat, false gives the deliver_placing pair. The car's own position always
        // goes under send_car_place_lon and send_car_place_lat.
        if(isTaking) {
            parameters.add("deliver_taking_lon", lng);
            parameters.add("deliver_taking_lat", lat);
        }else{
            parameters.add("deliver_placing_lon", lng);
            parameters.add("deliver_placing_lat", lat);
        }
        parameters.add("start", start);
        parameters.add("end", end);
        parameters.add("car_id", carId);
        parameters.add("send_car_place_lon", carLng);
        parameters.add("send_car_place_lat", carLat);
        request(generateUrl("order.deliver_car_fee"), parameters, 0, requestCallback);
    }

    public void orderDeliverCar(String orderId, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("order_id", orderId);
        request(generateUrl("order.deliver_car"), parameters, 0, requestCallback);
    }

    /**
     * Sends only the car id and the time window, without the fuel, coupon or delivery fields that
     * orderPrecheck adds.
     */
    public void orderTimePrecheck(String carId, String start, String end, ApiRequestCallback requestCallback) {
        ApiParameters parameters = getApiParametersWithToken();
        parameters.add("car_id", carId);
        parameters.add("start", start);
        parameters.add("end", end);
        request(generateUrl("order.time_precheck"), parameters, 0, requestCallback);
    }
}
