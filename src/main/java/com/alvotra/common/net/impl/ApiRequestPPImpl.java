/*
 * Parses a response string into an AlvoTraResponse inside a task handed to ThreadPoolUtil.execute,
 * records its status code in errorCode and passes it to onResult. A null result or a parsing
 * exception is reported as onFailed with -1 and an empty message.
 */
package com.alvotra.common.net.impl;

import android.util.Log;

import com.alvotra.common.utils.L;
import com.alvotra.common.utils.ThreadPoolUtil;

public abstract class ApiRequestPPImpl<D extends Data> extends AbstractApiRequestImpl<D> {

    /**
     * When successfully completed the request
     */
    @Override
    public void onComplete(final String response) {
        super.onComplete(response);
        // A stopped request skips parsing, though the super call has already stored the raw
        // response.
        if (isStop()) {
            return;
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlvoTraResponse<D> apiResponse = mapperJson(response);
                    if (apiResponse != null) {
                        errorCode = apiResponse.getStatus().getCode();
                        onResult(apiResponse);
                    } else {
                        onFailed(-1, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("JsonWapper:" + e.getMessage());
                    onFailed(-1, "");
                } finally {
                    // Set after either outcome, so a later completion or network failure for this
                    // request is ignored.
                    isStop = true;
                }
            }
        });

    }

    public AlvoTraResponse<D> mapperJson(String response) {
        Log.i("alvoTra", "response = " + response);
        return mGson.fromJson(response, getType());
    }

    /**
     * @param response the AlvoTraResponse<D>
     */
    public abstract void onResult(AlvoTraResponse<D> response);
}
