/*
 * Runs one image upload on a worker thread. run() calls upload() up to MAX_RETRIES + 1 times, and
 * after each failed attempt waits a time that doubles. cancel() can be called from another thread:
 * it only sets cancelStatus, and the retry loop, the wait loop, upload() and the final dispatch
 * all read that field. A success deletes any saved record and broadcasts the response. A final
 * failure saves the entity with fail status through UploadImageDao and broadcasts an error. A
 * manual cancel deletes the record, and a DESTORY cancel is reported as an error. Each report goes
 * to the owning UploadService as a broadcast plus taskCompleted().
 */
package com.alvotra.android.service.upload;

import com.alvotra.android.db.dao.UploadImageDao;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.FileUploadFactory;
import com.alvotra.common.net.ProgressMultipartEntity;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 任务执行者，负责真正的执行工作
 *
 */
public class UploadTask implements Runnable {

    /**
     * NONE lets the task keep running. MANUAL ends it with a cancelled broadcast, and DESTORY ends
     * it with an error broadcast carrying "service_destory".
     */
    public enum CanelStatus {NONE, DESTORY, MANUAL}

    /**
     * 首次重试等待时间，之后每次翻倍
     */
    public static int INITIAL_RETRY_WAIT_TIME = 3 * 1000;

    /**
     * 最大重试次数
     */
    public static int MAX_RETRIES = 2;

    private static final String LOG_TAG = "UploadTask";

    private int attempts;//当前重试次数

    private UploadImageEntity mUploadEntity;

    private UploadService mService;

    /**
     * Written by cancel(), possibly from another thread, and read at every check point in run()
     * and upload().
     */
    private CanelStatus cancelStatus = CanelStatus.NONE;

    public UploadTask(UploadImageEntity entity, UploadService service) {
        mUploadEntity = entity;
        mService = service;
    }

    @Override
    public void run() {
        attempts = 0;
        int waitTime = INITIAL_RETRY_WAIT_TIME;

        // With MAX_RETRIES = 2, attempts runs 1, 2, 3, so there are at most three uploads. Waits
        // are 3s after the first failure and 6s after the second; the third failure broadcasts the
        // error without waiting.
        while (attempts <= MAX_RETRIES && cancelStatus == CanelStatus.NONE) {
            attempts++;

            try {
                upload();
                break;
            } catch (final Exception e) {
                // An exception raised after a cancel is not reported here; the dispatch after the
                // loop reports the cancel instead.
                if (cancelStatus == CanelStatus.NONE) {
                    if (attempts > MAX_RETRIES) {
                        broadcastError(e);
                        break;
                    }
                    android.util.Log.e(LOG_TAG, "Error in upload action: " + mUploadEntity.getAction() + " path: " + mUploadEntity.getPath() + " on attempt " + attempts + ". Waiting " + waitTime / 1000 + "s before next attempt. ", e);
                    final long curTime = System.currentTimeMillis();
                    // Sleeps in 2s steps and checks cancelStatus between them, so a cancel ends
                    // the wait within about 2s. The wait can overrun its target: a 3s wait checks
                    // at 0s and 2s and ends at about 4s.
                    while (cancelStatus == CanelStatus.NONE && System.currentTimeMillis() < curTime + waitTime) {
                        try {
                            // Interrupts are swallowed, so the wait continues until the deadline
                            // or a cancel.
                            Thread.sleep(2 * 1000);
                        } catch (Throwable exc) {
                        }
                    }
                    waitTime *= 2;
                } else {
                    break;
                }
            }
        }
        // Reached after a success, a final error or a cancel. Only the two cancel states add a
        // broadcast here.
        if (cancelStatus == CanelStatus.MANUAL) {
            broadcastCancelled();
        } else if (cancelStatus == CanelStatus.DESTORY) {
            broadcastError(new Exception("service_destory"));
        }
    }

