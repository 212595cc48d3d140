/*
 * Shared base for the performance-stage tasks. It holds an on/off switch that starts on and can be
 * changed from outside, and a save check that rejects only null. Its start and stop do nothing,
 * and subclasses may override them.
 */
package com.cylavik.apm.tasks;

import com.cylavik.apm.core.IInfo;

/**
 * 功能描述: 各项性能阶段Task基类
 *
 */
public abstract class BaseTask implements ITask {

    public static final String SUB_TAG = "BaseTask";
    protected boolean mIsCanWork;// 子任务开关，可在外部配置


    public BaseTask() {
        mIsCanWork = true;//默认开启
    }

    @Override
    public boolean isCanWork() {
        return mIsCanWork;
    }

    @Override
    public void setCanWork(boolean canWork) {
        this.mIsCanWork = canWork;
    }

    @Override
    public boolean save(IInfo info) {
        if(info == null) {
            return false;
        }
        return true;
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}
}
