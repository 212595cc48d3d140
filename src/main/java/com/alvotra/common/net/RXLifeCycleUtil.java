/*
 * Runs a request Observable on the threads set by RequestUtil, stops it when the lifecycle bound
 * by bindUntil() ends, and maps each outcome to a callback. A response whose status is CODE_OK or
 * CODE_OK_2 goes to onSuccess, and every other status or error goes to onFail.
 */
package com.alvotra.common.net;

import com.alvotra.common.R;
import com.alvotra.common.utils.ResourceUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import tech.cylavik.component.network.JGZMonitorRequest;

public class RXLifeCycleUtil {

    public static <T extends Data> Disposable request(Observable<AlvoTraResponse<T>> observable, RXLifeCycleInterface rxlci, RequestCallback3<T> callback) {
        return observable.compose(RequestUtil.threadTransformer())
                .compose(rxlci.bindUntil())
                .subscribe(response -> {
                    final int statusCode = response.getStatus().getCode();
                    // The data is passed on as it is, so onSuccess can receive null when a
                    // successful response has no payload.
                    if (statusCode == AlvoTraResponse.CODE_OK || statusCode == AlvoTraResponse.CODE_OK_2) {
                        callback.onSuccess(response.getData());
                    } else if (statusCode == AlvoTraResponse.CODE_DEPRECATED) {
                        // A deprecated API reports code -1 with a localized message instead of the
                        // server's code and message.
                        callback.onFail(-1, ResourceUtil.getString(R.string.update_api_deprecated));
                    } else {
                        callback.onFail(statusCode, response.getStatus().getMessage());
                    }
                }, throwable -> {
                    // Errors are logged under the callback's class name before
                    // RequestUtil.errorInfo turns the throwable into the code and message handed
                    // to onFail.
                    JGZMonitorRequest.getInstance().postErrorLog("zc_request", callback.getClass().getName(), throwable.getMessage());
                    RequestUtil.HttpRuntimeException ex = RequestUtil.errorInfo(throwable);
                    callback.onFail(ex.getCode(), ex.getMessage());
                });
    }

    /**
     * For each response emitted, exactly one of the two methods is called, and onFail is called
     * once if the Observable errors.
     */
    public interface RequestCallback3<T extends Data> {
        void onSuccess(T data);
        void onFail(int code, String msg);
    }

    /**
     * Supplies the lifecycle transformers; request uses only bindUntil.
     */
    public interface RXLifeCycleInterface {
        <T> LifecycleTransformer<T> bindLifeCycle();
        <T> LifecycleTransformer<T> bindUntil();
    }
}
