/*
 * Plugs Glide into the Boxing media picker as its image loader. Both methods load a local file by
 * absolute path into an ImageView and show the ic_empty drawable while loading and on error.
 * displayRaw goes through a custom target so it can also report success or failure to the picker's
 * callback.
 */
package com.alvotra.android.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.R;
import com.alvotra.common.utils.glide.GlideApp;

import java.io.File;

public class BoxingImageLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        GlideApp.with(img)
                .load(new File(absPath))
                .error(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .into(img);
    }

    @Override
    public void displayRaw(ImageView img, String absPath, int width, int height, final IBoxingCallback callback) {
        // A CustomTarget is used instead of into(img), so the drawable is set by hand and the
        // callback can be told; the callback may be null, so each notification is guarded.
        GlideApp.with(img).load(new File(absPath)).error(R.drawable.ic_empty).placeholder(R.drawable.ic_empty).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                img.setImageDrawable(resource);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // Left empty because this target keeps no reference of its own to the drawable.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure reports no throwable, only that loading did not succeed.
                if (callback != null) {
                    callback.onFail(null);
                }
            }
        });
    }

}
