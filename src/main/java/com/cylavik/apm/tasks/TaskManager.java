/*
 * Holds the monitoring tasks in a map keyed by name and drives them as a group. registerTask fills
 * the map with five task objects under fixed keys. After that, the switch methods set each task's
 * flag, startWorkTasks starts only the tasks whose flag is on, and stopWorkTasks stops all of
 * them. onDestroy empties the map and drops it, and the methods that check for null then report no
 * tasks instead of acting.
 */
package com.cylavik.apm.tasks;

import android.text.TextUtils;

import com.cylavik.apm.Manager;
import com.cylavik.apm.core.ApmTask;
import com.cylavik.apm.job.activity.ActivityTask;
import com.cylavik.apm.job.appstart.AppStartTask;
import com.cylavik.apm.job.net.NetTask;
import com.cylavik.apm.job.picture.PictureTask;
import com.cylavik.apm.job.webview.WebviewTask;
import com.cylavik.apm.util.LogX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:
 * 执行动作管理策略：管理开始、停止任务动作
 */

public class TaskManager {
    private final String SUB_TAG = "TaskManager";
    /**
     * Keys are the names put in by registerTask; the field is null after onDestroy.
     */
    private Map<String, ITask> taskMap;
    private static TaskManager mInstance;

    public TaskManager() {
        taskMap = new HashMap<>();
    }

    /**
     * Double-checked lazy creation. The outer null test skips locking once the instance exists,
     * and the inner test inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static TaskManager getInstance() {
        if (mInstance == null) {
            synchronized (TaskManager.class) {
                if (mInstance == null) {
                    mInstance = new TaskManager();
                }
            }
        }
        return mInstance;
    }

    public void onDestroy() {
        if (taskMap != null) {
            taskMap.clear();
            taskMap = null;
        }
    }

    /**
     * Copies the values into a new list, so callers iterate a snapshot; the order follows the
     * HashMap and is not fixed.
     */
    public List<ITask> getAllTask() {
        List<ITask> taskList = new ArrayList<>();
        if (taskMap == null) {
            return taskList;
        }
        Iterator<Map.Entry<String, ITask>> iterator = taskMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ITask> entry = iterator.next();
            taskList.add(entry.getValue());
        }
        return taskList;
    }

    public ITask getTask(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return null;
        }
        if (taskMap != null) {
            return taskMap.get(taskName);
        }
        return null;
    }

    public void updateTaskSwitchByTaskName(String taskName, boolean canWork) {
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        if (taskMap.get(taskName) == null) {
            return;
        }
        // The task is switched on only when two things hold: the config enables the entry that
        // ApmTask maps this name to, and canWork is true. For example, canWork true with that
        // entry disabled still sets false.
        if (Manager.getInstance().getConfig().isEnabled(ApmTask.getTaskMap().get(taskName))
                && canWork) {
            taskMap.get(taskName).setCanWork(true);
        } else {
            taskMap.get(taskName).setCanWork(false);
        }
    }


    public boolean taskIsCanWork(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return false;
        }

        if (taskMap.get(taskName) == null) {
            return false;
        } else {
            return taskMap.get(taskName).isCanWork();
        }
    }

    public boolean isApmEnable() {
        if (taskMap == null) {
            LogX.d("cylavik_apm", SUB_TAG, "taskMap is null ");
            return false;
        }

        // Returns true as soon as any one task is on; with every task off, or an empty map, the
        // loop ends and false is returned.
        for (ITask iTask : taskMap.values()) {
            if (iTask.isCanWork()) {
                return true;
            }
        }
        return false;
    }

    //启动监测任务
    public void startWorkTasks() {
        if (taskMap == null) {
            LogX.d("cylavik_apm", SUB_TAG, "taskMap is null ");
            return;
        }
        List<ITask> iTaskList = getAllTask();
        for (ITask iTask : iTaskList) {
            if (!iTask.isCanWork()) {
                continue;
            }
            iTask.start();
        }
    }

    public void stopWorkTasks() {

        List<ITask> iTaskList = getAllTask();
        for (ITask iTask : iTaskList) {
            iTask.stop();

        }
    }

    public void registerTask() {
        // put replaces an existing entry, so calling this again swaps in fresh task objects under
        // the same five keys.
        taskMap.put("activity", new ActivityTask());
        taskMap.put("net", new NetTask());
        taskMap.put("appstart", new AppStartTask());
        taskMap.put("webview", new WebviewTask());
        taskMap.put("picture", new PictureTask());
    }
}
