/*
 * Collects app performance data from two sources once start is called with the Application. A
 * lifecycle callback waits for the first global layout after each activity start, reports the
 * cold-launch time at most once, and reports a page load time for each start. A Choreographer
 * callback re-posts itself every frame, turns frame intervals into frame rates and reports the low
 * ones. Both parts share mPageName: the layout listener sets it, and the frame callback tags its
 * reports with it.
 */
package com.cylavik.apm.capture.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.ViewTreeObserver;

import com.cylavik.apm.track.FPSTrack;
import com.cylavik.apm.track.LaunchTrack;
import com.cylavik.apm.track.PageLoadTrack;

/**
 * 页面监控
 */
public class PageMonitor {

    public static long mLaunchTime;   // 冷启动开始的时间点
    public static String mPageName = "unknown";

    public static void start(final Application application) {
        monitorActivity(application);
        monitorFPS();
    }

    /**
     * 监听页面的渲染过程
     */
    private static void monitorActivity(Application application) {
        // The launch clock starts at this call.
        mLaunchTime = System.currentTimeMillis();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                final long start = System.currentTimeMillis();  // 第一次可见时记录
                activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on its first call, so each activity start is measured once, at
                        // its first layout.
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 启动时间，冷启动
                        long launchTime = System.currentTimeMillis() - mLaunchTime;
                        // After zeroing, every later launchTime equals the full wall-clock time,
                        // far above 10 s, so the launch is reported only at the first layout.
                        mLaunchTime = 0;
                        if (launchTime < 10 * 1000) {
                            new LaunchTrack(launchTime).upload();
                        }
                        long loadTime = System.currentTimeMillis() - start; // 页面加载时间
                        String name = mPageName = activity.getLocalClassName();
                        if (loadTime < 10 * 1000) {
                            new PageLoadTrack(name, loadTime).upload();
                        }
                    }
                });
            }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * FPS检测
     */
    private static void monitorFPS() {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            long lastFrameTimeNanos = 0;

            @Override
            public void doFrame(long frameTimeNanos) {
                // 由相邻两帧的间隔计算帧率
                if (lastFrameTimeNanos != 0 && lastFrameTimeNanos != frameTimeNanos) {
                    // Frame rate is one second in nanoseconds divided by the interval. An interval
                    // of 33,333,333 ns gives 30, which is reported; 16,666,666 ns gives 60, which
                    // is not.
                    long fps = 1000_000_000 / (frameTimeNanos - lastFrameTimeNanos);
                    if (fps > 0 && fps < 40) {
                        new FPSTrack(mPageName, fps).upload();
                    }
                }
                lastFrameTimeNanos = frameTimeNanos;
                // Re-posting keeps the callback running on every frame; the first frame only seeds
                // lastFrameTimeNanos.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }

}
