/*
 * Keeps the running Application in a static field for global access and owns one NetStateManager
 * that answers its network queries. getContext returns null until onCreate has run, and the
 * network methods need onCreate first, because the manager is created there.
 */
package com.alvotra.common;

import android.app.Application;

import com.alvotra.common.net.NetStateManager;

public class BaseApplication extends Application {
    private static BaseApplication mApplication;
    private NetStateManager mNetStateManager = null;

    public static BaseApplication getContext() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mNetStateManager = new NetStateManager(mApplication);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Unregisters the connectivity receiver the manager registered, before the application
        // shuts down.
        mNetStateManager.onTerminate();
        super.onTerminate();
    }

    /**
     * 判断是否有网络
     *
     * @return 是否有网络
     */
    public boolean hasNetWork() {
        return mNetStateManager.hasNetWork();
    }

    /**
     * 获取网络状态
     */
    public String getNetState() {
        return mNetStateManager.getNetState();
    }

    /**
     * 刷新网络状况
     */
    public void refreshNetState() {
        mNetStateManager.refreshNetState();
    }
}
