/*
 * Sends review requests tied to an order, spread over the review.*, order.* and recommend.us
 * endpoints. Most methods tag the request with order_id, and those acting for a party send the int
 * role under the key crole. Each builds on getApiParametersWithToken and passes the result to
 * request with the caller's callback.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class EvaluateApi extends PPApi {

    /**
     * GET to review.prepare_info with order_id and the role as crole; submit sends the same two
     * keys for the same order.
     */
    public void prepare(String orderId, int role, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("order_id", orderId);
        requestParameters.add("crole", role);

        request(generateUrl("review.prepare_info"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    public void submit(ApiParameters datas, String orderId, int role, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("order_id", orderId);
        requestParameters.add("crole", role);
        // The caller's review fields in datas are merged after order_id and crole. If datas holds
        // either key it is added again, and the outcome rests on ApiParameters.addAll.
        requestParameters.addAll(datas);

        request(generateUrl("order.submit_review"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * Sends score as recommend_score; no range is checked here.
     */
    public void recommendUs(String orderId, int score, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("order_id", orderId);
        requestParameters.add("recommend_score", score);

        request(generateUrl("recommend.us"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void show(String orderId, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("order_id", orderId);
        request(generateUrl("order.review_complete"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
    /**
     * Replies are addressed by cid rather than order_id, with the same crole key as prepare and
     * submit.
     */
    public void reply(String cid,int role,String content, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("cid", cid);
        requestParameters.add("crole", role);
        requestParameters.add("content", content);

        request(generateUrl("review.reply"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * Posts only the order id; no role is sent, unlike reply.
     */
    public void remind(String orderId,ApiRequestCallback callback){
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("order_id", orderId);
        request(generateUrl("review.review_pressing"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    /**
     * page and pageSize are sent as given, with no positive check. The key is camelCase pageSize,
     * unlike the pagesize key used by CouponApi.
     */
    public void comments(String carId,int role, String pageType,int page, int pageSize, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("car_id", carId);
        requestParameters.add("crole", role);
        requestParameters.add("page_type", pageType);
        requestParameters.add("page", page);
        requestParameters.add("pageSize", pageSize);
        request(generateUrl("review.comments"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * GET to review.user_cars with only the base parameters.
     */
    public void ownerCars( ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("review.user_cars"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }
}
