/*
 * Callback through which UploadReceiver passes on every upload result it handles.
 */
package com.alvotra.common.controller.service.upload;

public interface UploadStatusDelegate {
    void onUploadEvent(BroadcastData b);
}
