/*
 * Runs image uploads as a started service. Callers send an ACTION_START_UPLOAD intent with a list
 * of entities, and each upload id not yet tracked becomes an UploadTask on a fixed-size thread
 * pool. Tasks call taskCompleted when they broadcast their result. A static map from upload id to
 * task lets the static helpers cancel, list or stop work without a service instance. When a start
 * brings no work and no task is tracked, an idle timer stops the service after IDLE_TIMEOUT
 * milliseconds.
 */
package com.alvotra.common.controller.service.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alvotra.common.controller.UploadImageController;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.dao.UploadImageDao;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadService extends Service {
    public static final String ACTION_START_UPLOAD = Utils.getPackageName() + ".action_start_upload";
    public static final String EXTRA_UPLOAD_ENTITIES = "extra_upload_entities";
    private static final String TAG = "UploadService";
    /**
     * Core and maximum pool size are both the processor count, and the queue is unbounded, so
     * extra tasks wait instead of adding threads.
     */
    public static int UPLOAD_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    public static int IDLE_TIMEOUT = 10000;
    /**
     * Static, so stopUpload and getTaskList can see tasks without a service instance. Keyed by
     * upload id, so a repeated id that is still tracked is skipped.
     */
    private static final Map<String, UploadTask> uploadTasksMap = new ConcurrentHashMap<>();
    private final BlockingQueue<Runnable> uploadTasksQueue = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor uploadThreadPool;
    private Timer idleTimer = null;

    public static synchronized boolean stopUpload(String uploadId) {
        UploadTask task = uploadTasksMap.get(uploadId);
        if (task != null) {
            // This only sets a flag. The task notices it between attempts or during its retry
            // wait, and removes itself from the map when it broadcasts.
            task.cancel(UploadTask.CanelStatus.MANUAL);
            return true;
        }
        return false;
    }

    private void stopAllUploads() {
        if (uploadTasksMap.isEmpty()) return;
        Iterator<String> it = uploadTasksMap.keySet().iterator();
        while (it.hasNext()) {
            UploadTask task = uploadTasksMap.get(it.next());
            if (task != null) {
                // DESTORY instead of MANUAL makes each task report an error and keep its database
                // row rather than delete it.
                task.cancel(UploadTask.CanelStatus.DESTORY);
            }
        }
    }

    public static synchronized boolean stop(Context c, boolean stop) {
        // With stop true the service is stopped unconditionally; with false it is stopped only
        // when no task is tracked, otherwise false is returned.
        if (stop) return c.stopService(new Intent(c, UploadService.class));
        else {
            return uploadTasksMap.isEmpty() && c.stopService(new Intent(c, UploadService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadThreadPool = new ThreadPoolExecutor(UPLOAD_POOL_SIZE, UPLOAD_POOL_SIZE, 5L, TimeUnit.SECONDS, uploadTasksQueue);
        // If the controller holds nothing, pending uploads for the signed-in user are reloaded
        // from the database on a pool thread. Either way the entities go through startUpload,
        // which sends them back into onStartCommand.
        if (UploadImageController.getInstance().getUploadingEntities().isEmpty()) {
            uploadThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    if (UserInfoController.get().getUser() != null) {
                        ArrayList<UploadImageEntity> list = UploadImageDao.getUploadImages(UserInfoController.get().getUser().getId(), null, null);
                        for (UploadImageEntity entity : list) {
                            UploadImageController.getInstance().addEntity(entity);
                        }
                        startUpload(list, ContextUtil.getApplicationContext());
                    }
                }
            });
        } else {
            startUpload(new ArrayList<>(UploadImageController.getInstance().getUploadingEntities().values()), ContextUtil.getApplicationContext());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_UPLOAD.equals(intent.getAction())) {
            List<UploadImageEntity> entities = (ArrayList<UploadImageEntity>) intent.getSerializableExtra(EXTRA_UPLOAD_ENTITIES);
            if (Utils.isEmpty(entities)) {
                return shutdownIfThereArentAnyActiveTasks();
            }
            // Cancels any pending idle stop so the service is not stopped while these tasks run.
            clearIdleTimer();
            for (UploadImageEntity entity : entities) {
                String id = entity.getUploadId();
                // Repeated upload ids are skipped, and an entity is registered with the controller
                // only after its task has been queued.
                if (uploadTasksMap.containsKey(id)) continue;
                UploadTask task = new UploadTask(entity, this);
                uploadTasksMap.put(id, task);
                uploadThreadPool.execute(task);
                UploadImageController.getInstance().addEntity(entity);
            }
            return START_STICKY;
        }
        return shutdownIfThereArentAnyActiveTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAllUploads();
        // shutdown still runs tasks that are already queued. Those start with their cancel flag
        // set, skip the upload loop and only broadcast.
        uploadThreadPool.shutdown();
        // Because the map is cleared here, later taskCompleted calls from those tasks find nothing
        // to remove.
        uploadTasksMap.clear();
    }

    public static synchronized List<String> getTaskList() {
        List<String> keys;
        if (uploadTasksMap.isEmpty()) {
            keys = new ArrayList<>(1);
        } else {
            keys = new ArrayList<>(uploadTasksMap.size());
            Set<String> set = uploadTasksMap.keySet();
            keys.addAll(set);
        }
        return keys;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private int shutdownIfThereArentAnyActiveTasks() {
        if (uploadTasksMap.isEmpty()) {
            clearIdleTimer();
            // Any earlier timer is cancelled first, so only one stop is ever pending. With
            // IDLE_TIMEOUT at 10000, the service stops 10 seconds after the last empty start
            // unless a start with entities arrives first.
            idleTimer = new Timer(TAG + "IdleTimer");
            idleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopSelf();
                }
            }, IDLE_TIMEOUT);
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    private void clearIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    public synchronized void taskCompleted(String id) {
        uploadTasksMap.remove(id);
    }

    public static void startUpload(ArrayList<? extends UploadImageEntity> entities, Context context) {
        // An empty list or a null context sends nothing.
        if (Utils.isEmpty(entities) || context == null) return;
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(UploadService.ACTION_START_UPLOAD);
        intent.putExtra(UploadService.EXTRA_UPLOAD_ENTITIES, entities);
        context.startService(intent);
    }
}
