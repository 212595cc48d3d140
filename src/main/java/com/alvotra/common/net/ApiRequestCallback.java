package com.alvotra.common.net;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Receives the outcome of a request made by AlvoTraApi.
 */
public interface ApiRequestCallback {

    public void onComplete(String response);

    public void onRequestParameters(String url, Map<String, String> parameters, int method);

    /**
     * errorCode is the HTTP status when a response exists, otherwise -1.
     */
    public void onFailed(int errorCode, VolleyError error);

    /** Before the request is sent. */
    default void onPreExecute() {
    }

    /** When there is no network, instead of sending. */
    default void onNoNetWork() {
    }

    /** With the cached body of an earlier response, before the fresh one. */
    default void onRequestCacheResponse(String cache) {
    }

    /** With the request's timings in ms, after the response. */
    default void onRequestTime(String url, long requestDuration, long totalDuration, long networkUsedTime) {
    }
}
