/*
 * Multipart entity that reports upload progress. With a listener, writeTo wraps the output in a
 * counter that turns bytes written into a whole percent of getContentLength and passes each new
 * value on. Without one, it writes exactly as the parent does.
 */
package com.alvotra.common.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * Multipart body that reports the upload progress, in percent of the content length, while it
 * is written. The listener is called only when the percent changes.
 */
public class ProgressMultipartEntity extends MultipartEntity {

    public interface ProgressListener {
        void transferred(int num);
    }

    private final ProgressListener listener;

    public ProgressMultipartEntity(HttpMultipartMode mode, String boundary, Charset charset, ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        if (listener == null) {
            super.writeTo(outstream);
            return;
        }
        // The content length is read once, before any byte is written, and fixed for the whole
        // write.
        super.writeTo(new CountingOutputStream(outstream, getContentLength(), listener));
    }

    private static class CountingOutputStream extends FilterOutputStream {
        private final long total;
        private final ProgressListener listener;
        private long written;
        /**
         * Starting at -1 means the first counted write always reports, even when it comes to 0
         * percent.
         */
        private int lastPercent = -1;

        CountingOutputStream(OutputStream out, long total, ProgressListener listener) {
            super(out);
            this.total = total;
            this.listener = listener;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // The whole range is forwarded in one call. FilterOutputStream's own version of this
            // method would send it byte by byte through write(int).
            out.write(b, off, len);
            count(len);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            count(1);
        }

        private void count(int len) {
            written += len;
            // An unknown length (-1) reports nothing until the end.
            if (total <= 0) {
                return;
            }
            // Example: with total 2000 and written 500, 500*100/2000 gives 25. The arithmetic is
            // done in long, and min caps the value at 100 if more bytes go out than the stated
            // length.
            int percent = (int) Math.min(100, written * 100 / total);
            // Many small writes within the same percent lead to only one listener call.
            if (percent != lastPercent) {
                lastPercent = percent;
                listener.transferred(percent);
            }
        }
    }
}
