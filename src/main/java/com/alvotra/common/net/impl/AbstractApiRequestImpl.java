package com.alvotra.common.net.impl;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.alvotra.common.BaseApplication;
import com.alvotra.common.R;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.ResourceUtil;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * App接口接收
 *
 * @param <D> Data Type
 */
public abstract class AbstractApiRequestImpl<D extends Data> implements ApiRequestCallback {

    public String url;
    public Map<String, String> parameters;
    public int method;
    public int errorCode;
    //是否停止解析
    public boolean isStop = false;

    public String response;
    public String cacheResponse;//cache response
    //忽略的API
    private boolean ignoreUpdate = false;
    //忽略的api版本
    private boolean ignoreVer = false;
    public Gson mGson = null;

    public AbstractApiRequestImpl() {
        mGson = new Gson();
    }

    /**
     * Checks if is ignore update.
     *
     * @return the ignoreUpdate
     */
    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    /**
     * Sets the ignore update.
     *
     * @param ignoreUpdate the ignoreUpdate to set
     */
    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    /**
     * Checks if is ignore ver.
     *
     * @return the ignoreVer
     */
    public boolean isIgnoreVer() {
        return ignoreVer;
    }

    /**
     * Sets the ignore ver.
     *
     * @param ignoreVer the ignoreVer to set
     */
    public void setIgnoreVer(boolean ignoreVer) {
        this.ignoreVer = ignoreVer;
    }

    @Override
    public void onPreExecute() {

    }

    //whether stop the parse
    public void stop() {
        isStop = true;
    }

    public boolean isStop() {
        return isStop;
    }

    /*
     * Called when the request is completed successfully
     */
    @Override
    public void onComplete(String response) {
        this.response = response;
    }

    public abstract Type getType();

    @Override
    public void onRequestParameters(String url, Map<String, String> parameters, int method) {
        this.url = url;
        this.parameters = parameters;
        this.method = method;
    }

    /*
     * When the error occurred, call back
     */
    @Override
    public void onFailed(int errorCode, VolleyError e) {
        // Ignored after stop or after an earlier result, keeping callbacks to one per request.
        if (isStop)
            return;
        this.errorCode = errorCode;
        L.d("onError:");
        // A positive server error code wins over every other cause and is passed on with an empty
        // message.
        if (this.errorCode > 0) {
            onFailed(this.errorCode, "");
        } else if (e != null && e.getCause() instanceof TimeoutException) {
            onFailed(this.errorCode, ResourceUtil.getString(R.string.error_time_out));
        } else if (!BaseApplication.getContext().hasNetWork()) {
            onFailed(errorCode, ResourceUtil.getString(R.string.error_no_network));
        } else {
            // Any other failure is reported as -1 with an empty message.
            onFailed(-1, "");
        }
        isStop = true;
    }

    public abstract void onFailed(int errorCode, String errorMsg);

    @Override
    public void onNoNetWork() {

    }

    @Override
    public void onRequestCacheResponse(String cache) {
        cacheResponse = cache;
    }


}
