/*
 * Builds a frame animation from raw image resources and frees one. loadAnimationDrawable decodes
 * every resource to a bitmap and adds each one as a frame with the same duration.
 * tryRecycleAnimationDrawable stops the animation, recycles the bitmaps of its frames and clears
 * their callbacks, so the animation cannot be drawn afterwards.
 */
package com.alvotra.android.ui.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class DrawableHelper {
    public static AnimationDrawable loadAnimationDrawable(Resources res, int[] resIds,
                                                          int duration, boolean isOneShot) {
        // Null resources or a null id array return null; an empty array yields an animation with
        // no frames.
        if (res == null || resIds == null) {
            return null;
        }

        AnimationDrawable anim = null;
        Bitmap[] bmps = new Bitmap[resIds.length];

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // Decodes full bitmaps, not only their bounds.
        opt.inJustDecodeBounds = false;

        // A failure on any frame returns null, and bitmaps already decoded for earlier frames are
        // not used.
        try {
            for (int i = 0; i < resIds.length; i++) {
                InputStream is = res.openRawResource(resIds[i]);
                bmps[i] = BitmapFactory.decodeStream(is, null, opt);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        anim = new AnimationDrawable();
        for (int j = 0; j < resIds.length; j++) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(res, bmps[j]);
            anim.addFrame(bitmapDrawable, duration);
        }
        anim.setOneShot(isOneShot);
        return anim;
    }

    public static void tryRecycleAnimationDrawable(AnimationDrawable anim) {
        if (anim != null) {
            anim.stop();
            // Frames cannot be drawn after their bitmaps are recycled, so call this only once the
            // animation is no longer shown.
            for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                Drawable drawable = anim.getFrame(i);
                if (drawable instanceof BitmapDrawable) {
                    // recycle bitmap for BitmapDrawable instanceof;
                    ((BitmapDrawable) drawable).getBitmap().recycle();
                }
                // Clearing callbacks stops the frames and the animation from calling back into the
                // view they were attached to.
                drawable.setCallback(null);
            }
            anim.setCallback(null);
        }
    }
}
