/*
 * Adapts Retrofit's Callback for BaseResponse bodies into two hooks, onSuccess and onFail. A reply
 * counts as success only when the HTTP status is 2xx, a body was parsed and its code equals
 * ResponseCode.SUCCESS. Every other reply and every transport failure goes to onFail with a code
 * and a readable message.
 */
package tech.cylavik.component.network.fastjson;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.component.network.ResponseCode;
import tech.cylavik.component.network.RetrieveApi;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isApiCallFailed(response)) {
            onFail(getFailCode(response), getFailMessage(call, response));
        } else {
            onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // JSONException is tested first, so parse failures are reported as ERROR_JSON and do not
        // fall through to ERROR_UNKNOWN.
        if (t instanceof JSONException) {
            onFail(ResponseCode.ERROR_JSON, "error json：" + t.getClass().getSimpleName() + " " + t.getMessage());
        } else if (t instanceof IOException) {
            onFail(ResponseCode.ERROR_NETWORK, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
        } else {
            onFail(ResponseCode.ERROR_UNKNOWN, t.getClass().getSimpleName() + " " + t.getMessage());
        }
    }

    private boolean isApiCallFailed(Response<T> response) {
        return !response.isSuccessful() || response.body() == null || response.body().code != ResponseCode.SUCCESS;
    }

    /**
     * Prefers the code inside the body over the HTTP status, so a 200 reply whose body code is
     * 1001 reports 1001. Retrofit gives no body() for non-2xx replies, so those report the HTTP
     * status.
     */
    private int getFailCode(Response<T> response) {
        int code = response.code();
        if (response.body() != null) {
            code = response.body().code;
        }
        return code;
    }

    /**
     * Joins the API name, the HTTP status and reason, and the body message after a carriage
     * return, for example [name][200|OK]\r<msg>.
     */
    private String getFailMessage(Call<T> call, Response<T> response) {
        String apiName = "[" + RetrieveApi.getApiName(call.request()) + "]";

        String code = "[" + response.code() + "|" + response.message() + "]";

        String message = "";
        if (response.body() != null) {
            message = "\r<" + response.body().message + ">";
        }
        return apiName + code + message;
    }

    protected abstract void onFail(int code, String message);

    protected abstract void onSuccess(T response);
}
