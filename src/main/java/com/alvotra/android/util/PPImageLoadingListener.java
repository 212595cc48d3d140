/*
 * Adapts a Glide bitmap target into two abstract callbacks, one for success and one for failure,
 * each handed the Context given at construction. The Context is held weakly so this target does
 * not keep it alive, so a subclass may receive null if it was collected before Glide calls back.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public abstract class PPImageLoadingListener extends SimpleTarget<Bitmap> {

    private WeakReference<Context> mOuter;

    public PPImageLoadingListener(Context outer) {
        mOuter = new WeakReference<Context>(outer);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onPPLoadComplete(mOuter.get(), resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onPPLoadFailed(mOuter.get());
    }

    public abstract void onPPLoadComplete(Context context, Bitmap bitmap);

    public abstract void onPPLoadFailed(Context context);
}
