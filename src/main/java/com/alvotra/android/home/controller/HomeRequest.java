/*
 * Builds and returns an unexecuted Retrofit call that uploads a scanned car photo as a multipart
 * request to the car-classification endpoint. A lazily created singleton holds one service proxy
 * made from HomeApi, so every caller shares that proxy.
 */
package com.alvotra.android.home.controller;

import com.alvotra.android.home.model.DataScanImage;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.HttpDNSRequest;

import java.io.File;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Home module requests: recognising a car from a scanned photo.
 */
public class HomeRequest extends HttpDNSRequest {

    public interface HomeApi {
        /** A synchronous call: the scanner runs it on its own worker thread. */
        @Multipart
        @POST("/ai.car_classify")
        Call<AlvoTraResponse<DataScanImage>> uploadCarClassify(@Part MultipartBody.Part file);
    }

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HomeRequest instance;
    private final HomeApi mService;

    private HomeRequest() {
        mService = createService(HomeApi.class);
    }

    public static HomeRequest getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the class lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HomeRequest.class) {
                if (instance == null) {
                    instance = new HomeRequest();
                }
            }
        }
        return instance;
    }

    public Call<AlvoTraResponse<DataScanImage>> uploadCarClassify(String filePath) {
        // The photo goes in a single part named "Filedata". The returned Call has not run yet, so
        // the caller decides when and on which thread to execute it.
        return mService.uploadCarClassify(getFilePart("Filedata", new File(filePath), null));
    }
}
