/*
 * Tracks foreground sessions by counting started activities through application lifecycle
 * callbacks. The first start opens a session with a fresh UUID and an entry timestamp. Each
 * resume/pause pair reports how long one activity was visible. When the last started activity
 * stops, enter, exit and total-stay events are reported for the session. All three events, and
 * every page event in between, carry the same UUID. monitor must be called once to register the
 * callbacks; all state lives in the fields shared by the anonymous callback object.
 */
package com.cylavik.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Activity监控类，上报前后台切换
 *
 */
final class ActivityMonitor {
    private UUID uuidForeground;
    private long tsForegroundEntering;
    /**
     * Number of started but not yet stopped activities; 0 means the app is in the background.
     */
    private int activityCount = 0;
    private long tsOnActivityResumed;

    public final void monitor(Application staticTrack) {
        staticTrack.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // An activity switch starts the new activity before the old one stops, so the
                // count stays above 0 and the session UUID is kept.
                if (activityCount == 0) {
                    /*first started activity of the application*/
                    uuidForeground = UUID.randomUUID();
                    tsForegroundEntering = System.currentTimeMillis();
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activityCount > 0) {
                    tsOnActivityResumed = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activityCount > 0) {
                    long stayTime = System.currentTimeMillis() - tsOnActivityResumed;
                    // Example: resumed at 1000 ms and paused at 1250 ms gives a stay of 250, which
                    // is reported; a stay of 80 ms is dropped as too brief to count as a visit.
                    if (stayTime > 100) {
                        /*Page stay*/
                        StatisticTrack track = new StatisticTrack(TrackEventIds.ID_PAGE_DURATION)
                                .putParams("UUID", uuidForeground.toString())
                                .putParams("duration", String.valueOf(stayTime))
                                .putParams("action", "stay")
                                .putParams("activity", activity.getComponentName().getShortClassName());
                        PackageManager packageManager = activity.getPackageManager();
                        try {
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                            // A label set as a literal in the manifest is loaded. Otherwise the
                            // activity's class name is used instead of resolving a label resource.
                            // If the activity cannot be found, the event is still committed, just
                            // without a label.
                            if (activityInfo.nonLocalizedLabel != null) {
                                track.putParams("label", activityInfo.loadLabel(packageManager).toString());
                            } else {
                                track.putParams("label", activityInfo.name);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        /*reporting*/
                        track.asyncCommit();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activityCount > 0) {
                    activityCount--;
                    if (activityCount == 0) {
                        long tsForegroundExit = System.currentTimeMillis();
                        long ForegroundLive = tsForegroundExit - tsForegroundEntering;
                        // Example: a session entered at 0 ms and left at 300 ms sends nothing,
                        // while one left at 5000 ms sends enter with timestamp 0, exit with
                        // timestamp 5000 and stay with duration 5000.
                        if (ForegroundLive > 400) {
                            /*Page Enter*/
                            StatisticTrack trackEnter = new StatisticTrack(TrackEventIds.ID_APP_DURATION)
                                    .putParams("UUID", uuidForeground.toString())
                                    .putParams("timestamp", String.valueOf(tsForegroundEntering))
                                    .putParams("action", "enter");
                            /*reporting*/
                            trackEnter.asyncCommit();

                            /*Page Exit*/
                            StatisticTrack trackExit = new StatisticTrack(TrackEventIds.ID_APP_DURATION)
                                    .putParams("UUID", uuidForeground.toString())
                                    .putParams("timestamp", String.valueOf(tsForegroundExit))
                                    .putParams("action", "exit");
                            /*reporting*/
                            trackExit.asyncCommit();

                            /*前后台总停留时长*/
                            new StatisticTrack(TrackEventIds.ID_APP_DURATION)
                                    .putParams("UUID", uuidForeground.toString())
                                    .putParams("duration", String.valueOf(ForegroundLive))
                                    .putParams("action", "stay")
                                    .asyncCommit();
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
