/*
 * Opens a zip file by path and hands out its entries wrapped as UnzipEntry. Each entry is an
 * inner-class object that reads through the same ZipFile, so its streams depend on that file
 * staying open until close is called. Closing is left to the caller.
 */
package com.alvotra.android.ndk.unzip;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the entries of a zip file (a thin layer over ZipFile).
 */
public class FastUnzip {
    private final ZipFile mZipFile;

    public FastUnzip(String path) throws IOException {
        mZipFile = new ZipFile(path);
    }

    public Enumeration<UnzipEntry> entries() {
        final Enumeration<? extends ZipEntry> entries = mZipFile.entries();
        // Wraps lazily: each nextElement call creates a new UnzipEntry over the ZipFile's own
        // enumeration.
        return new Enumeration<UnzipEntry>() {
            @Override
            public boolean hasMoreElements() {
                return entries.hasMoreElements();
            }

            @Override
            public UnzipEntry nextElement() {
                return new UnzipEntry(entries.nextElement());
            }
        };
    }

    public void close() throws IOException {
        mZipFile.close();
    }

    public class UnzipEntry {
        private final ZipEntry mEntry;

        UnzipEntry(ZipEntry entry) {
            mEntry = entry;
        }

        public String getName() {
            return mEntry.getName();
        }

        public boolean isDirectory() {
            return mEntry.isDirectory();
        }

        /**
         * ZipEntry.getSize returns -1 when the size is not known.
         */
        public long getSize() {
            return mEntry.getSize();
        }

        public InputStream getInputStream() throws IOException {
            // Each call opens a fresh stream for this entry, which the caller must close.
            return mZipFile.getInputStream(mEntry);
        }
    }
}
