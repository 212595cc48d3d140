/*
 * Adapts the base request callback so that subclasses see only success or a failure message.
 * onResult checks the inherited errorCode: 0 and 7 go to onSuccess, and every other code goes to
 * onFailed(String). That method does nothing unless a subclass overrides it.
 */
package com.alvotra.android.car.controller;

import com.alvotra.android.car.R;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.net.ApiRequestPPImpl;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.AlvoTraResponse;

public abstract class ApiRequestImpl<D extends Data> extends ApiRequestPPImpl<D> {

    /**
     * When true, code 1 keeps the server's message instead of "数据已过期".
     */
    private boolean ignoreVer = false;

    public void setIgnoreVer(boolean ignoreVer) {
        this.ignoreVer = ignoreVer;
    }

    public abstract void onSuccess(AlvoTraResponse<D> response);

    @Override
    public void onResult(AlvoTraResponse<D> response) {
        response.getData();
        // errorCode is inherited from the base class and is not read from the response here.
        if (errorCode == 0 || errorCode == 7) {
            onSuccess(response);
        } else {
            String errorMsg = response.getStatus().getMessage();
            if (!ignoreVer && errorCode == 1) {
                errorMsg = "数据已过期";
            } else if (errorCode == 6) {
                errorMsg = ResourceUtil.getString(R.string.update_api_deprecated);
            }
            // The code is always -1, and the override below drops it, passing only the message on.
            onFailed(-1, errorMsg);
        }
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        onFailed(errorMsg);
    }

    public void onFailed(String errorMsg) {

    }

}