    /**
     * 执行具体的上传，出错时抛出异常，成功后广播返回结果
     *
     * @throws Exception
     */
    private void upload() throws Exception {
        // Builds the request from the token parameters plus the entity's fields, signs it, and
        // posts the file in one blocking call. Any exception goes back to run() as a failed
        // attempt.
        PPApi ppApi = new PPApi();
        Map<String, String> params = ppApi.getApiParametersWithToken();
        if (!Utils.isEmpty(mUploadEntity.getClazz())) {
            params.put("class", mUploadEntity.getClazz());
        }
        params.put("action", mUploadEntity.getAction());
        params.put("time", mUploadEntity.getTime());
        params.put("id", mUploadEntity.getOid());
        params.put("pid", mUploadEntity.getPid());
        params.put("lat", mUploadEntity.getLat());
        params.put("lng", mUploadEntity.getLon());
        // An empty place is put as is; a non-empty one is URL-encoded as UTF-8. An empty tag is
        // left out entirely.
        if (Utils.isEmpty(mUploadEntity.getPlace())) {
            params.put("place", mUploadEntity.getPlace());
        } else {
            params.put("place", URLEncoder.encode(mUploadEntity.getPlace(), "utf-8"));
        }
        if (!Utils.isEmpty(mUploadEntity.getTag())) {
            params.put("tag", URLEncoder.encode(mUploadEntity.getTag(), "utf-8"));
        }

        Map<String, String> filedata = new ApiParameters();
        // The file travels under the multipart field "Filedata", and the entity's local path is
        // the value.
        filedata.put("Filedata", mUploadEntity.getPath());

        Map<String, String> signParams = ppApi.pickupGetParams(params);

        // The progress listener ignores progress updates.
        String response = FileUploadFactory.upload(PPApi.generateUrl("attachment.smart_img"), signParams, params, ppApi.getHeaders(), filedata, new ProgressMultipartEntity.ProgressListener() {

            @Override
            public void transferred(int num) {
            }
        });
        // If a cancel arrived during the transfer, the response is dropped and run() reports the
        // cancel instead.
        if (cancelStatus == CanelStatus.NONE) {
            broadcastCompleted(response);
        }
    }

    /**
     * Saves the entity with fail status and keeps the returned row id on it. A later cancel or
     * success can then find that id and delete the row.
     */
    private void broadcastError(Exception e) {
        mUploadEntity.setStatus(UploadImageEntity.STATUS_UPLOAD_FAIL);
        mUploadEntity.setId(UploadImageDao.insertUploadImage(mUploadEntity));
        BroadcastData data = new BroadcastData()
                .setStatus(BroadcastData.Status.ERROR)
                .setUploadInfo(mUploadEntity);
        L.i("error entity: " + mUploadEntity);
        if (mService != null) {
            mService.sendBroadcast(data.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }
    }

    private void broadcastCancelled() {
        // An id above 0 means a stored row exists, so it is removed.
        if (mUploadEntity.getId() > 0) {
            UploadImageDao.deleteUploadImage(mUploadEntity.getId());
        }
        BroadcastData data = new BroadcastData()
                .setStatus(BroadcastData.Status.CANCELLED)
                .setUploadInfo(mUploadEntity);
        if (mService != null) {
            mService.sendBroadcast(data.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }
    }

    private void broadcastCompleted(String httpResult) {
        if (mUploadEntity.getId() > 0) {
            UploadImageDao.deleteUploadImage(mUploadEntity.getId());
        }
        mUploadEntity.setStatus(UploadImageEntity.STATUS_UPLOADED);
        BroadcastData data = new BroadcastData()
                .setStatus(BroadcastData.Status.COMPLETED)
                .setUploadInfo(mUploadEntity)
                .setResponse(httpResult);
        if (mService != null) {
            mService.sendBroadcast(data.getIntent());
            mService.taskCompleted(mUploadEntity.getUploadId());
        }

    }

    /**
     * Only sets the flag. It takes effect at the next check in run() or upload() and does not
     * interrupt a transfer in progress.
     */
    public final void cancel(CanelStatus status) {
        cancelStatus = status;
    }
}
