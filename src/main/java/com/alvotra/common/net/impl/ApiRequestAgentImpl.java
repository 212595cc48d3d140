/*
 * Parses a response string into a ResponseAgent and routes it to onSuccess or to the string-coded
 * onFailed, which also receives the integer failure codes passed up by the base class. Once isStop
 * is set, later completions are ignored.
 */
package com.alvotra.common.net.impl;

import com.alvotra.common.R;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.ResourceUtil;

/**
 *
 * @param <D>
 *            DataAgent Type
 */
public abstract class ApiRequestAgentImpl<D extends DataAgent> extends AbstractApiRequestImpl<D> {

    public String error;

    /**
     * When successfully completed the request
     */
    @Override
    public void onComplete(String response) {
        super.onComplete(response);
        if (isStop())
            return;
        try {
            ResponseAgent<D> apiResponse = mapperJson(response);
            error = apiResponse.getErr();
            D data = apiResponse.getData();
            // Success needs both a top-level err of "hapn.ok" and a data code of 0; an ok err with
            // code 5 reports failure "5" with the data's message. Null data here throws and ends
            // in the catch.
            if ("hapn.ok".equals(error)) {
                if (data.getCode() != 0) {
                    onFailed(String.valueOf(data.getCode()), data.getMsg());
                } else {
                    onSuccess(apiResponse);
                }
            } else {
                onFailed(error, apiResponse.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("JsonWapper:" + e.getMessage());
            // If parsing fails before err is read, error keeps its earlier value, which is null on
            // a fresh instance.
            onFailed(error, ResourceUtil.getString(R.string.error_parse_exception));
        } finally {
            isStop = true;
        }
    }

    public ResponseAgent<D> mapperJson(String response) {
        return mGson.fromJson(response, getType());
    }

    /**
     * When successful
     *
     * @param response the ResponseAgent<D>
     */
    public abstract void onSuccess(ResponseAgent<D> response);

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        onFailed(String.valueOf(errorCode), errorMsg);
    }

    /**
     * When failed
     *
     * @param error the error
     * @param msg   the msg
     */
    public abstract void onFailed(String error, String msg);

}
