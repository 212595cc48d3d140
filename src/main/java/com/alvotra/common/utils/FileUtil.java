package com.alvotra.common.utils;

import android.media.ExifInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Small file helpers: read a stream or file as text, write text to a file, and image checks.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The stream's text with the line breaks dropped; null on failure. The stream is closed.
     */
    public static String getContent(InputStream in) {
        if (in == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // The stream is always decoded as UTF-8. Closing the reader also closes the stream, on
        // success and on failure.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks and the lines are joined with nothing between
                // them, so "a\nb" becomes "ab".
                result.append(line);
            }
        } catch (Exception e) {
            // On a read error any text read so far is dropped.
            return null;
        }
        return result.toString();
    }

    public static String getContent(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            // getContent closes the stream it is given.
            return getContent(new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the file's content; false on failure.
     */
    public static boolean write2File(String content, File file) {
        if (content == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // The result of mkdirs is ignored. If it fails, opening the file below fails and the
        // method returns false.
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        // FileOutputStream without append truncates the file, so the old content is replaced, not
        // extended.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isImageFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        // Decided by the file name only; the content is not read. Locale.ROOT keeps lowercasing
        // independent of the device language.
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".bmp") || name.endsWith(".gif");
    }

    /**
     * When the photo was taken: the EXIF date of a JPEG if it has one, else the file's modified
     * time; null when the file does not exist.
     */
    public static Long getPhotoCreateTime(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // lastModified() is 0 when it cannot be read, so 0 can be returned too.
        Long time = file.lastModified();
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            try {
                ExifInterface exif = new ExifInterface(path);
                String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
                // The EXIF DateTime tag uses colons in the date part. It is read in the device's
                // default time zone. A missing tag gives 0, and the modified time is kept.
                long exifTime = DateUtil.string2TimeMillis("yyyy:MM:dd HH:mm:ss", dateTime);
                if (exifTime > 0) {
                    time = exifTime;
                }
            } catch (Exception e) {
                // A file whose EXIF cannot be read keeps its modified time.
                L.e("getPhotoCreateTime", String.valueOf(e));
            }
        }
        return time;
    }
}
