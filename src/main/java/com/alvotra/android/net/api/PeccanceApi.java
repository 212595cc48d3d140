/*
 * Wraps the peccance.* endpoints: looking up info, choosing a handling type, fetching receipt
 * photos, paging records, submitting a record with a photo, and deleting one. Every method copies
 * its arguments straight into a fresh token parameter set, so null and empty values reach
 * ApiParameters.add unfiltered. submit, handleType and delete pass 1 as request's third argument,
 * and the lookups pass 0.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class PeccanceApi extends PPApi {

    public void info(String oid, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("oid", oid);
        request(generateUrl("peccance.info"), requestParams, 0, handler);
    }

    public void infoNew(String orderId,String type, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // The key here is spelled orderID, while records and submit use order_id, so one parameter
        // map can't serve all three calls.
        requestParams.add("orderID", orderId);
        requestParams.add("type",type);
        request(generateUrl("peccance.handle_info"), requestParams, 0, handler);
    }

    public void handleType(String oid, int handleType, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("oid", oid);
        // handleType goes out as an int, with no range check here.
        requestParams.add("handleType", handleType);
        request(generateUrl("peccance.handle_type"), requestParams, 1, handler);
    }

    public void receiptPhotos(String oid, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("oid", oid);
        request(generateUrl("peccance.receipt_photos"), requestParams, 0, handler);
    }

    public void records(String orderId, int page, String type, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("order_id", orderId);
        // page is passed through unchecked, and no page size is sent, unlike SearchApi.dreamCar,
        // which fixes one.
        requestParams.add("page", page);
        requestParams.add("type", type);
        request(generateUrl("peccance.record"), requestParams, 0, handler);
    }

    public void submit(String orderId, String time, String extra, String photo,String type, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("order_id", orderId);
        // photo is a string value, not file bytes; byte uploads go through uploadImageByte, as in
        // UserApi.uploadFace.
        requestParams.add("photo", photo);
        requestParams.add("time", time);
        requestParams.add("extra", extra);
        requestParams.add("type", type);
        request(generateUrl("peccance.submit"), requestParams, 1, handler);
    }

    public void delete(String id, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // delete sends the key id, unlike the oid and order_id keys of the other calls.
        requestParams.add("id", id);
        request(generateUrl("peccance.delete"), requestParams, 1, handler);
    }

}
