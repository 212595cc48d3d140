package com.cylavik.apm.job.activity;

import com.cylavik.apm.tasks.BaseTask;

/**
 * Page lifecycle timing; the records themselves come from the TraceActivity aspect.
 */
public class ActivityTask extends BaseTask {
    /**
     * Public so other code can name this task without an instance.
     */
    public static final String TASK_NAME = "activity";

    @Override
    public String getTaskName() {
        return TASK_NAME;
    }
}
