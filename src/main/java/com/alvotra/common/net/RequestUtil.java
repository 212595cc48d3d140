/*
 * Retrofit observables pass through request(), which casts them, maps each AlvoTraResponse through
 * CommonFilter and then applies threadTransformer. Because map comes before compose, the envelope
 * is checked on the io thread and only the data reaches the main thread. Server rejections from
 * CommonFilter and transport or parse failures both end in onError of a CommonObserver, which
 * normalises them with errorInfo. An HttpRuntimeException therefore carries either an HTTP status,
 * a server status, or one of the negative local codes below.
 */
package com.alvotra.common.net;

import com.alvotra.common.R;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.ResourceUtil;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Helpers for the Retrofit calls: unwrap the AlvoTraResponse envelope (status 0 or 7 ok, anything
 * else an HttpRuntimeException with the server code and message), run on io and deliver on the
 * main thread, and observers that turn every failure into an HttpRuntimeException.
 */
public class RequestUtil {

    /** Local codes for failures that did not come from the server's status. */
    public static final int CODE_UNKNOWN = -999;
    /**
     * The local codes are negative, so they never clash with the positive HTTP statuses that
     * errorInfo also stores in code.
     */
    public static final int CODE_JSON = -2;
    public static final int CODE_NETWORK = -1;
    public static final int CODE_NO_DATA = -3;

    private RequestUtil() {
    }

