/*
 * Rewrites every outgoing request's cache policy based on current connectivity before passing it
 * down the chain.
 */
package tech.cylavik.component.network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Okhttp Interceptor for controlling the cache policy
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // When online, the cache is bypassed. When offline, only the cache is used, and OkHttp
        // answers with a 504 if nothing is cached.
        CacheControl cacheControl = PhoneInfoHelper.isNetworkConnected() ?
                CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE;
        Request request = chain.request().newBuilder()
                .cacheControl(cacheControl)
                .build();
        return chain.proceed(request);
    }
}
