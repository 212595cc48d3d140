/*
 * Covers the receipt.* endpoints: loading header and contact defaults, prechecking the amount for
 * orders, creating a receipt, and reading, cancelling or listing receipts. create flattens a
 * ReceiptWriteActivity.ReceiptEntity into eleven form fields. The other calls send at most one id
 * besides the token fields.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.activity.ReceiptWriteActivity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class ReceiptApi extends PPApi {
    /**
     * 发票抬头、联系人、电话、邮箱
     */
    public void source(final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        request(generateUrl("receipt.source"), requestParams, 0, handler);
    }

    /**
     * 查询发票金额
     */
    public void precheck(String orderIds,final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // orderIds is a single string, so several order ids must be joined by the caller before
        // this call.
        requestParams.add("order_ids", orderIds);
        request(generateUrl("receipt.precheck"), requestParams, 0, handler);
    }

    /**
     * 创建发票
     */
    public void create(ReceiptWriteActivity.ReceiptEntity entity,final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // Every entity field is sent as it is, empty or not; nothing here checks that the fields
        // fit the chosen way or type.
        requestParams.add("order_ids", entity.orderIds) ;
        requestParams.add("way", entity.way);
        requestParams.add("title", entity.title);
        requestParams.add("content", entity.content);
        // The recipients key is filled from entity.receipts, and tax_id from entity.number. Entity
        // names and form keys differ, so match them here when renaming either side.
        requestParams.add("recipients", entity.receipts);
        requestParams.add("phone", entity.phone);
        requestParams.add("detailed_address", entity.detailAddr);
        requestParams.add("total_fee", entity.totalFee);
        requestParams.add("recepipt_type", entity.type);
        requestParams.add("tax_id", entity.number);
        requestParams.add("email", entity.email);
        // Creation goes to receipt.new and passes 1 to request, as cancel does.
        request(generateUrl("receipt.new"), requestParams, 1, handler);
    }

    /**
     * 返回发票详情
     */
    public void detail(String receiptId, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("receipt_id", receiptId);
        request(generateUrl("receipt.detail"), requestParams, 0, handler);
    }

    /**
     * 取消发票
     */
    public void cancel(String receiptId,final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("receipt_id", receiptId);
        request(generateUrl("receipt.cancel"), requestParams, 1, handler);
    }

    /**
     * 列表
     */
    public void histoy(String receiptId, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // The list call also takes a receipt_id, which is sent even when empty.
        requestParams.add("receipt_id", receiptId);
        request(generateUrl("receipt.list"), requestParams, 0, handler);
    }
}
