/*
 * Measures Fresco image requests: onRequestStart stores a start time per requestId in mHashMap,
 * and success, failure or cancellation removes it. A success builds a PicLoadTrack with the
 * elapsed time, status 200 and the size of the file in Fresco's main disk cache for the source
 * URI. A failure builds one with time 0, status -1 and the throwable's message. Both upload only
 * while the "picture" task can work and APM is enabled, and the producer callbacks do nothing.
 */
package com.cylavik.apm.capture.listener;

import android.net.Uri;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.PicLoadTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Picture loading related listeners
 */

public class PicRequestListener implements RequestListener {

    /**
     * Maps requestId to start time in ms; an entry is added for every request, prefetches and
     * those started while the task is off included.
     */
    private HashMap<String, Long> mHashMap = new HashMap<>();

    private boolean isPictureTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask task = taskManager.getTask("picture");
        if (task == null || !task.isCanWork() || !CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            return false;
        }
        return true;
    }

    @Override
    public void onRequestStart(ImageRequest image, Object callerContext, String requestId, boolean isPrefetch) {
        mHashMap.put(requestId, System.currentTimeMillis());

    }

    @Override
    public void onRequestSuccess(ImageRequest image, String requestId, boolean isPrefetch) {

        // While the task is off, the entry for this request is removed from mHashMap without
        // being reported.
        if (!isPictureTaskRunning()) {
            mHashMap.remove(requestId);
            return;
        }

        // A success with no stored start time is not reported.
        if (mHashMap.containsKey(requestId)) {
            long startTime = mHashMap.remove(requestId);


            long size = 0L;
            String domain = "";
            String picName = "";
            String picUrl = "";
            if (image != null && image.getSourceUri() != null) {
                Uri uri = image.getSourceUri();
                picUrl = image.getSourceUri().toString();

                // The size is that of the disk cache file stored under the URI string; if nothing
                // is cached under that key it stays 0. The cast expects the main file cache to
                // return a FileBinaryResource.
                FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
                if (resource != null) {
                    size = resource.size();
                }
                domain = uri.getHost();
                picName = uri.getPath();
            }

            // Elapsed time is now minus the stored start, for example start 1000 and success at
            // 1350 give 350 ms.
            PicLoadTrack picLoadTrack = new PicLoadTrack(picUrl, size
                    , System.currentTimeMillis() - startTime, domain, picName, 200, "");
            picLoadTrack.upload();
        }

    }

    @Override
    public void onRequestFailure(ImageRequest image, String requestId, Throwable throwable, boolean isPrefetch) {

        if (!isPictureTaskRunning()) {
            mHashMap.remove(requestId);
            return;
        }

        if (mHashMap.containsKey(requestId)) {
            // On failure the start time is discarded and the reported duration is 0.
            mHashMap.remove(requestId);


            long size = 0L;
            String domain = "";
            String picName = "";
            String picUrl = "";
            if (image != null && image.getSourceUri() != null) {
                Uri uri = image.getSourceUri();
                picUrl = image.getSourceUri().toString();
                FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
                if (resource != null) {
                    size = resource.size();
                }
                domain = uri.getHost();
                picName = uri.getPath();
            }
            PicLoadTrack picLoadTrack = new PicLoadTrack(picUrl, size
                    , 0, domain, picName, -1, throwable.getLocalizedMessage());
            picLoadTrack.upload();

        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        // Cancellation only drops the start time; nothing is uploaded.
        if (mHashMap.containsKey(requestId)) {
            mHashMap.remove(requestId);
        }
    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String eventName) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable throwable, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // No producer extra map is requested, since every producer callback here is empty.
        return false;
    }
}
