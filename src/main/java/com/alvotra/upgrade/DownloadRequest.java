/*
 * Downloads a file from an absolute URL through a lazily created singleton Retrofit service and
 * writes it to a given local file. The request is enqueued asynchronously. A successful body is
 * streamed to disk on a new thread, which reports progress and then success or failure through the
 * optional callback.
 */
package com.alvotra.upgrade;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import tech.cylavik.component.network.BaseRequest;

/**
 * 文件下载请求
 */
public class DownloadRequest extends BaseRequest {

    private static DownloadRequest instance;
    private DownloadApi mService;

    private DownloadRequest() {
        mService = createService(DownloadApi.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and one service.
     */
    public synchronized static DownloadRequest getInstance() {
        if (instance == null) {
            instance = new DownloadRequest();
        }
        return instance;
    }

    public void downloadApk(String url, File file, DownloadCallback callback) {
        mService.download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // With @Streaming the body is read from the network during the copy, so the
                    // copy runs on its own thread. The callback methods are then called from that
                    // thread.
                    new Thread(() -> writeResponseBodyToDisk(response.body(), file, callback)).start();
                } else {
                    if (callback != null) {
                        callback.onFail("下载地址访问异常!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // Uses the exception's class name when it has no message.
                    callback.onFail(TextUtils.isEmpty(t.getMessage()) ? t.getClass().getSimpleName() : t.getMessage());
                }
            }
        });
    }


    /**
     * Copies in 20 KB chunks and reports the total bytes written so far after each write.
     */
    private void writeResponseBodyToDisk(ResponseBody body, File apkFile, DownloadCallback callback) {
        byte[] buffer = new byte[20 * 1024];
        long total = body.contentLength();
        long progress = 0;
        boolean finished = false;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(apkFile);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                progress += read;
                if (callback != null) {
                    callback.onProgress(progress, total);
                }
            }
            outputStream.flush();
            finished = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (callback != null) {
                // OkHttp reports a content length of -1 when the length is unknown, and then
                // success means the loop reached the end of the stream. Otherwise the bytes
                // written must equal the declared length, for example 5,000 of 5,000. An
                // IOException before the end of the stream leads to onFail.
                if (total < 0 ? finished : total == progress) {
                    callback.onSuccess(apkFile);
                } else {
                    callback.onFail("本地文件读写异常!");
                }
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://upgrade.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://upgrade.example";
    }

    interface DownloadApi {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public interface DownloadCallback {
        void onFail(String errorInfo);

        void onProgress(long currentBytes, long totalBytes);

        void onSuccess(File apkFile);
    }
}
