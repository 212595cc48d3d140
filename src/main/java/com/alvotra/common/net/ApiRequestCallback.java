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
}
