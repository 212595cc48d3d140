/*
 * Wraps Rx observables so each request runs on the IO scheduler, reports its result on the Android
 * main thread, and stops once the caller's lifecycle transformer ends the stream. The three
 * request overloads share one shape. A success consumer checks a status code and routes to
 * onSuccess or onFail. An error consumer turns exceptions into onFail calls, testing a JSON parse
 * exception first, then HttpException (whose HTTP status becomes the code), then IOException, then
 * anything else. The overloads differ in response type, in the JSON exception class they
 * recognise, and in their callback interface and code constants. Callers implement
 * RXLifeCycleInterface to supply the lifecycle binding.
 */
package com.alvotra.common.utils;

import android.annotation.SuppressLint;

import com.google.gson.JsonParseException;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.net.impl.AlvoTraResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.HttpException;

import tech.cylavik.component.network.ResponseCode;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.string.BaseProtocol;

public class RXLifeCycleUtil {

    /**
     * 绑定生命周期，在activity死亡的时候不再响应返回。
     **/
    @SuppressLint("CheckResult")
    public static void request(Observable<String> observable, RXLifeCycleInterface rxlci, final BaseProtocol bp, final RequestCallback callback) {

        // The Disposable returned by subscribe is dropped, which is why CheckResult is suppressed;
        // ending the subscription is left to the transformer from rxlci.bindUntil(). When that
        // transformer ends the stream, neither callback fires.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxlci.bindUntil())
                .subscribe(new Consumer<String>() {
                    // RxJava routes anything thrown in this consumer to the error consumer,
                    // including exceptions from the callbacks themselves. So an exception inside
                    // onSuccess would reach the caller again as an onFail call.
                    @Override
                    public void accept(String s) throws Exception {
                        // parseFromJSON fills bp in place and reports success as a boolean. A
                        // false result is turned into a JSONException so it leaves through the
                        // error consumer below and reaches the caller as ERROR_JSON. On success
                        // the same bp instance is handed to the callback.
                        if (!bp.parseFromJSON(s)) {
                            throw new JSONException("json error");
                        }else {
                            // A parsed reply can still carry a non-success status; its status and
                            // errMessage pass straight through as the failure code and text.
                            if (bp.status == ResponseCode.SUCCESS) {
                                callback.onSuccess(bp);
                            } else {
                                callback.onFail(bp.status, bp.errMessage);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) {

                        // Only the org.json JSONException is matched here, which covers the one
                        // thrown above for a failed parse.
                        if (e instanceof JSONException) {
                            callback.onFail(ResponseCode.ERROR_JSON, "json error");
                        } else if (e instanceof HttpException) {
                            // The HTTP status goes out as the failure code, in the same int
                            // parameter as ResponseCode values; e.g. a 404 reply gives onFail(404,
                            // "Http 错误: 404").
                            int code = ((HttpException) e).code();
                            callback.onFail(code, "Http 错误: " + code);
                        } else if (e instanceof IOException) {
                            IOException ie = (IOException) e;
                            // The text is the exception's simple class name plus its message; e.g.
                            // a SocketTimeoutException with message "timeout" gives "网络错误:
                            // SocketTimeoutException timeout". A null message appears as the word
                            // null.
                            callback.onFail(ResponseCode.ERROR_NETWORK, "网络错误: " + ie.getClass().getSimpleName() + " " + ie.getMessage());
                        } else {
                            callback.onFail(ResponseCode.ERROR_UNKNOWN, e.getClass().getSimpleName() + " " + e.getMessage());
                        }

                    }
                })
        ;

    }

    /**
     * Callback for the string-protocol overload; onSuccess receives the very protocol object that
     * was parsed into.
     */
    public interface RequestCallback<T extends BaseProtocol> {
        void onSuccess(T info);

        void onFail(int code, String message);
    }


    /**
     * Overload for BaseResponse bodies that are already decoded upstream, so only response.code is
     * checked. onSuccess receives just response.data, not the wrapper.
     */
    @SuppressLint("CheckResult")
    public static <T> void request(Observable<BaseResponse<T>> observable, RXLifeCycleInterface rxlci, final  RequestCallback2<T> callback) {

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxlci.bindUntil())
                .subscribe(new Consumer<BaseResponse<T>>() {
                    @Override
                    public void accept(BaseResponse<T> response) {
                        if (response.code == ResponseCode.SUCCESS) {
                            callback.onSuccess(response.data);
                        } else {
                                callback.onFail(response.code, response.message);
                            }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) {

                        // Decoding happens upstream in this overload, so here the fastjson
                        // JSONException, not the org.json one, signals a bad body.
                        if (e instanceof com.alibaba.fastjson.JSONException) {
                            callback.onFail(ResponseCode.ERROR_JSON, "json error");
                        } else if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            callback.onFail(code, "Http 错误: " + code);
                        } else if (e instanceof IOException) {
                            IOException ie = (IOException) e;
                            callback.onFail(ResponseCode.ERROR_NETWORK, "网络错误: " + ie.getClass().getSimpleName() + " " + ie.getMessage());
                        } else {
                            callback.onFail(ResponseCode.ERROR_UNKNOWN, e.getClass().getSimpleName() + " " + e.getMessage());
                        }

                    }
                })
        ;

    }

    /**
     * Unbounded callback, so the BaseResponse overload can deliver any payload type.
     */
    public interface RequestCallback2<T> {
        void onSuccess(T info);

        void onFail(int code, String message);
    }

    /**
     * Payload must extend Data, matching the bound on the AlvoTraResponse overload.
     */
    public interface RequestCallback3<T extends Data> {
        void onSuccess(T info);

        void onFail(int code, String message);
    }

    //对外提供绑定生命周期的接口
    public interface RXLifeCycleInterface {
        <T> LifecycleTransformer<T> bindUntil();
    }

    /**
     * Same flow for AlvoTraResponse; here Gson's JsonParseException is the one mapped to -2.
     */
    @SuppressLint("CheckResult")
    public static <T extends Data> void request(Observable<AlvoTraResponse<T>> observable, RXLifeCycleInterface rxlci, final  RequestCallback3<T> callback) {

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxlci.bindUntil())
                .subscribe(new Consumer<AlvoTraResponse<T>>() {
                    @Override
                    public void accept(AlvoTraResponse<T> response) {
                        // Success is judged by the nested status object against
                        // AlvoTraResponse.CODE_OK. A response without a status would throw here
                        // and reach onFail through the error consumer.
                        int code = response.getStatus().getCode();
                        if (code == AlvoTraResponse.CODE_OK) {

                            callback.onSuccess(response.getData());

                        } else {
                            callback.onFail(code, response.getStatus().getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) {

                        if (e instanceof JsonParseException) {
                            // Failure codes in this overload come from RequestUtil rather than
                            // ResponseCode.
                            callback.onFail(RequestUtil.CODE_JSON, "json error");
                        } else if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            callback.onFail(code, "Http 错误: " + code);
                        } else if (e instanceof IOException) {
                            IOException ie = (IOException) e;
                            callback.onFail(RequestUtil.CODE_NETWORK, "网络错误: " + ie.getClass().getSimpleName() + " " + ie.getMessage());
                        } else {
                            callback.onFail(RequestUtil.CODE_UNKNOWN, e.getClass().getSimpleName() + " " + e.getMessage());
                        }

                    }
                })
        ;

    }

}
