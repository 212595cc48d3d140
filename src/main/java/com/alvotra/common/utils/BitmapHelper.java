/*
 * Static bitmap helpers. They decode files into size-bounded bitmaps with EXIF rotation applied,
 * write bitmaps or raw bytes to disk, shrink JPEG output to a byte budget, crop to a square byte
 * array, and score sharpness by the variance of a Laplacian response. The bounded decode runs
 * readPictureDegree, calculateInSampleSize, calcResize and rotatingImageView in that order. Each
 * step hands its bitmap to the next and recycles the one it replaces when a new one was made.
 * Methods that return null or false swallow their exceptions, so callers learn of failure only
 * through the return value.
 */
package com.alvotra.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * 图片处理的帮助类
 */

public final class BitmapHelper {
    /**
     * Returns null for an empty path, unavailable external storage, a missing file, a failed
     * decode or an OutOfMemoryError. The width and height bounds are applied before rotation, so
     * for a 90 or 270 degree photo the returned bitmap's sides are swapped relative to them.
     */
    public static Bitmap getBitmapFromPath(String path, int width, int height) {
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            if (!Utils.isExternalStorageEnable()) {
                return null;
            }
            File f = new File(path);
            if (!f.exists()) {
                return null;
            }

            // 先判断图片的旋转角度,先判断,是因为后面的decode的时候,把exif信息清空了,导致判断不到
            int degree = readPictureDegree(path);

            // 先decode出宽高，这里不会申请像素内存
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // 计算压缩比
            options.inSampleSize = calculateInSampleSize(options, width,
                    height);
            // 开始正式decode
            options.inJustDecodeBounds = false;
            // With density scaling off, the decoded size depends only on inSampleSize, so
            // calcResize works on predictable dimensions; RGB_565 stores 2 bytes per pixel and
            // drops alpha.
            options.inScaled = false;
            options.inTargetDensity = 0;
            options.inDensity = 0;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap bm = BitmapFactory.decodeFile(path, options);
            if (null == bm) {
                return null;
            }
            // 等比例的缩放，保证最大边不大于width和height
            int[] nBmpArray = calcResize(bm.getWidth(), bm.getHeight(), width,
                    height);
            // Skips scaling when either computed side truncates to 0, keeping the sampled bitmap
            // as it is.
            if (nBmpArray[0] > 0 && nBmpArray[1] > 0) {
                Bitmap bmp = Bitmap.createScaledBitmap(bm, nBmpArray[0],
                        nBmpArray[1], true);
                // calcResize returns the source size when no shrink is needed, and
                // createScaledBitmap can then return the same object, so the source is recycled
                // only when a new bitmap was made.
                if (bmp != bm) {
                    bm.recycle();
                    bm = bmp;
                }
            }
            return rotatingImageView(degree, bm);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Maps the EXIF orientation tag to a rotation in degrees; normal, mirrored or transposed
     * orientations, a missing tag and an unreadable file all give 0.
     */
    private static int readPictureDegree(String path) {

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            //旋转角度
            int oritationAttribute = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (oritationAttribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:// 如果照片旋转了90度
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:// 如果照片旋转了180度
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:// 如果照片旋转了270度
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }


    /**
     * Decodes at full size with default options and no EXIF rotation; any exception or
     * OutOfMemoryError yields null.
     */
    public static Bitmap getBitmapFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!new File(path).exists()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    // 计算压缩比
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Calculate ratios of height and width to requested height and
        // width
        final float heightRatio = (float) height / (float) reqHeight;
        final float widthRatio = (float) width / (float) reqWidth;

        // Choose the largest ratio as inSampleSize value, so that the
        // decoded image is not much larger than the requested size.
        int inSampleSize = (int) Math.max(heightRatio, widthRatio);
        // Truncates the larger ratio. A 4000x3000 image requested at 800x600 gives ratios 5.0 and
        // 5.0 and a sample size of 5, while an image smaller than the request gives a ratio below
        // 1 and is clamped to 1.
        return Math.max(inSampleSize, 1);
    }

    // 等比例的缩放，保证最大边不大于width和height
    private static int[] calcResize(int srcWidth, int srcHeight, int destWidth,
                                    int destHeight) {
        int nBmpArrary[] = new int[2];
        // Takes the smaller scale factor so that both sides fit; 1000x500 into 400x400 gives
        // min(0.8, 0.4) = 0.4 and a size of 400x200. A factor of 1 or more keeps the source size,
        // so images are never enlarged.
        float pfScale = Math.min(((float) destHeight / (float) srcHeight),
                ((float) destWidth / (float) srcWidth));
        if (pfScale < 1.0f) {
            nBmpArrary[0] = (int) (srcWidth * pfScale);
            nBmpArrary[1] = (int) (srcHeight * pfScale);
        } else {
            nBmpArrary[0] = srcWidth;
            nBmpArrary[1] = srcHeight;
        }
        return nBmpArrary;
    }


    /**
     * 将bitmap写入File Bitmap.CompressFormat.JPEG 质量为 85
     *
     * @param bitmap
     * @param file
     * @return 成功返回true
     */
    public static boolean writeBitmap2File(Bitmap bitmap, File file) {
        // Creates missing parent directories and writes JPEG at quality 85; returns false if
        // opening or writing throws, and the stream is closed in finally either way.
        if (bitmap == null || file == null)
            return false;
        FileOutputStream fos = null;
        try {
            File parent = file.getParentFile();
            if (null != parent && !parent.exists()) {
                parent.mkdirs();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 将bitmap写入File 质量为 quality
     *
     * @param bitmap
     * @param file
     * @return 成功返回true
     */
    public static boolean writeBitmap2File(Bitmap bitmap, File file, int quality) {
        // Same steps as the two-argument overload but with the caller's quality, which compress
        // expects in the range 0 to 100.
        if (bitmap == null || file == null)
            return false;
        FileOutputStream fos = null;
        try {
            File parent = file.getParentFile();
            if (null != parent && !parent.exists()) {
                parent.mkdirs();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * 3x3 Laplacian kernel in row-major order: the centre weighs -4, the four edge neighbours 1
     * and the corners 0.
     */
    private static  int[] FOUR = new int[] { 0, 1, 0, 1, -4, 1, 0, 1, 0 };

    /**
     * 判断图片是否清晰
     *
     * @param bitmap
     * @return 模糊程度
     */
    public static double getBlurResult(Bitmap bitmap) {
        // Higher variance means stronger edge response across the image; a flat single-colour
        // image scores 0.
        int[] pixels;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int x = 1, y = 1;

        // 图片灰化
        Bitmap grayBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        // 图片转为灰色的关键一步
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        pixels = new int[width * height];
        // After desaturation the red, green and blue channels are equal, so the & 0xFF below,
        // which reads the blue byte, gives the gray level.
        grayBmp.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] res = new byte[width * height];
        // Only interior pixels get a kernel response; the one-pixel border of res stays 0 and is
        // still counted in the mean and variance.
        for (y = 1; y < height - 1; y++) {
            for (x = 1; x < width - 1; x++) {
                int sum = 0;
                sum += (pixels[(y - 1) * width + x - 1] & 0xFF) * FOUR[0];
                sum += (pixels[(y - 1) * width + x] & 0xFF) * FOUR[1];
                sum += (pixels[(y - 1) * width + x + 1] & 0xFF) * FOUR[2];
                sum += (pixels[y * width + x - 1] & 0xFF) * FOUR[3];
                sum += (pixels[y * width + x] & 0xFF) * FOUR[4];
                sum += (pixels[y * width + x + 1] & 0xFF) * FOUR[5];
                sum += (pixels[(y + 1) * width + x - 1] & 0xFF) * FOUR[6];
                sum += (pixels[(y + 1) * width + x] & 0xFF) * FOUR[7];
                sum += (pixels[(y + 1) * width + x + 1] & 0xFF) * FOUR[8];
                sum = clamp(sum);
                // Java bytes are signed, so clamped values 128-255 are stored as negatives;
                // they are read back unsigned with & 0xFF for the mean and variance.
                res[y * width + x] = (byte) sum;
            }
        }
        int length = res.length;
        double mean = 0;
        for (int i = 0; i < length; ++i) {
            mean += res[i] & 0xFF;
        }
        // 计算均值
        mean = mean / length;

        double sum = 0.0;
        for (int i = 0; i < length; ++i) {
            sum += ((res[i] & 0xFF) - mean) * ((res[i] & 0xFF) - mean);
        }
        // 计算方差
        double fZS = sum / (length - 1);
        // Divides by length - 1, the sample variance; a 1x1 bitmap makes that divisor 0 and the
        // result NaN.
        return fZS;
    }



    // 这个函数叫做校正函数
    private static  int clamp(int sum) {
        // Keeps a response within 0..255: for example -30 gives 0, 120 stays 120 and 300 gives
        // 255.
        if (sum <= 255) {
            sum = Math.max(sum, 0);
        } else {
            sum = 255;
        }
        return sum;
    }

    // 上传图片大小
    private static int UPLOAD_PIC_SIZE = 1024 * 3;


    /**
     * 将bitmap转换为byte数组
     *
     * @param bmp
     * @param isRecycle 是否回收掉，true为回收，false为不回收
     * @return
     */
    public static byte[] bmpToByteArrayNew(final Bitmap bmp, boolean isRecycle) {
        // Crops the top-left square whose side is the shorter of width and height, so 1080x1920
        // gives a 1080x1080 crop, and encodes it as JPEG at quality 100.
        int width = 0;
        int heigth = 0;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            heigth = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            heigth = bmp.getHeight();
        }
        Bitmap desBitmap = Bitmap.createBitmap(width, heigth, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(desBitmap);
        do {
            // Source and destination rects are equal, so the crop is copied 1:1 with no scaling;
            // the loop body returns on its first pass.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, heigth), new Rect(0, 0, width, heigth), null);
            // When isRecycle is true the caller must not use bmp after this call; desBitmap is
            // always recycled once compressed.
            if (isRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            desBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            desBitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
            }
            return result;
        } while (true);

    }


    /**
     * 将图片质量压缩到指定质量，多少以上就是入参的大小 否则没有影响
     */
    public static String compressImageToFile(Bitmap srcBitmap, int maxSizeInbyte,
                                             String desPath) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality drops by 10 while the output exceeds maxSizeInbyte: if 90 and 80 are too large
        // but 70 fits, the quality 70 bytes are written. The loop stops at quality 0, and that
        // output is written even if still too large.
        int quality = 90;
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // JPEG 质量不能低于 0
        while (output.toByteArray().length > maxSizeInbyte && quality > 0) {
            output.reset();
            quality -= 10;
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        FileOutputStream outStream = null;
        try {
            // Parent directories are not created here, so a missing directory makes the write fail
            // and null is returned.
            outStream = new FileOutputStream(desPath);
            outStream.write(output.toByteArray());
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return desPath;
    }


    /**
     * 将byte数组写入文件
     *
     * @param md5
     */
    public static boolean writeByte2Disk(byte[] picBytes, String md5) {
        // Treats md5 as the complete file path and creates its missing parent directories; returns
        // true only when both write and close succeed.
        File file = new File(md5);
        File parent = file.getParentFile();
        if (null != parent && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(picBytes);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean writeByte2Disk(byte[] bytes, String path, String md5) {
        // path is a directory, created if missing, and the bytes go to a file named md5 inside it;
        // returns false on IOException.
        File inputFile = new File(path);
        FileOutputStream fos = null;
        try {
            if (!inputFile.exists()) {
                inputFile.mkdirs();
            }
            File file = new File(path + File.separator + md5);
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns UPLOAD_PIC_SIZE, 1024 * 3 = 3072; nothing in this class reassigns that field.
     */
    public static int getUploadPictureSize() {
        return UPLOAD_PIC_SIZE;
    }


    //照片旋转角度

    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // With angle 0, createBitmap may hand back the input bitmap itself, and the identity check
        // below then keeps it from being recycled.
        matrix.postRotate(angle);
        // 创建新的图片(视情况而定Bitmap.Config的参数，可能会出现OOM)
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (OutOfMemoryError e) {

        }
        // An OutOfMemoryError leaves resizedBitmap null, so the unrotated input is returned
        // instead.
        if (null == resizedBitmap) {
            resizedBitmap = bitmap;
        }
        // The input is recycled only when a separate rotated bitmap was created, so the caller
        // must switch to the returned one.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }



}
