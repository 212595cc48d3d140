/*
 * Retrofit callback for raw String bodies that parses each reply into the protocol given at
 * construction and routes to onSuccess or onFail. The same protocol object is filled on every
 * response, so reusing one callback for several calls overwrites earlier results.
 */
package tech.cylavik.component.network.string;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.component.network.ResponseCode;

/**
 * 对返回的数据进行统一处理，包括code，和统一字段的判断。
 */
public abstract class ResponseCallback<T extends BaseProtocol> implements Callback<String> {
    private T protocol;

    public ResponseCallback(T protocol) {
        this.protocol = protocol;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (protocol.parseFromJSON(response.body())) {
                onSuccess(protocol);
            } else {
                onFail(protocol.status, protocol.getErrorMessage());
            }

        } else {
            // HTTP errors pass the HTTP status as the code, without parsing the body.
            onFail(response.code(), "网络异常：http 错误 " + response.code());
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Every transport throwable, not only IOException, is reported as ERROR_NETWORK.
        onFail(ResponseCode.ERROR_NETWORK, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
    }

    public abstract void onSuccess(T protocol);

    /**
     * 只在网络异常，和响应码不为0的时候会回调。不做返回数据的内容判断
     */
    public abstract void onFail(int code, String msg);


}
