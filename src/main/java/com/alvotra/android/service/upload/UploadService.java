/*
 * Runs image uploads in the background on a fixed-size thread pool. Work arrives as start intents
 * carrying a list of UploadImageEntity. Each entity whose upload id is not already tracked becomes
 * an UploadTask, is queued on the pool and is added to the application's shared upload state. On
 * creation, if that shared state is not yet set up, the current user's pending uploads are loaded
 * from the database and fed back in through startUpload. When a command brings no work and nothing
 * is tracked, an idle timer stops the service after IDLE_TIMEOUT milliseconds.
 */
package com.alvotra.android.service.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.db.dao.UploadImageDao;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.util.AppInfoUtils;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadService extends Service {

    private static final String TAG = UploadService.class.getSimpleName();
    public static final String ACTION_START_UPLOAD = AppInfoUtils.getPackageName() + ".action_start_upload";
    public static final String EXTRA_UPLOAD_ENTITIES = "extra_upload_entities";
    /**
     * Used as both core and maximum pool size; for example, a 4-core device runs 4 uploads at once
     * and queues the rest.
     */
    public static int UPLOAD_POOL_SIZE =  Runtime.getRuntime().availableProcessors();
    public static int IDLE_TIMEOUT = 10000;
    /**
     * Static so the static stop and query methods can see uploads in progress. Keys are upload
     * ids, so the same id submitted again while still tracked is skipped.
     */
    private static final Map<String, UploadTask> uploadTasksMap = new ConcurrentHashMap<>();
    private final BlockingQueue<Runnable> uploadTasksQueue = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor uploadThreadPool;
    private Timer idleTimer = null;

    /**
     * Cancels a tracked task as a manual stop and reports whether the id was tracked; this method
     * does not remove the map entry itself.
     */
    public static synchronized boolean stopUpload(String uploadId) {
        UploadTask task = uploadTasksMap.get(uploadId);
        if (task != null) {
            task.cancel(UploadTask.CanelStatus.MANUAL);
            return true;
        } else {
            return false;
        }
    }

    private void stopAllUploads() {
        if(uploadTasksMap.isEmpty()) return;
        for(Iterator<String> iter = uploadTasksMap.keySet().iterator(); iter.hasNext();) {
            uploadTasksMap.get(iter.next()).cancel(UploadTask.CanelStatus.DESTORY);
        }
    }

    /**
     * Without forceStop the service is stopped only when no task is tracked; it returns false
     * otherwise, or when stopService reports that nothing was running.
     */
    public static synchronized boolean stop(Context context, boolean forceStop) {
        if(forceStop)
            return context.stopService(new Intent(context, UploadService.class));
        else {
            return (uploadTasksMap.isEmpty() && context.stopService(new Intent(context, UploadService.class)));
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The work queue is the unbounded LinkedBlockingQueue field, so the pool never grows past
        // its core size and execute does not reject tasks while the pool runs.
        uploadThreadPool = new ThreadPoolExecutor(UPLOAD_POOL_SIZE, UPLOAD_POOL_SIZE, 5, TimeUnit.SECONDS, uploadTasksQueue);
        // A null map means the shared state is not loaded in this process; loading and the
        // database read run on a pool thread, and the loaded list re-enters the service as a start
        // command.
        if(AlvoTraApplication.getContext().provideUniqueStateFactory().uploadingEntities == null) {
            uploadThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    AlvoTraApplication.getContext().provideUniqueStateFactory().initEntities();
                    if(AlvoTraApplication.getContext().getCurrentUser() != null) {
                        ArrayList<UploadImageEntity> data = UploadImageDao.getUploadImages(AlvoTraApplication.getContext().getCurrentUser().getId(), null, null);
                        for(UploadImageEntity entity : data) {
                            AlvoTraApplication.getContext().provideUniqueStateFactory().addEntity(entity);
                        }
                        startUpload(data, AlvoTraApplication.getContext());
                    }
                }
            });
        } else {
            // The state already exists, so every entity it holds is sent again; ids still in
            // uploadTasksMap are skipped in onStartCommand.
            startUpload(new ArrayList<>(AlvoTraApplication.getContext().provideUniqueStateFactory().uploadingEntities.values()), AlvoTraApplication.getContext());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If intent is null, dont execute anything or this could be a Service restart
        if (intent == null || !ACTION_START_UPLOAD.equals(intent.getAction())) return shutdownIfThereArentAnyActiveTasks();

        List<UploadImageEntity> entities = (ArrayList<UploadImageEntity>) intent.getSerializableExtra(EXTRA_UPLOAD_ENTITIES);

        // A start command with a null or empty list is treated like an idle command.
        if(Utils.isEmpty(entities)) return shutdownIfThereArentAnyActiveTasks();

        //Disable timer if there are any tasks (old tasks) waiting to be executed
        clearIdleTimer();

        L.i(TAG, "excute from command: " + entities.toString());

        UploadTask task;
        for(UploadImageEntity entity : entities) {
            String uploadId = entity.getUploadId();
            if (uploadTasksMap.containsKey(uploadId)) continue;
            task = new UploadTask(entity, this);
            uploadTasksMap.put(uploadId, task);
            uploadThreadPool.execute(task);
            // An entity is added to the shared state only when a new task is created for it.
            AlvoTraApplication.getContext().provideUniqueStateFactory().addEntity(entity);
        }

        // Sticky, so the system restarts the service if it is killed after uploads were requested.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAllUploads();
        uploadThreadPool.shutdown();
        uploadTasksMap.clear();
    }

    public synchronized static List<String> getTaskList() {
        List<String> list;
        if(uploadTasksMap.isEmpty()) {
            list = new ArrayList<>(1);
        } else {
            list = new ArrayList<>(uploadTasksMap.size());
            list.addAll(uploadTasksMap.keySet());
        }
        return list;
    }

    /**
     * Returns the start mode: NOT_STICKY with a 10000 ms stop timer when nothing is tracked,
     * STICKY otherwise. Any earlier timer is cancelled first, so only one timer is ever pending.
     */
    private int shutdownIfThereArentAnyActiveTasks() {
        // Start a timer, stop service is there are no more uploads
        if(uploadTasksMap.isEmpty()) {
            clearIdleTimer();
            L.i(TAG, "Service will be shut down in " + IDLE_TIMEOUT + "ms if no new tasks are received");
            idleTimer = new Timer(TAG + "IdleTimer");
            idleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    L.i(TAG, "Service is about to be stopped because idle timeout of " + IDLE_TIMEOUT + "ms has been reached");
                    stopSelf();
                }
            }, IDLE_TIMEOUT);
            return START_NOT_STICKY;
        } else {
            // Dont kill service, it looks like there are still some tasks to be executed
            return START_STICKY;
        }
    }

    private void clearIdleTimer() {
        if(idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    /**
     * Removing the id lets the same upload id be submitted again later.
     */
    public synchronized void taskCompleted(String uploadId) {
        uploadTasksMap.remove(uploadId);
    }

    /**
     * Sends the entities to the service as a start command; it does nothing for an empty list or a
     * null context.
     */
    public static void startUpload(ArrayList<? extends UploadImageEntity> entities, Context context) {
        if(Utils.isEmpty(entities) || context == null) return;
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_START_UPLOAD);
        intent.putExtra(EXTRA_UPLOAD_ENTITIES, entities);
        context.startService(intent);
    }

}
