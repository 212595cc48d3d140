package com.alvotra.android.net.api;

import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.net.AlvoTraApi;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.net.ProgressMultipartEntity.ProgressListener;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.Utils;
import com.android.volley.VolleyError;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Base of the older Volley api clients: urls are AlvoTraApi's server base + "/" + "module.action",
 * parameters are signed by AlvoTraApi.
 */
public class PPApi extends AlvoTraApi {

    /** Volley's Request.Method values, as the clients pass them. */
    public interface RequestMethod {
        /**
         * Volley reads 0 as GET and 1 as POST. Changing these numbers changes the method sent.
         */
        int METHOD_GET = 0;
        int METHOD_POST = 1;
    }

    /** Gives the full response type (AlvoTraResponse of the data) for the Rx calls. */
    public interface TypeListener {
        Type getType();
    }

    /** A response whose status code is not ok, or a failed request (code = HTTP status or -1). */
    public static class PPRxNetException extends Exception {
        /**
         * This holds the server status code or the HTTP status. It is -1 for local failures:
         * timeout, empty response, no data, or a failed cache write.
         */
        private final int code;

        public PPRxNetException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Parses "k1=v1&k2=v2" as carried by server operations and push messages. */
    public static ApiParameters filterParameterString(String params) {
        return CommonRequest.filterParameterString(params);
    }

    public String authUrl() {
        return generateUrl("oauth.token");
    }

    protected ApiParameters getApiParameters() {
        ApiParameters apiParameters = new ApiParameters();
        // Only a millisecond timestamp is added, with no token. This is why the signed-out SmsApi
        // calls build on it.
        apiParameters.add(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        return apiParameters;
    }

    public Map<String, String> getHeaders() {
        return Utils.getHeaders();
    }

    /**
     * Blocking request for callers already off the main thread; returns the body or throws
     * PPRxNetException. The headers are AlvoTraApi's own, which getHeaders() mirrors.
     */
    public String addRequestRx(String url, Map<String, String> params, int method,
                               Map<String, String> headers, int timeout) throws Exception {
        // One-element arrays let the callback hand its result back to this thread. The latch's
        // countDown and await make those writes visible here.
        final String[] body = new String[1];
        final PPRxNetException[] error = new PPRxNetException[1];
        final CountDownLatch latch = new CountDownLatch(1);
        // The caller's map is changed, so it must accept put. An unmodifiable map throws
        // UnsupportedOperationException here.
        params.put(PARAM_TIMEOUT, String.valueOf(timeout));
        request(url, params, method, new ApiRequestCallback() {
            @Override
            public void onComplete(String response) {
                body[0] = response;
                latch.countDown();
            }

            @Override
            public void onRequestParameters(String url, Map<String, String> parameters, int method) {
            }

            @Override
            public void onFailed(int errorCode, VolleyError e) {
                // A null VolleyError gives an empty message. A null getMessage becomes the text
                // "null".
                error[0] = new PPRxNetException(errorCode, e == null ? "" : String.valueOf(e.getMessage()));
                latch.countDown();
            }
        });
        // Volley retries GET once, so wait a little longer than two timeouts.
        if (!latch.await(timeout * 2L + 1000, TimeUnit.MILLISECONDS)) {
            // With a timeout of 10000 the wait is 21000 ms. A callback that fires after this point
            // writes to arrays nobody reads any more.
            throw new PPRxNetException(-1, "timeout");
        }
        // When an error is present it wins over any body.
        if (error[0] != null) {
            throw error[0];
        }
        return body[0];
    }

    /** Posts images held in memory: each is written to a cache file, then sent under its key. */
    public void uploadImageByte(String url, Map<String, String> params, Map<String, byte[]> images,
                                ApiRequestCallback callback, ProgressListener progressListener) {
        Map<String, String> files = new HashMap<String, String>();
        try {
            if (images != null) {
                File dir = ContextUtil.getApplicationContext().getCacheDir();
                for (Map.Entry<String, byte[]> entry : images.entrySet()) {
                    // createTempFile picks a unique name, so several images never overwrite each
                    // other. The ".jpg" suffix is used whatever the bytes are.
                    File file = File.createTempFile("upload_", ".jpg", dir);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(entry.getValue());
                    } finally {
                        // Closing in finally releases the descriptor even when the write fails.
                        out.close();
                    }
                    file.deleteOnExit();
                    files.put(entry.getKey(), file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // One failed image cancels the whole upload; files already written are not sent. The
            // callback may be null.
            if (callback != null) {
                callback.onFailed(-1, new VolleyError(e));
            }
            return;
        }
        // When images is null, uploadFile still runs, with an empty file map.
        uploadFile(url, params, files, callback, progressListener);
    }

    /** Runs the request on the io scheduler and emits the envelope's data. */
    public <T> Observable<T> getRequestObservalble(final String url, final Map<String, String> params,
                                                   final int method, final int timeout, final TypeListener listener) {
        // fromCallable does nothing until subscribe, and every subscription sends a new request.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String response = addRequestRx(url, params, method, getHeaders(), timeout);
                // getType must describe the whole AlvoTraResponse envelope, not only its data.
                // Gson returns null for a null or empty body.
                AlvoTraResponse<?> result = GsonUtil.get().provideGson().fromJson(response, listener.getType());
                if (result == null || result.getStatus() == null) {
                    throw new PPRxNetException(-1, "empty response");
                }
                if (!result.isSuccess()) {
                    throw new PPRxNetException(result.getStatus().getCode(), result.getStatus().getMessage());
                }
                // A mismatch between T and the listener's type is not caught here. It shows up as
                // a ClassCastException where the data is used.
                @SuppressWarnings("unchecked")
                T data = (T) result.getData();
                // fromCallable may not emit null, so missing data is turned into a
                // PPRxNetException with a readable message instead.
                if (data == null) {
                    throw new PPRxNetException(-1, "no data");
                }
                return data;
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> requestRx(String url, Map<String, String> params, int method, int timeout,
                                       TypeListener listener) {
        return getRequestObservalble(url, params, method, timeout, listener);
    }
}
