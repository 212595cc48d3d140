/*
 * Applies upload-result broadcasts to the shared upload controller, then hands each one to every
 * registered status delegate. Delegates are held in a static list of weak references, so
 * registering one does not keep it alive. A broadcast is handled only when the receiver runs in
 * the process whose name equals the string tested in onReceive.
 */
package com.alvotra.common.controller.service.upload;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvotra.common.controller.UploadImageController;
import com.alvotra.common.db.entity.UploadImageEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadReceiver extends BroadcastReceiver {
    /**
     * Cleared references are skipped but never pruned, so the list only shrinks through
     * removeUploadStatusDelegate.
     */
    private static final List<WeakReference<UploadStatusDelegate>> uploadDelegates = new ArrayList<>();

    public static void addUploadStatusDelegate(UploadStatusDelegate delegate) {
        // Each call adds a new entry, so a delegate added twice is notified twice and needs two
        // removals.
        uploadDelegates.add(new WeakReference<>(delegate));
    }

    public static void removeUploadStatusDelegate(UploadStatusDelegate delegate) {
        for (WeakReference<UploadStatusDelegate> ref : uploadDelegates) {
            if (ref == null || ref.get() == null) continue;
            if (ref.get() == delegate) {
                // The break right after removing stops the for-each from going on over a list that
                // has just changed.
                uploadDelegates.remove(ref);
                break;
            }
        }
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        String processName = getCurrentProcessName(context);
        if (intent != null && BroadcastData.ACTION_UPLOAD_RESULT.equals(intent.getAction()) && processName.equals("com.alvotra.android")) {
            BroadcastData d = (BroadcastData) intent.getSerializableExtra(BroadcastData.EXTRA_UPLOAD_RESULT);
            BroadcastData.Status status = d.getStatus();
            UploadImageEntity entity = d.getUploadInfo();
            // Only the two final outcomes change controller state: COMPLETED drops the entity by
            // upload id, and ERROR marks it failed using the database id that the task set when it
            // saved the row.
            switch (status) {
                case COMPLETED:
                    UploadImageController.getInstance().removeEntity(entity.getUploadId());
                    break;
                case ERROR:
                    UploadImageController.getInstance().setEntityFailed(entity.getUploadId(), entity.getId());
                default:
                    break;
            }
            // Every live delegate gets the event whatever its status, including IN_PROGRESS and
            // CANCELLED, on the thread running onReceive.
            for (WeakReference<UploadStatusDelegate> ref : uploadDelegates) {
                UploadStatusDelegate delegate = ref.get();
                if (delegate == null) continue;
                delegate.onUploadEvent(d);
            }
        }
    }

    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by matching its pid among the running app processes, and returns null
        // when none matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
