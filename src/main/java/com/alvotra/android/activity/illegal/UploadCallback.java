/*
 * Receives the result of one photo upload request and records it on the UploadEntity captured when
 * the request was made, then tells the activity to refresh the upload layout and submit button.
 */
package com.alvotra.android.activity.illegal;

import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.RXLifeCycleUtil;

class UploadCallback implements RXLifeCycleUtil.RequestCallback3<DataAttachmentImage> {
    final IllegalSubmitActivity activity;
    final UploadEntity uploadEntity;

    UploadCallback(IllegalSubmitActivity illegalSubmitActivity, UploadEntity uploadEntity) {
        activity = illegalSubmitActivity;
        this.uploadEntity = uploadEntity;
    }

    @Override
    public void onSuccess(DataAttachmentImage dataAttachmentImage) {
        String remotePath = dataAttachmentImage.getUrl();
        uploadEntity.setRemotePath(remotePath);
        // The remote path and status 2 are set before onUploadSucceed, because preCheck and
        // submitIllegal read them from this same entity.
        uploadEntity.setStatus(2);
        activity.onUploadSucceed();
    }

    @Override
    public void onFail(int code, String message) {
        // The code and message are ignored, and the activity marks the photo as failed so it can
        // be retried.
        activity.onUploadFailed();
    }
}