    /**
     * Unwraps the envelope and switches threads: subscribes on io, observes on the main thread.
     * The data may be read as a supertype, e.g. several requests zipped as Observable&lt;Data&gt;.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Data> Observable<T> request(Observable<? extends AlvoTraResponse<? extends T>> observable) {
        // Java will not convert the wildcard type directly, so it is cast through Observable<?>;
        // erasure makes this work at runtime, since items are only ever read as T.
        return ((Observable<AlvoTraResponse<T>>) (Observable<?>) observable).map(new CommonFilter<T>()).compose(threadTransformer());
    }

    public static <T> ObservableTransformer<T, T> threadTransformer() {
        // subscribeOn moves the subscription, and with it the network call, onto io; observeOn
        // delivers only downstream items and errors on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns any throwable into an HttpRuntimeException with a code and a message for the user.
     */
    public static HttpRuntimeException errorInfo(Throwable throwable) {
        // Exceptions already wrapped, such as those thrown by CommonFilter, pass through
        // unchanged, so the server code and message survive onError.
        if (throwable instanceof HttpRuntimeException) {
            return (HttpRuntimeException) throwable;
        }
        // Non-2xx HTTP replies keep the HTTP status as the code; for example, a 503 gives code 503
        // with the number inside the message.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            return new HttpRuntimeException(code, "网络错误(" + code + ")，请稍后重试", throwable);
        }
        // && binds tighter than ||, so the "BEGIN_" test applies only to IllegalStateException,
        // which is how Gson reports text such as "Expected BEGIN_OBJECT but was STRING";
        // String.valueOf keeps a null message from throwing.
        if (throwable instanceof JsonParseException || throwable instanceof org.json.JSONException
                || throwable instanceof IllegalStateException && String.valueOf(throwable.getMessage()).contains("BEGIN_")) {
            return new HttpRuntimeException(CODE_JSON, "数据解析错误", throwable);
        }
        // SocketTimeoutException and InterruptedIOException are both IOExceptions, as are the two
        // checked next, so these checks must stay ahead of the general IOException case or they
        // would lose their specific messages.
        if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
            return new HttpRuntimeException(CODE_NETWORK, "网络请求超时，请稍后重试", throwable);
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return new HttpRuntimeException(CODE_NETWORK, "网络连接失败，请检查网络", throwable);
        }
        if (throwable instanceof IOException) {
            return new HttpRuntimeException(CODE_NETWORK, "网络错误，请稍后重试", throwable);
        }
        // Everything else, including RuntimeExceptions thrown while mapping, ends up here with
        // CODE_UNKNOWN.
        return new HttpRuntimeException(CODE_UNKNOWN, "请求失败，请稍后重试", throwable);
    }

    /**
     * Maps a response to its data, or fails with the server status as an HttpRuntimeException.
     * A successful response without data gives an empty Data, as RxJava allows no null items.
     */
    public static class CommonFilter<T extends Data> implements Function<AlvoTraResponse<T>, T> {
        @SuppressWarnings("unchecked")
        @Override
        public T apply(@NonNull AlvoTraResponse<T> response) throws Exception {
            // A body with no status block is treated as unparseable rather than as success.
            AlvoTraResponse.Status status = response.getStatus();
            if (status == null) {
                throw new HttpRuntimeException(CODE_JSON, "数据解析错误");
            }
            int code = status.getCode();
            // Both CODE_OK and CODE_OK_2 count as success; every other status becomes an error.
            if (code == AlvoTraResponse.CODE_OK || code == AlvoTraResponse.CODE_OK_2) {
                T data = response.getData();
                // The empty Data is cast to T unchecked; a typed observer that receives it as a
                // subclass hits the ClassCastException that CommonObserver.onNext turns into
                // CODE_NO_DATA.
                return data != null ? data : (T) new Data();
            }
            if (code == AlvoTraResponse.CODE_STALE) {
                // Stale data keeps the server's own code, so callers can tell it apart by getCode.
                throw new HttpRuntimeException(code, "数据已过期");
            }
            if (code == AlvoTraResponse.CODE_DEPRECATED) {
                // A deprecated API is reported under CODE_NETWORK, with the user message taken
                // from a string resource instead of the server.
                throw new HttpRuntimeException(CODE_NETWORK, ResourceUtil.getString(R.string.update_api_deprecated));
            }
            // Any other status keeps the server code and message unchanged.
            throw new HttpRuntimeException(code, status.getMessage());
        }
    }

    /**
     * Observer with a success and an error callback; every failure, including one thrown by
     * success, reaches error as an HttpRuntimeException.
     */
    public abstract static class CommonObserver<T> implements Observer<T> {
        /**
         * Set in onSubscribe and used only by dispose, which does nothing before subscription.
         */
        private Disposable mDisposable;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(@NonNull T t) {
            // ClassCastException is caught before the general RuntimeException because it is one;
            // swapping the two catch blocks would make the CODE_NO_DATA branch unreachable.
            try {
                success(t);
            } catch (ClassCastException e) {
                // An empty envelope body handed to a typed observer.
                error(new HttpRuntimeException(CODE_NO_DATA, "数据为空", e));
            } catch (RuntimeException e) {
                L.e("RequestUtil", "success error: " + e);
                // A failure inside success goes to error instead of being rethrown, so the stream
                // itself never sees it; an exception thrown by error is not caught here.
                error(errorInfo(e));
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            L.e("RequestUtil", "request error: " + e);
            // Stream failures are logged, then mapped, so error always receives a coded exception.
            error(errorInfo(e));
        }

        @Override
        public void onComplete() {
        }

        public void dispose() {
            // Checking isDisposed makes repeated calls harmless.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }

        public abstract void success(T t);

        /**
         * Does nothing by default, so a subclass that does not override it leaves failures visible
         * only in the log.
         */
        public void error(HttpRuntimeException e) {
        }
    }

    /**
     * Observer for fire-and-forget calls: results and errors are dropped.
     */
    public static class IgnoreObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull T t) {
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors are logged and dropped; implementing onError at all keeps RxJava from
            // treating them as undelivered.
            L.e("RequestUtil", "ignored request error: " + e);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * A failed request: the server status code (or a local negative code) and a message for the
     * user.
     */
    public static class HttpRuntimeException extends RuntimeException {
        /**
         * Holds either an HTTP status, a server status code, or one of the negative local codes
         * defined above.
         */
        private final int code;

        public HttpRuntimeException(int code, String message) {
            super(message);
            this.code = code;
        }

        public HttpRuntimeException(int code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
