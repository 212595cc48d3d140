/*
 * Builds multipart upload calls through a Retrofit service that HttpDNSRequest.createService makes
 * for the nested UploadApi. uploadImage turns an UploadImageEntity into text parts plus a file
 * part and returns a Call to the fixed image endpoint, which runs only when the caller executes or
 * enqueues it. rnUploadFile sends any string params and a file to a path the caller picks and
 * returns an Observable. getInstance creates the single instance lazily.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public class UploadRequest extends HttpDNSRequest {

    private UploadApi mService;

    private static volatile UploadRequest instance;

    private UploadRequest() {
        mService = createService(UploadApi.class);
    }

    /**
     * The whole method holds the class lock, so one instance is built without a second null check.
     */
    public synchronized static UploadRequest getInstance() {
        if (null == instance) {
            instance = new UploadRequest();
        }
        return instance;
    }

    /**
     * Each field becomes a part only when non-empty, and some server names differ from the
     * getters: oid is sent as "id" and lon as "lng". getPath must not return null, because new
     * File throws on a null path.
     */
    public Call<AlvoTraResponse<DataAttachmentImage>> uploadImage(UploadImageEntity entity) {
        Map<String, RequestBody> map = new HashMap<>();
        if (!TextUtils.isEmpty(entity.getClazz())) {
            map.put("class", getTextRequestBody(entity.getClazz()));
        }
        if (!TextUtils.isEmpty(entity.getAction())) {
            map.put("action", getTextRequestBody(entity.getAction()));
        }
        if (!TextUtils.isEmpty(entity.getTime())) {
            map.put("time", getTextRequestBody(entity.getTime()));
        }
        if (!TextUtils.isEmpty(entity.getOid())) {
            map.put("id", getTextRequestBody(entity.getOid()));
        }
        if (!TextUtils.isEmpty(entity.getPid())) {
            map.put("pid", getTextRequestBody(entity.getPid()));
        }
        if (!TextUtils.isEmpty(entity.getLat())) {
            map.put("lat", getTextRequestBody(entity.getLat()));
        }
        if (!TextUtils.isEmpty(entity.getLon())) {
            map.put("lng", getTextRequestBody(entity.getLon()));
        }
        if (!TextUtils.isEmpty(entity.getPlace())) {
            map.put("place", getTextRequestBody(entity.getPlace()));
        }
        if (!TextUtils.isEmpty(entity.getTag())) {
            map.put("tag", getTextRequestBody(entity.getTag()));
        }

        MultipartBody.Part filePart = getFilePart("Filedata", new File(entity.getPath()), null);

        return mService.uploadImage(map, filePart);
    }

    /**
     * Upload made for an RN page: every param goes as a text part and the file as "Filedata".
     */
    public Observable<ResponseBody> rnUploadFile(String api, Map<String, String> params, String path) {
        Map<String, RequestBody> map = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are skipped rather than sent as parts; params itself must be non-null or
            // the loop throws.
            if (entry.getValue() != null) map.put(entry.getKey(), getTextRequestBody(entry.getValue()));
        }
        return mService.rnUploadFile(api, map, getFilePart("Filedata", new File(path), null));
    }

    public interface UploadApi {
        /**
         * In both methods the PartMap carries the text parts keyed by field name and the Part
         * carries the file.
         */
        @Multipart
        @POST("/attachment.smart_img")
        Call<AlvoTraResponse<DataAttachmentImage>> uploadImage(
                @PartMap Map<String, RequestBody> requestBodyMap,
                @Part MultipartBody.Part file);

        /**
         * The api argument of rnUploadFile fills {path}, so each caller picks its own endpoint on
         * the same base URL.
         */
        @Multipart
        @POST("/{path}")
        Observable<ResponseBody> rnUploadFile(@Path("path") String path,
                                              @PartMap Map<String, RequestBody> map,
                                              @Part MultipartBody.Part file);
    }
}
