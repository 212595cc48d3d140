/*
 * Static forwarders let older screens keep calling GlideApp.with in this package. Each call
 * returns the GlideRequests that the shared common GlideApp gives for the same context, activity,
 * fragment or view.
 */
package com.alvotra.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvotra.common.utils.glide.GlideRequests;

/**
 * Older entry point of the app's Glide setup; the one set-up lives in
 * com.alvotra.common.utils.glide.GlideApp.
 */
public final class GlideApp {

    /**
     * There are no instances; the class only holds static forwarders.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Each overload passes its argument on unchanged, so the request is tied to the same
        // lifecycle that the common entry point would pick for it.
        return com.alvotra.common.utils.glide.GlideApp.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return com.alvotra.common.utils.glide.GlideApp.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return com.alvotra.common.utils.glide.GlideApp.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return com.alvotra.common.utils.glide.GlideApp.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return com.alvotra.common.utils.glide.GlideApp.with(view);
    }
}
