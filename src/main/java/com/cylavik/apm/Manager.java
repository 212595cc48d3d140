package com.cylavik.apm;

import android.content.Context;

import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.core.Config;
import com.cylavik.apm.tasks.TaskManager;

/**
 * Runs the APM tasks: holds the Config, registers the tasks, loads their switches from the
 * local/cloud rule and starts or stops them. Nothing runs before APMManager.init sets a Config.
 */
public class Manager {
    /**
     * Volatile is needed so the double-checked locking below never exposes a half-built Manager.
     */
    private static volatile Manager sInstance;

    private Config mConfig;
    private final TaskManager mTaskManager = TaskManager.getInstance();

    public static Manager getInstance() {
        if (sInstance == null) {
            synchronized (Manager.class) {
                if (sInstance == null) {
                    sInstance = new Manager();
                }
            }
        }
        return sInstance;
    }

    /** The app context of the Config, or null before init. */
    public static Context getContext() {
        // Before setConfig, this returns null instead of throwing.
        Config config = getInstance().mConfig;
        return config == null ? null : config.appContext;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    public TaskManager getTaskManager() {
        return mTaskManager;
    }

    /** Registers the tasks, then reads the rule that switches them. */
    public void init() {
        mTaskManager.registerTask();
        // Needs setConfig first. With no Config, mConfig.appContext throws a NullPointerException.
        CylavikApmConfigManager.getInstance().initCylavikApmData(mConfig.appContext, mConfig.ruleRequest);
    }

    public void startWork() {
        // The global switch is read here. When it is off nothing starts, while stopWork still
        // stops every task.
        if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            mTaskManager.startWorkTasks();
        }
    }

    public void stopWork() {
        mTaskManager.stopWorkTasks();
    }

    /** Called when a new cloud rule was stored: reread it and restart the tasks. */
    public void reload() {
        // Stopping first means no task runs while the rule is reread. The tasks restart only if
        // the new rule still enables APM.
        stopWork();
        CylavikApmConfigManager.getInstance().initLocalData();
        startWork();
    }
}
