/*
 * Connects Glide to OkHttp for GlideUrl models. Factory builds loaders that share one lazily
 * created client. Each loader gives every url a new OkHttpStreamFetcher, which enqueues an
 * asynchronous call whose OkHttp callback hands Glide either the body stream or an error. Glide
 * calls loadData first and cleanup after reading. cancel may come from another thread, which is
 * why the call field is volatile.
 */
package com.alvotra.android.util;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's network images through OkHttp.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * This is used only to create one Call for each load.
     */
    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself serves as the cache key of the load.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Every GlideUrl is accepted, with no check on scheme or host.
        return true;
    }

    /** Shares one client between all loaders. */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * This uses double-checked locking: the second null check inside the lock keeps two
         * threads from each building a client, and volatile makes the finished client visible to
         * other threads.
         */
        private static volatile Call.Factory sClient;

        private static Call.Factory getClient() {
            if (sClient == null) {
                synchronized (Factory.class) {
                    if (sClient == null) {
                        // The client waits 15 s for a connection and 20 s for each read.
                        sClient = new OkHttpClient.Builder()
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build();
                    }
                }
            }
            return sClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(getClient());
        }

        /**
         * Nothing is released here, because the static client outlives any factory.
         */
        @Override
        public void teardown() {
        }
    }

    /** Streams one url; the body stays open until cleanup(). */
    static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // addHeader keeps repeated header names as separate values instead of replacing them.
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before the call is enqueued, because a response can arrive on
            // OkHttp's thread right after enqueue.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // This is also reached when cancel() aborts the call.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            responseBody = response.body();
            // A non-2xx status or a missing body becomes an HttpException with the status code,
            // while the body stays stored so cleanup() can close it.
            if (response.isSuccessful() && responseBody != null) {
                // The wrapper checks the bytes read against the declared length; contentLength is
                // -1 when the length is unknown.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Errors from closing the stream are ignored so the body below is still closed.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (responseBody != null) {
                responseBody.close();
            }
            // Dropping the callback releases Glide's callback once the load is over.
            callback = null;
        }

        @Override
        public void cancel() {
            // A local copy makes the null check and cancel() act on the same Call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE marks the data as network data, which Glide's automatic disk caching uses to
            // choose what to cache.
            return DataSource.REMOTE;
        }
    }
}
