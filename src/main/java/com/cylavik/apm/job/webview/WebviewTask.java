package com.cylavik.apm.job.webview;

import com.cylavik.apm.tasks.BaseTask;

/**
 * Switch for the "webview" records; they are collected by its listener (capture.listener).
 */
public class WebviewTask extends BaseTask {

    @Override
    public String getTaskName() {
        // A literal here, unlike ActivityTask, which exposes its name as TASK_NAME.
        return "webview";
    }
}
