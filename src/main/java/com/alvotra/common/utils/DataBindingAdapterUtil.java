/*
 * Loads an image into an ImageView with Glide, using a drawable resource id as fallback. An empty
 * url shows only the placeholder, and only when its id is positive. A url starting with "http" in
 * any case is loaded as remote; anything else is treated as a local file path.
 */
package com.alvotra.common.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.utils.glide.GlideRequest;

import java.io.File;

public class DataBindingAdapterUtil {
    public static void loadImg(ImageView view, String url, int placeHolder, float radius) {
        if (TextUtils.isEmpty(url)) {
            if (placeHolder > 0) {
                GlideRequest<Drawable> d = GlideApp.with(view).load(placeHolder);
                if (radius > 0) {
                    d.imageWithCorner(radius);
                }
                d.into(view);
            }
            return;
        }
        GlideRequest d;
        if (url.toLowerCase().startsWith("http")) {
            d = GlideApp.with(view).load(url);
        } else {
            d = GlideApp.with(view).load(new File(url));
        }
        GlideRequest<Drawable> err = null;
        if (placeHolder > 0) {
            err = GlideApp.with(view).load(placeHolder);
        }
        // The placeholder request is attached as a thumbnail only when a corner radius is set.
        if (radius > 0) {
            d.imageWithCorner(radius);
            if (err != null) {
                d.thumbnail(err);
            }
        }
        d.into(view);
    }


}
