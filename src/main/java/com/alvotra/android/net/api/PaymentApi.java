/*
 * Builds token-carrying requests for three payment endpoints: getting the data a third-party
 * payment needs, querying a transaction, and a balance call. Each method takes the parameter set
 * from getApiParametersWithToken, adds only the fields its inputs allow, and hands them to request
 * with the result going to the caller's callback.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class PaymentApi extends PPApi {


    /**
     * 获取第三方支付需要的数据
     * @param orderId 如果是租车，请传租车订单id，如果是充值，传0
     */
    public void connection(final long orderId, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // order_id is sent only for a positive id. A recharge passing 0, or any negative value,
        // sends no order_id at all rather than order_id=0.
        if (orderId > 0)
            requestParams.add("order_id", orderId);
        request(generateUrl("payment.connection"), requestParams, 1, handler);
    }

    /**
     * 查询订单，需传订单交易号tn
     * 也可传预支付ID
     * @param tn 订单交易号
     * @param prepayId 预支付ID
     */
    public void query(String tn, String prepayId, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // tn takes priority. prepay_id is sent only when Utils.isEmpty reports tn as empty, so
        // passing both sends just tn, and the two keys never go out together.
        if(!Utils.isEmpty(tn))
            requestParams.add("tn", tn);
        else
            requestParams.add("prepay_id", prepayId);
        request(generateUrl("payment.query"), requestParams, 0, handler);
    }

    public void balance(long orderId, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // Same rule as connection: an id of 0 or less leaves order_id out.
        if (orderId > 0)
            requestParams.add("order_id", orderId);
        request(generateUrl("payment.balance"), requestParams, 1, handler);
    }

}
