/*
 * Callback that UploadReceiver invokes with each upload result it accepts.
 */
package com.alvotra.android.service.upload;

public interface UploadStatusDelegate {
    void onUploadEvent(BroadcastData data);
}
