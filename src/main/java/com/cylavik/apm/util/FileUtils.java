package com.cylavik.apm.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String CONFIG_FILE = "apm_config.json";

    /** The external storage root, or "" when it is not mounted. */
    public static String getSDPath() {
        // Any state but mounted, e.g. read-only, gives "".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            return dir == null ? "" : dir.getAbsolutePath();
        }
        return "";
    }

    /** The local APM rule file, in the app's files directory. */
    public static String getApmConfigFilePath(Context context) {
        // Internal storage, so no storage permission is needed; the context must not be null.
        return new File(context.getFilesDir(), CONFIG_FILE).getAbsolutePath();
    }

    /** The file's text (UTF-8), or "" when it can't be read. */
    public static String readFile(String path) {
        File file = new File(path);
        // A missing path or a directory gives "" rather than throwing, the same as a read error.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
