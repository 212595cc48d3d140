/*
 * Base callback for network requests that sorts each response into success or failure. onResult
 * sends the two OK codes to the subclass's onSuccess and any other code to onFailed(int, String)
 * with code -1. That method opens the unauthenticated screen on 401 and reports 404, 5xx and
 * time-outs to a monitoring call, then passes the message to the empty onFailed(String) hook.
 */
package com.alvotra.android.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alvotra.android.R;
import com.alvotra.android.activity.UnAuthActivity;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.util.Utils;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.net.ApiRequestPPImpl;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.ContextUtil;

import io.reactivex.schedulers.Schedulers;

public abstract class ApiRequestImpl<D extends Data> extends ApiRequestPPImpl<D> {
    /**
     * When true, the stale code keeps the server's own message instead of the fixed local text.
     */
    private boolean ignoreVer = false;
    private boolean ignoreUpdate = false;

    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    public void onComplete(int status) {
    }

    public void setIgnoreVer(boolean ignoreVer) {
        this.ignoreVer = ignoreVer;
    }

    @Override
    public void onResult(AlvoTraResponse<D> response) {
        response.getData();
        if (errorCode == AlvoTraResponse.CODE_OK || errorCode == AlvoTraResponse.CODE_OK_2) {
            onSuccess(response);
        } else {
            String msg = response.getStatus().getMessage();
            if (!ignoreVer && errorCode == AlvoTraResponse.CODE_STALE) {
                msg = "数据已过期";
            } else if (errorCode == AlvoTraResponse.CODE_DEPRECATED) {
                msg = ResourceUtil.getString(R.string.update_api_deprecated);
            }
            // With code -1 the 401, 404 and 5xx checks never match, so only a message equal to the
            // time-out string is reported.
            onFailed(-1, msg);
        }
    }

    @Override
    public void onFailed(int code, String strMsg) {
        if (code == 401) {
            Context ctx = ContextUtil.getApplicationContext();
            Intent unauthIntent = new Intent(ContextUtil.getApplicationContext(), UnAuthActivity.class);
            // Required because the activity is started from the application context rather than
            // from an activity.
            unauthIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(unauthIntent);
        }
        // For example, code 503 on a url with path /order/list, with parameters that encode as
        // a=1, gives the monitor id /order/list?a=1; any query already on the url is dropped.
        if (code == 404 || code >= 500 || ResourceUtil.getString(R.string.error_time_out).equals(strMsg)) {
            String method = url;
            Uri uri = Uri.parse(method);
            String path = uri.getPath();
            StringBuilder encodedParams = Utils.encodeParameters(parameters);
            String id = path + "?" + encodedParams.toString();
            String httpcode = String.valueOf(code);
            // Runs on the io scheduler with empty handlers, so the report neither blocks the
            // caller nor surfaces a result or error.
            CreateOrderRequest.getInstance().monitor(id, httpcode, strMsg).subscribeOn(Schedulers.io()).subscribe(result -> { }, throwable -> { });
        }
        onFailed(strMsg);
    }

    public void onFailed(String msg) {

    }

    public abstract void onSuccess(AlvoTraResponse<D> result);
}
