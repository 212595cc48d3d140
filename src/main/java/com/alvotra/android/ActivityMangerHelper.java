package com.alvotra.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open BasePPActivity screens in start order, so a push click can tell whether the app
 * is still running.
 */
public class ActivityMangerHelper {

    private static ActivityMangerHelper sInstance;

    /**
     * Kept in start order: the last element is the most recently added screen, and each activity
     * is added once.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityMangerHelper() {
    }

    public static synchronized ActivityMangerHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityMangerHelper();
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Removing an activity that is not in the list does nothing.
     */
    public synchronized void delActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The last started screen that is not finishing, or null. */
    public synchronized Activity getFrontActivity() {
        // Walks from the newest, so a finishing top screen is skipped in favour of the one below
        // it.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
