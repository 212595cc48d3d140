/*
 * Declares the cold-start reporting task, which only supplies the task name appstart to BaseTask.
 */
package com.cylavik.apm.job.appstart;

import com.cylavik.apm.tasks.BaseTask;

/**
 * 冷启动上报
 */

public class AppStartTask extends BaseTask {

    public AppStartTask() {
    }

    @Override
    public String getTaskName() {
        return "appstart";
    }

}
