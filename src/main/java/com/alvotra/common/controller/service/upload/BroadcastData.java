/*
 * Carries one upload result from an upload task to receivers as an app-local broadcast: the
 * setters chain so a sender can build it in one expression, and getIntent wraps it as a
 * Serializable extra.
 */
package com.alvotra.common.controller.service.upload;

import android.content.Intent;

import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.utils.Utils;

import java.io.Serializable;

public class BroadcastData implements Serializable {
    public static final String ACTION_UPLOAD_RESULT = Utils.getPackageName() + ".ACTION_UPLOAD_RESULT";
    public static final String EXTRA_UPLOAD_RESULT = "extra_upload_result";

    private UploadImageEntity entity;
    private Status status;
    private DataAttachmentImage attachmentImage;

    public BroadcastData() {
    }

    public Intent getIntent() {
        Intent intent = new Intent(ACTION_UPLOAD_RESULT);
        // Limiting the intent to the app's own package keeps it from being delivered to other
        // apps.
        intent.setPackage(Utils.getPackageName());
        // The whole object is serialized into the extra, including the entity and the attachment,
        // so those types must be Serializable too.
        intent.putExtra(EXTRA_UPLOAD_RESULT, this);
        return intent;
    }

    public BroadcastData.Status getStatus() {
        // A status that was never set reads as CANCELLED, so a switch over it never gets null.
        return status == null ? BroadcastData.Status.CANCELLED : status;
    }

    public BroadcastData setStatus(BroadcastData.Status status) {
        this.status = status;
        return this;
    }

    public DataAttachmentImage getAttachmentImage() {
        return attachmentImage;
    }

    public BroadcastData setDataAttachmentImage(DataAttachmentImage image) {
        this.attachmentImage = image;
        return this;
    }

    public UploadImageEntity getUploadInfo() {
        return entity;
    }

    public BroadcastData setUploadInfo(UploadImageEntity uploadInfo) {
        this.entity = uploadInfo;
        return this;
    }

    public enum Status {
        IN_PROGRESS, ERROR, COMPLETED, CANCELLED,
    }

}
