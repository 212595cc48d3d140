/*
 * Uploads an image file as multipart form data to the endpoint generated for attachment.smart_img.
 * The three public methods each fix the class and action parameters and then pass through two
 * overloads that fill the remaining optional arguments with null. The last sMartImage builds the
 * form: the token-bearing base parameters, class and action, then only the optional values that
 * are present, and the file under Filedata. The caller's callback is wrapped, so completion,
 * failure and request details reach the caller through the wrapper.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.net.AlvoTraApi;
import com.alvotra.common.net.ProgressMultipartEntity;
import com.alvotra.common.utils.Utils;

import java.util.Map;

public class AttachmentApi extends AlvoTraApi {

    public void sMartUploadCarImage(String filename, String carId, String label, final ApiRequestCallback callback) {
        // Car photos are sent with class car and action photos, plus the car id and an optional
        // label.
        sMartImage(filename, "car", "photos", carId, label, callback, null);
    }

    public void sMartUploadCert(String filename, String carId, String type, final ApiRequestCallback callback) {
        // Certificates use the given type as the action and carry no label.
        sMartImage(filename, "car", type, carId, null, callback, null);
    }

    public void sMartUploadRenter(String filename, String renterId, final ApiRequestCallback callback) {
        // For renters, the renterId itself is sent as the action parameter and no id parameter is
        // sent.
        sMartImage(filename, "renter", renterId, null, null, callback, null);
    }

    private void sMartImage(String filename, String clz, String action, String id, String label, final ApiRequestCallback callback, final ProgressMultipartEntity.ProgressListener progressListener) {
        sMartImage(filename, clz, action, id, label, callback, null, null, progressListener);
    }

    private void sMartImage(String filename, String clz, String action, String id, String label, final ApiRequestCallback callback, Long time, Long pid, final ProgressMultipartEntity.ProgressListener progressListener) {
        sMartImage(filename, clz, action, id, label, callback, time, null, null, pid, progressListener);
    }

    private void sMartImage(String filename, String clz, String action, String id, String label, final ApiRequestCallback callback, Long time, MapEntity mapEntity, String phoneModel, Long pid, final ProgressMultipartEntity.ProgressListener progressListener) {
        // Starts from the parameter map that AlvoTraApi fills with the token; every later put adds
        // to or overrides it.
        Map<String, String> params = new AlvoTraApi().getApiParametersWithToken();
        params.put("class", clz);
        params.put("action", action);
        // Each optional parameter is added only when present, so an absent value sends no key at
        // all rather than an empty one.
        if (time != null) {
            params.put("time", String.valueOf(time));
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        if (pid != null) {
            params.put("pid", String.valueOf(pid));
        }
        // A location adds lat, lng and place, each turned into a string from the map entity.
        if (mapEntity != null) {
            params.put("lat", String.valueOf(mapEntity.getLatitude()));
            params.put("lng", String.valueOf(mapEntity.getLongitude()));
            params.put("place", String.valueOf(mapEntity.getPlace()));
        }
        if (phoneModel != null) {
            params.put("phone_model", phoneModel);
        }
        final long startTime = System.currentTimeMillis();
        ApiParameters fileParams = new ApiParameters();
        // An empty filename still sends the request with the form parameters, just without a file
        // part.
        if (!TextUtils.isEmpty(filename))
            fileParams.put("Filedata", filename);
        uploadFile(AlvoTraApi.generateUrl("attachment.smart_img"), params, Utils.getHeaders(), fileParams, new ApiRequestCallback() {
            @Override
            public void onComplete(String result) {
                // On success the caller is notified before reportResult runs, while on failure
                // reportResult runs first.
                callback.onComplete(result);
                reportResult(200);
            }

            @Override
            public void onFailed(int code, VolleyError e) {
                reportResult(code);
                callback.onFailed(code, e);
            }

            @Override
            public void onRequestParameters(String url, Map<String, String> requestHeader, int bodySize) {
                // Forwarded unchanged, so the caller sees the URL, headers and body size of the
                // outgoing request.
                callback.onRequestParameters(url, requestHeader, bodySize);
            }

            private void reportResult(int code) {
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
            }
        }, progressListener, false);
    }
}
