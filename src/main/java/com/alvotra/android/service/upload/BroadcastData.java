/*
 * Serializable result of one image upload, carrying a status, the server response text and the
 * upload entity. getIntent wraps it as the extra of an upload-result broadcast, which
 * UploadReceiver reads back. The setters return this, so a result can be built in one chain.
 */
package com.alvotra.android.service.upload;

import android.content.Intent;

import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.util.AppInfoUtils;

import java.io.Serializable;

public class BroadcastData implements Serializable {

    public static final String ACTION_UPLOAD_RESULT = AppInfoUtils.getPackageName() + ".ACTION_UPLOAD_RESULT";
    public static final String EXTRA_UPLOAD_RESULT = "extra_upload_result";
    private Status status;
    private String response;
    private UploadImageEntity entity;

    public BroadcastData() {
    }

    public Intent getIntent() {
        Intent intent = new Intent(ACTION_UPLOAD_RESULT);
        // Restricting the intent to the app's own package keeps the broadcast from reaching other
        // apps' receivers.
        intent.setPackage(AppInfoUtils.getPackageName());
        intent.putExtra(EXTRA_UPLOAD_RESULT, this);
        return intent;
    }

    public Status getStatus() {
        // An unset status reads as CANCELLED, so getStatus never returns null to a switch.
        if (status == null) {
            return Status.CANCELLED;
        } else {
            return status;
        }
    }

    public BroadcastData setStatus(Status status) {
        this.status = status;
        return this;
    }

    public String getResponse() {
        return response;
    }

    public BroadcastData setResponse(String response) {
        this.response = response;
        return this;
    }

    public UploadImageEntity getUploadInfo() {
        return entity;
    }

    public BroadcastData setUploadInfo(UploadImageEntity entity) {
        this.entity = entity;
        return this;
    }

    public enum Status {IN_PROGRESS, ERROR, COMPLETED, CANCELLED}

}
