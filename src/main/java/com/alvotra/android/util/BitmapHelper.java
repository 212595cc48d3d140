/*
 * Holds stateless static helpers for picture work. One computes a power-of-two BitmapFactory
 * sample size, and one copies a file byte for byte. Two form a blur pipeline: getScaleCompressImg
 * shrinks a picture and fastblur blurs a mutable copy with RenderScript. The share-thumbnail
 * method passes its call unchanged to the common BitmapHelper.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers of the older screens; the share thumbnail comes from
 * com.alvotra.common.utils.BitmapHelper.
 */
public final class BitmapHelper {

    /** Longest edge of the picture fastblur works on. */
    private static final int BLUR_MAX_EDGE = 200;

    /**
     * The private constructor leaves only the static methods in use.
     */
    private BitmapHelper() {
    }

    /** Square share thumbnail, compressed to fit WeChat's limit. */
    public static byte[] bmpToByteArrayNew(Bitmap bmp, boolean isRecycle) {
        return com.alvotra.common.utils.BitmapHelper.bmpToByteArrayNew(bmp, isRecycle);
    }

    /** The largest power of two that keeps both edges at least the requested size. */
    public static int calculateInSampleSizeTwo(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        // A value of 1 means decode at full size, which is returned when the picture already fits.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // For example, a 4000x3000 picture with a 500x500 request has halves of 2000x1500: the
            // size goes 1 to 2, then 2 to 4, and stops at 4 because 1500/4 is under 500, so the
            // picture decodes at 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static boolean copyFile(File src, File dest) {
        // A null argument or a missing source returns false before anything is created.
        if (src == null || dest == null || !src.exists()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // A failed mkdirs shows up when the FileOutputStream opens, as a FileNotFoundException
            // caught below, so the method returns false.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing destination is truncated and overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            // Logged through L.e, which prints on release builds too.
            L.e("BitmapHelper", e);
            return false;
        } finally {
            // Both streams are closed even if the second never opened; close() skips null and
            // ignores close errors.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Scales the picture down so its longest edge is at most 200px, to make blurring cheap. */
    public static Bitmap getScaleCompressImg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A small picture comes back as the same object, not a copy, so recycling the result also
        // recycles the input.
        if (max <= BLUR_MAX_EDGE) {
            return bitmap;
        }
        // For example, 800x600 gives a scale of 0.25 and a result of 200x150; the Math.max(1, ...)
        // keeps a thin edge such as 1000x2 from rounding to 0.
        float scale = (float) BLUR_MAX_EDGE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Gaussian blur through RenderScript; the radius is kept within 1..25. */
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        if (sentBitmap == null) {
            return null;
        }
        // The blur works on a mutable ARGB_8888 copy, which fits the U8_4 element used below, and
        // returns that copy while the input is left unchanged.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // For example, a radius of 40 becomes 25 and a radius of 0 becomes 1.
            script.setRadius(Math.max(1, Math.min(25, radius)));
            script.setInput(input);
            script.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // The RenderScript context is destroyed even when a step throws.
            rs.destroy();
        }
        return bitmap;
    }
}
