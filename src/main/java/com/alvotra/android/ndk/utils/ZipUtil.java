/*
 * Provides ZIP archive helpers: extracting every entry of an archive into a directory, extracting
 * one named entry to a file, and packing a file or directory tree into a new archive. Full
 * extraction runs through traverseZipFile, which opens the archive, hands each entry in order to a
 * callback and stops at the first callback that returns true. ExtractAllFilesCallback records any
 * failure in its succeeded flag, which extract reads once traversal ends. Packing recurses through
 * directories and builds entry names by joining path segments with "/". Errors are logged only
 * when Env.DEBUG is set, and callers see them as false returns.
 */
package com.alvotra.android.ndk.utils;

import android.util.Log;

import com.alvotra.android.ndk.Env;
import com.alvotra.android.ndk.unzip.FastUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    private static final String TAG = "ZipUtil";

    /**
     * Callbacks get the open ZipFile so they can read each entry's stream. traverseZipFile closes
     * the archive after the loop, so no stream may be used after traversal returns.
     */
    public interface ZipTraversalCallback {
        /**
         * Callback to handle entry.
         *
         * @return true to break traversal.
         */
        boolean onProgress(ZipFile zipFile, ZipEntry entry) throws IOException;
    }

    /**
     * outputDir must be set before traversal starts. succeeded begins true and turns false on the
     * first failure, and that failure also ends the traversal.
     */
    static class ExtractAllFilesCallback implements ZipTraversalCallback {
        File outputDir;
        boolean succeeded = true;

        @Override
        public boolean onProgress(ZipFile zipFile, ZipEntry entry) throws IOException {
            File file = new File(outputDir, entry.getName());
            // reject entries that would land outside the output directory
            String basePath = outputDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // With outputDir /data/out, the entry "../x" resolves to /data/x and fails both tests.
            // The added separator keeps a sibling such as /data/outer from passing as a prefix
            // match.
            if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
                if (Env.DEBUG) Log.e(TAG, "Entry outside output dir " + entry.getName());
                succeeded = false;
                return true;
            }
            // A directory that already exists counts as success; returning false moves on to the
            // next entry.
            if (entry.isDirectory()) {
                if (!file.exists() && !file.mkdirs()) {
                    if (Env.DEBUG) Log.e(TAG, "Can not mkdir " + file.getAbsolutePath());
                    succeeded = false;
                    return true;
                }
                return false;
            } else {
                // Parent directories are created here because a file entry may come before its
                // directory entry, or the archive may have no directory entry at all.
                File dirs = file.getParentFile();
                if (!dirs.exists() && !dirs.mkdirs()) {
                    if (Env.DEBUG) Log.e(TAG, "Can not mkdir " + file.getParentFile().getAbsolutePath());
                    succeeded = false;
                    return true;
                }
            }

            InputStream is = null;
            OutputStream os = null;
            try {
                is = zipFile.getInputStream(entry);
                // FileOutputStream truncates any existing file at this path, so files already in
                // the output directory are overwritten.
                os = new FileOutputStream(file);
                FileUtils.copyStream(is, os);
                return false;
            } catch (Exception e) {
                if (Env.DEBUG) Log.e(TAG, "", e);
                succeeded = false;
                return true;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    /**
     * Returns true for an empty archive too, since traverseZipFile never calls the callback for
     * it; an archive that cannot be opened returns false.
     */
    public static boolean extract(String zipFile, File destFile) {
        ExtractAllFilesCallback cb = new ExtractAllFilesCallback();
        cb.outputDir = destFile;
        // Opening and closing the archive first lets an unreadable path return false.
        // traverseZipFile only logs its own open errors, so without this check the untouched
        // initial true of succeeded would be returned.
        try {
            new ZipFile(zipFile).close();
        } catch (Exception e) {
            if (Env.DEBUG) Log.e(TAG, "", e);
            return false;
        }
        traverseZipFile(zipFile, cb);
        return cb.succeeded;
    }

    /**
     * Copies the first entry, in enumeration order, whose name equals entryName exactly. Returns
     * false when no entry matches or on any exception. The finally block still runs after return
     * true, closing both streams and the archive and ignoring close errors.
     */
    public static boolean extract(String zipFile, String entryName, File destFile) {
        InputStream is = null;
        OutputStream os = null;
        FastUnzip zip = null;
        try {
            zip = new FastUnzip(zipFile);
            Enumeration<FastUnzip.UnzipEntry> e = zip.entries();
            while (e.hasMoreElements()) {
                FastUnzip.UnzipEntry entry = e.nextElement();
                // Every entry scanned is logged, not only the one that matches.
                if (Env.DEBUG) Log.i(TAG, "extract " + entry.getName());
                if (entryName.equals(entry.getName())) {
                    is = entry.getInputStream();
                    os = new FileOutputStream(destFile);
                    FileUtils.copyStream(is, os);
                    return true;
                }
            }
        } catch (Exception e) {
            if (Env.DEBUG) Log.e(TAG, "", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * Exceptions from opening, enumerating or the callback are logged, end the traversal and never
     * reach the caller.
     */
    public static void traverseZipFile(String zipFile, ZipTraversalCallback cb) {
        ZipFile z = null;
        try {
            z = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> e = z.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                if (cb.onProgress(z, entry)) {
                    break;
                }
            }
        } catch (Exception e) {
            if (Env.DEBUG) Log.e(TAG, "", e);
        } finally {
            if (z != null) {
                try {
                    z.close();
                } catch (Exception e) {
                    if (Env.DEBUG) Log.e(TAG, "", e);
                }
            }
        }
    }

    /**
     * Any existing zipFile is replaced. finish writes the archive's central directory before the
     * stream is closed. Because appendFileToZipEntry handles its own errors, true is returned even
     * when some files were skipped.
     */
    public static boolean createZipFile(File zipFile, File inFile, String entryName) {
        ZipOutputStream os = null;
        try {
            os = new ZipOutputStream(new FileOutputStream(zipFile));
            appendFileToZipEntry(os, inFile, entryName);
            os.finish();
            os.flush();
            return true;
        } catch (Exception e) {
            if (Env.DEBUG) Log.e(TAG, "", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * For entryName "docs" and a directory holding a.txt and sub/b.txt, the entries are docs/a.txt
     * and docs/sub/b.txt. Directories get no entry of their own, so empty ones are not stored, and
     * a null listFiles result adds nothing.
     */
    private static void appendFileToZipEntry(ZipOutputStream os, File fileOrDirectory, String entryName) {
        if (Env.DEBUG) Log.i(TAG, "Pack " + fileOrDirectory.getAbsolutePath());
        if (fileOrDirectory.isDirectory()) {
            File files[] = fileOrDirectory.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                appendFileToZipEntry(os, f, entryName + "/" + f.getName());
            }
        } else if (fileOrDirectory.canRead()) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(fileOrDirectory);
                // The entry is added only after the input file opens, so a file that cannot be
                // opened leaves no empty entry behind.
                os.putNextEntry(new ZipEntry(entryName));
                FileUtils.copyStream(is, os);
                os.closeEntry();
            } catch (Exception e) {
                if (Env.DEBUG) Log.e(TAG, "", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
