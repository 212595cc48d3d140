package com.alvotra.common.net;

import android.content.Context;
import android.content.Intent;

import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Watches for HTTP 401 (the access token is no longer accepted) and opens the app's
 * UnAuthActivity, which lets the user sign in again.
 */
public class AuthInterceptor implements Interceptor {

    private static final String UNAUTH_ACTIVITY = "com.alvotra.android.activity.UnAuthActivity";
    private static volatile long sLastUnauthTime;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The response is passed back unchanged. A 401 only triggers the sign-in screen as a side
        // effect.
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            onUnauthorized(request);
        }
        return response;
    }

    private void onUnauthorized(Request request) {
        L.e("AuthInterceptor", "401 for " + request.url().encodedPath());
        // Several requests may fail together; the screen is opened once per two seconds.
        long now = System.currentTimeMillis();
        if (now - sLastUnauthTime < 2000) {
            return;
        }
        sLastUnauthTime = now;
        Context context = ContextUtil.getApplicationContext();
        // The time is already stamped at this point, so 401s in the next two seconds are dropped
        // too, even when no screen opened.
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            // Set by class name, so nothing here links to the activity. If the class is missing,
            // startActivity fails and the catch logs it.
            intent.setClassName(context, UNAUTH_ACTIVITY);
            // Required for starting an activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            L.e("AuthInterceptor", "cannot open UnAuthActivity: " + e.getMessage());
        }
    }
}
