/*
 * Uploads one image entity with retries and reports the outcome as a broadcast through its
 * service. run tries the upload up to MAX_RETRIES + 1 times and waits longer after each failure. A
 * cancel flag set from another thread ends the loop. Each broadcast also calls taskCompleted on
 * the service, if one was given, so the upload id stops being tracked.
 */
package com.alvotra.common.controller.service.upload;

import com.alvotra.common.controller.UploadRequest;
import com.alvotra.common.db.dao.UploadImageDao;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.AlvoTraResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UploadTask implements Runnable {
    public static int MAX_RETRIES = 2;
    public static int INITIAL_RETRY_WAIT_TIME = 3000;
    private UploadImageEntity mUploadEntity;
    private UploadService mService;
    private int attempts;
    private CanelStatus cancelStatus = CanelStatus.NONE;

    public UploadTask(UploadImageEntity entity, UploadService service) {
        mUploadEntity = entity;
        mService = service;
    }

    @Override
    public void run() {
        attempts = 0;
        int waitTime = INITIAL_RETRY_WAIT_TIME;
        Exception error;
        // With MAX_RETRIES at 2 there are at most three attempts, and a cancel set before run
        // starts skips the upload entirely.
        while (attempts <= MAX_RETRIES && cancelStatus == CanelStatus.NONE) {
            attempts++;
            try {
                upload();
                break;
            } catch (Exception e) {
                error = e;
                if (cancelStatus == CanelStatus.NONE) {
                    if (attempts <= MAX_RETRIES) {
                        long now = System.currentTimeMillis();
                        // The flag is checked only between 2000 ms sleeps, so waits round up: the
                        // first wait of 3000 ms lasts about 4000, and the second, doubled to 6000,
                        // lasts about 6000.
                        while (cancelStatus == CanelStatus.NONE && System.currentTimeMillis() < now + waitTime) {
                            try {
                                Thread.sleep(2000l);
                            } catch (Throwable t) {
                            }
                            continue;
                        }
                        waitTime *= 2;
                        continue;
                    } else {
                        // The error is reported only when the last attempt fails and no cancel was
                        // requested.
                        broadcastError(error);
                    }
                }
                break;
            }
        }
        // A cancel that arrives during an upload suppresses the completed broadcast inside upload,
        // so this cancel broadcast is the only one sent.
        if (cancelStatus == CanelStatus.MANUAL) {
            broadcastCancelled();
        } else if (cancelStatus == CanelStatus.DESTORY) {
            broadcastError(new Exception("service_destory"));
        }
    }

    private void upload() throws Exception {

        Call<AlvoTraResponse<DataAttachmentImage>> call = UploadRequest.getInstance().uploadImage(mUploadEntity);
        Response<AlvoTraResponse<DataAttachmentImage>> resp = call.execute();
        // Success needs both HTTP 200 and a body status code equal to CODE_OK. Anything else is
        // thrown as an IOException, so run retries it.
        if (resp.code() == 200 && resp.body().getStatus().getCode() == AlvoTraResponse.CODE_OK) {
            if (cancelStatus == CanelStatus.NONE)
                broadcastCompleted(resp.body().getData());
        } else {
            throw new IOException("response code " + resp.code());
        }
    }

    private void broadcastError(Exception error) {
        // add entity to local database if upload is failed
        mUploadEntity.setStatus(UploadImageEntity.STATUS_UPLOAD_FAIL);
        // Keeps the insert result as the entity id, which the receiver then passes to
        // setEntityFailed.
        mUploadEntity.setId(UploadImageDao.insertUploadImage(mUploadEntity));
        BroadcastData b = new BroadcastData().setStatus(BroadcastData.Status.ERROR).setUploadInfo(mUploadEntity);
        if (mService != null) {
            mService.sendBroadcast(b.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }
    }

    private void broadcastCancelled() {
        // A positive id means the entity was saved to the database, so cancelling deletes that
        // row.
        if (mUploadEntity.getId() > 0) {
            // remove entity from local database if upload cancelled
            UploadImageDao.deleteUploadImage(mUploadEntity.getId());
        }
        BroadcastData b = new BroadcastData().setStatus(BroadcastData.Status.CANCELLED).setUploadInfo(mUploadEntity);
        if (mService != null) {
            mService.sendBroadcast(b.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }
    }

    private void broadcastCompleted(DataAttachmentImage deciptor) {
        if (mUploadEntity.getId() > 0) {
            // remove entity from local database if upload completed
            UploadImageDao.deleteUploadImage(mUploadEntity.getId());
        }
        mUploadEntity.setStatus(UploadImageEntity.STATUS_UPLOADED);
        BroadcastData b = new BroadcastData().setStatus(BroadcastData.Status.COMPLETED).setUploadInfo(mUploadEntity).setDataAttachmentImage(deciptor);
        if (mService != null) {
            mService.sendBroadcast(b.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }
    }

    public final void cancel(CanelStatus status) {
        // Only records the request; run reads it between attempts and while waiting.
        cancelStatus = status;
    }

    public enum CanelStatus {
        NONE, DESTORY, MANUAL,
    }
}
