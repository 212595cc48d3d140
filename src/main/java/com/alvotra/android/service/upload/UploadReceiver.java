/*
 * Receives upload-result broadcasts and updates the shared upload state on the application: the
 * entity is removed on completion and marked failed on error. The same BroadcastData then goes to
 * every live registered UploadStatusDelegate. The receiver acts only in the process named
 * com.alvotra.android, so the broadcast is ignored in the app's other processes.
 */
package com.alvotra.android.service.upload;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadReceiver extends BroadcastReceiver {

    /**
     * Static and weakly held, so a delegate can be garbage collected without unregistering;
     * cleared references are skipped during dispatch but stay in the list.
     */
    private static final List<WeakReference<UploadStatusDelegate>> uploadDelegates = new ArrayList<>();

    public static void addUploadStatusDelegate(UploadStatusDelegate delegate) {
        uploadDelegates.add(new WeakReference<>(delegate));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String processName = getCurrentProcessName(context);
        L.e("processName: " + processName);
        if (intent == null || !BroadcastData.ACTION_UPLOAD_RESULT.equals(intent.getAction()) || !processName.equals("com.alvotra.android"))
            return;
        BroadcastData data = (BroadcastData) intent.getSerializableExtra(BroadcastData.EXTRA_UPLOAD_RESULT);
        BroadcastData.Status status = data.getStatus();
        UploadImageEntity info = data.getUploadInfo();
        // IN_PROGRESS and CANCELLED leave the stored state untouched but are still forwarded to
        // the delegates.
        switch (status) {
            case COMPLETED:
                AlvoTraApplication.getContext().provideUniqueStateFactory().removeEntity(info.getUploadId());
                break;
            case ERROR:
                AlvoTraApplication.getContext().provideUniqueStateFactory().setEntityFailed(info.getUploadId(), info.getId());
                break;
            default:
                break;
        }

        for (WeakReference<UploadStatusDelegate> ref : uploadDelegates) {
            UploadStatusDelegate delegate = ref.get();
            if (delegate == null) {
                continue;
            }
            delegate.onUploadEvent(data);
        }

    }

    /**
     * Matches this process id against the running process list and returns null when no entry
     * matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {  //获取运行的活动进程（getRunningAppProcesses）获得的所有进程
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
