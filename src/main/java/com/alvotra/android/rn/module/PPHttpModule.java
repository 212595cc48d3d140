/*
 * Runs HTTP requests and file uploads on behalf of JavaScript. The plain and upload entry points
 * cut a full URL down to its path with getApiPath and hand it to the NoHost variants. Those copy
 * the bridge map into a string map, build an Observable through AppRequest or UploadRequest, move
 * it onto worker threads with RequestUtil.threadTransformer, and subscribe. The body text resolves
 * the promise, and failures become reject codes chosen by exception type. getHost lets JavaScript
 * read the base URL from Utils.
 */
package com.alvotra.android.rn.module;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArraySet;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.alvotra.android.controller.AppRequest;
import com.alvotra.common.controller.UploadRequest;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PPHttpModule extends BasePPModule {
    public static final String NAME = "PPHttpModule";

    /**
     * Keys that httpRequestNoHost never forwards, whatever their value.
     */
    private static ArraySet<String> REMOVE_PARAMS = new ArraySet<>(4);

    static {
        REMOVE_PARAMS.add("timeout");
        REMOVE_PARAMS.add("_d");
        REMOVE_PARAMS.add("access_token");
        REMOVE_PARAMS.add("signed_request");
    }

    public PPHttpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void httpRequestNoHost(String api, ReadableMap param, int method, Promise promise) {
        Map<String, String> params = new HashMap<>();
        if (null != param) {
            final ReadableMapKeySetIterator iterator = param.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                // Each value is read as a string, and empty values are dropped along with the
                // removed keys; for example, {id:"5", timeout:"30", note:""} sends only id=5.
                String value = param.getString(key);
                if (!TextUtils.isEmpty(value) &&
                        !REMOVE_PARAMS.contains(key)) {
                    params.put(key, value);
                }
            }
        }

        Observable<ResponseBody> resp = AppRequest.getInstance().rnRequest(api, params, method);
        // Threading is applied before subscribe, so the network work and the callbacks run on the
        // threads RequestUtil chooses.
        resp = resp.compose(RequestUtil.threadTransformer());

        if (getCurrentActivity() instanceof BaseActivity) {
            resp.compose(((BaseActivity) getCurrentActivity()).bindUntil());
        }
        resp.subscribe(
                body -> {
                    String resultString = body.string();
                    promise.resolve(resultString);
                },
                throwable -> {
                    // Reject codes follow the kind of failure: an HTTP 404 rejects with "404" and
                    // "Http 错误: 404", an IOException rejects with "-1" plus its class name and
                    // message, and anything else rejects with "-999".
                    if (throwable instanceof HttpException) {
                        final int code = ((HttpException) throwable).code();
                        promise.reject(String.valueOf(code), "Http 错误: " + code);
                    } else if (throwable instanceof IOException) {
                        IOException ioException = (IOException) throwable;
                        promise.reject(String.valueOf(-1), "网络错误: " + ioException.getClass().getSimpleName() + " " + ioException.getMessage());
                    } else {
                        promise.reject(String.valueOf(-999), throwable.getClass().getSimpleName() + " " + throwable.getMessage());
                    }
                });
    }

    @ReactMethod
    public void httpRequest(String api, ReadableMap param, int method, Promise promise) {
        String path = getApiPath(api);
        httpRequestNoHost(path, param, method, promise);
    }

    private String getApiPath(String api) {
        Uri uri = Uri.parse(api);
        String protocolPath = uri.getPath();//   "/app/order.ongoing",
        return protocolPath.substring(1);
    }

    @ReactMethod
    public void httpUploadNoHost(String api, ReadableMap param, String path, int method, Promise promise) {
        // Unlike httpRequestNoHost, this copies every key, including empty values and the keys in
        // REMOVE_PARAMS.
        Map<String, String> params = new HashMap<>();
        if (null != param) {
            final ReadableMapKeySetIterator iterator = param.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                String value = param.getString(key);
                params.put(key, value);
            }

        }

        Observable<ResponseBody> resp = UploadRequest.getInstance().rnUploadFile(api, params, path);
        resp = resp.compose(RequestUtil.threadTransformer());
        if (getCurrentActivity() instanceof BaseActivity) {
            resp.compose(((BaseActivity) getCurrentActivity()).bindUntil());
        }
        resp.subscribe(
                body -> {
                    String resultString = body.string();
                    promise.resolve(resultString);
                },
                throwable -> {
                    if (throwable instanceof HttpException) {
                        final int code = ((HttpException) throwable).code();
                        promise.reject(String.valueOf(code), "Http 错误: " + code);
                    } else if (throwable instanceof IOException) {
                        IOException ioException = (IOException) throwable;
                        promise.reject(String.valueOf(-1), "网络错误: " + ioException.getClass().getSimpleName() + " " + ioException.getMessage());
                    } else {
                        promise.reject(String.valueOf(-999), throwable.getClass().getSimpleName() + " " + throwable.getMessage());
                    }
                });
    }

    @ReactMethod
    public void httpUpload(String api, ReadableMap param, String path, int method, Promise promise) {
        String apiPath = getApiPath(api);
        httpUploadNoHost(apiPath, param, path, method, promise);
    }

    @ReactMethod
    public void getHost(Promise promise) {
        // Resolves with whatever base URL Utils.getUrl returns, so JavaScript can build full
        // addresses that httpRequest later reduces to their path.
        final String urlDomain = Utils.getUrl();
        promise.resolve(urlDomain);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
