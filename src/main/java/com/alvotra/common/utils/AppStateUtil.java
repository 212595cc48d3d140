/*
 * Tracks whether the app process is in the foreground and passes foreground and background events
 * on to registered listeners. init registers an observer on the process lifecycle. Its ON_START
 * and ON_STOP handlers first set the shared static flag and then call every listener in
 * registration order. checkForeground reads that flag. isMainProcess separately checks whether the
 * calling process is the one named after the package.
 */
package com.alvotra.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class AppStateUtil {
    /**
     * Starts true, so checkForeground reports foreground until the first ON_STOP arrives, even if
     * init was never called.
     */
    private static boolean appForeground = true;
    private static List<IAppStateChangedListener> mAppStateChangedListeners;

    static {
        mAppStateChangedListeners = new ArrayList<>();
    }

    /**
     * Each call adds another observer, so calling it twice makes every listener fire twice per
     * event.
     */
    public synchronized static void init() {
        initAppLifeCycle();
    }

    private static void initAppLifeCycle() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void toForeground() {
                appForeground = true;
                // The list is iterated directly, so a listener must not add or remove listeners
                // from inside its callback.
                for (IAppStateChangedListener i : mAppStateChangedListeners) {
                    i.toForeground();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void toBackground() {
                appForeground = false;
                for (IAppStateChangedListener i : mAppStateChangedListeners) {
                    i.toBackground();
                }
            }
        });
    }

    public static void addStateChangedListener(IAppStateChangedListener l) {
        mAppStateChangedListeners.add(l);
    }

    public static void moveStateChangedListener(IAppStateChangedListener l) {
        mAppStateChangedListeners.remove(l);
    }

    public static boolean checkForeground() {
        return appForeground;
    }

    /**
     * True only if some running-process entry has this process's pid and a name equal to the
     * package name; a process declared with its own name returns false.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public interface IAppStateChangedListener {
        void toForeground();

        void toBackground();
    }
}
