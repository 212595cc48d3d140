package com.cylavik.apm.job.picture;

import com.cylavik.apm.tasks.BaseTask;

/**
 * Switch for the "picture" records; they are collected by its listener (capture.listener).
 */
public class PictureTask extends BaseTask {

    @Override
    public String getTaskName() {
        // A literal here, unlike ActivityTask, which exposes its name as TASK_NAME.
        return "picture";
    }
}
