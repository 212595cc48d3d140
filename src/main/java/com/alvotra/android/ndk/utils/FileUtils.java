package com.alvotra.android.ndk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Copies the stream to its end; neither stream is closed. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // read may fill only part of the 8 KB buffer, so only the first n bytes are written.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
