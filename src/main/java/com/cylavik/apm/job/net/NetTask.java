package com.cylavik.apm.job.net;

import com.cylavik.apm.tasks.BaseTask;

/**
 * Switch for the "net" records; they are collected by its listener (capture.listener).
 */
public class NetTask extends BaseTask {

    @Override
    public String getTaskName() {
        // A literal here, unlike ActivityTask, which exposes its name as TASK_NAME.
        return "net";
    }
}
