package com.alvotra.common.utils.statistic;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Bitmap helpers used by the upload and share screens: the decoding and writing ones are those of
 * com.alvotra.common.utils.BitmapHelper, plus a down-scale and a box blur for backgrounds.
 */
public final class BitmapHelper {

    private BitmapHelper() {
    }

    public static Bitmap getBitmapFromPath(String path, int width, int height) {
        return com.alvotra.common.utils.BitmapHelper.getBitmapFromPath(path, width, height);
    }

    public static boolean writeBitmap2File(Bitmap bitmap, File file) {
        return com.alvotra.common.utils.BitmapHelper.writeBitmap2File(bitmap, file);
    }

    public static byte[] bmpToByteArrayNew(Bitmap bmp, boolean isRecycle) {
        return com.alvotra.common.utils.BitmapHelper.bmpToByteArrayNew(bmp, isRecycle);
    }

    /**
     * A copy scaled down to at most 1/8 of each side (at least 1 pixel), cheap to blur.
     */
    public static Bitmap getScaleCompressImg(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Each side is divided by 8 and kept at least 1, since createScaledBitmap rejects a zero
        // size: 100x50 becomes 12x6, 5x5 becomes 1x1.
        int width = Math.max(1, source.getWidth() / 8);
        int height = Math.max(1, source.getHeight() / 8);
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * Stack-free box blur of the given radius on a mutable copy; the source is left as it is.
     */
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        // A mutable ARGB_8888 copy is required for setPixels and leaves the source untouched; copy
        // can return null.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 gives the unblurred copy.
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // The blur is done in two passes, horizontal then vertical; the first input array is
        // reused as the output of the second pass.
        blurPass(pixels, out, w, h, radius, true);
        blurPass(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // The window is cut at the edges, so count shrinks there: with r = 2 and i = 0
                // only 3 pixels are averaged. Cost grows with w * h * r.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                // Each channel is averaged separately; integer division rounds down.
                int value = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }
}
