/*
 * Contract for a monitored task: an on/off switch, saving collected info, start, stop and a name.
 */
package com.cylavik.apm.tasks;

import com.cylavik.apm.core.IInfo;

public interface ITask {

    boolean isCanWork();

    void setCanWork(boolean canWork);

    boolean save(IInfo infoBean);

    void start();

    void stop();

    String getTaskName();
}
