package com.alvotra.android.handlercenter;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen of the older layer; see com.alvotra.common.utils.JumpUtil.
 */
public class JumpUtil {

    private JumpUtil() {
    }

    /** Adds NEW_TASK when the context is not an activity. */
    public static void toActivity(Context context, Intent intent) {
        com.alvotra.common.utils.JumpUtil.toActivity(context, intent);
    }

    /** Opens an activity by class name (the server, the bridge and RN name it this way). */
    public static void toActivity(Context context, String className) {
        // A null context or class name opens nothing; an empty class name is not checked here.
        if (context == null || className == null) {
            return;
        }
        toActivity(context, new Intent().setClassName(context, className));
    }
}
