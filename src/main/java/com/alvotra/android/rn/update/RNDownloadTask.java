/*
 * Runs on its own thread and takes the update from one RNVersion, which supplies the url, the zip
 * file, the target directory and the optional listener. run() calls download() and then unzip(),
 * and reports one final outcome to the listener. An IOException from either step ends the task
 * with updateFinishedFailed. The zip is deleted once unzip() has opened it, whether extraction
 * succeeds or not.
 */
package com.alvotra.android.rn.update;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Downloads a full bundle package (zip) to zipFilePath and unzips it into unzipDirectory. */
public class RNDownloadTask extends Thread {
    /**
     * Read by both steps and never replaced.
     */
    private final RNVersion version;

    public RNDownloadTask(RNVersion version) {
        this.version = version;
    }

    @Override
    public void run() {
        RNUpdateContext.UpdateListener listener = version.listener;
        try {
            // The order is required because unzip() opens the file that download() has just
            // written, so success is reported only after both have finished.
            download();
            unzip();
            if (listener != null) {
                listener.updateFinishedSuccess();
            }
        } catch (IOException e) {
            // A bad HTTP status, a stream error or a rejected zip entry all arrive here as
            // IOException.
            if (listener != null) {
                listener.updateFinishedFailed();
            }
        }
    }

    private void download() throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(version.url).openConnection();
        try {
            // Any status other than 200 throws with the code in the message, before the zip file
            // is opened for writing.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + con.getResponseCode());
            }
            // This is -1 when the server sends no length, and then every reported percent is 0.
            long total = con.getContentLength();
            long read = 0;
            // Starting at -1 makes the first chunk always report its percent, even when that is 0.
            int last = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = new BufferedInputStream(con.getInputStream());
                 OutputStream out = new FileOutputStream(version.zipFilePath)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    // The sum is done in long so read*100 cannot overflow on large files; for
                    // example, with total 2000 and read 500, 500*100/2000 gives 25.
                    int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    // Progress is reported only when the whole percent changes, so many small
                    // chunks do not flood the listener.
                    if (progress != last && version.listener != null) {
                        last = progress;
                        version.listener.updateProgress(progress);
                    }
                }
            }
        } finally {
            // The connection is released even when the status check or the copy throws.
            con.disconnect();
        }
    }

    private void unzip() throws IOException {
        File dir = version.unzipDirectory;
        // If the directory cannot be created, this throws before the zip is opened, so the
        // downloaded zip is kept.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdir " + dir);
        }
        // The trailing separator stops a sibling from passing the prefix check: with root
        // "/data/bundle/", the path "/data/bundle2/x" is rejected.
        String root = dir.getCanonicalPath() + File.separator;
        byte[] buf = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new java.io.FileInputStream(version.zipFilePath))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File f = new File(dir, entry.getName());
                // Any entry that resolves outside the directory, such as "../x", aborts the whole
                // extraction.
                if (!f.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                // Parent folders are created here because a file entry may come before its
                // directory entry, or the directory entry may be missing.
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    int n;
                    // This read returns -1 at the end of the current entry, so each file gets only
                    // its own bytes.
                    while ((n = zin.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
        } finally {
            // The zip is removed after extraction, on success and on failure alike.
            version.zipFilePath.delete();
        }
    }
}
