// Stand-in for Getui SDK com.igexin.sdk.a.a, the holder PushActivity asks for its lifecycle listener; none is set.
package com.igexin.sdk.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** The listener for PushActivity's lifecycle; null, as Getui's own pages are not rebuilt. */
    public ActivityListener b() {
        return null;
    }

    public interface ActivityListener {
        void onActivityConfigurationChanged(Activity activity, Configuration configuration);

        boolean onActivityCreateOptionsMenu(Activity activity, Menu menu);

        void onActivityDestroy(Activity activity);

        boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event);

        void onActivityNewIntent(Activity activity, Intent intent);

        void onActivityPause(Activity activity);

        void onActivityRestart(Activity activity);

        void onActivityResume(Activity activity);

        void onActivityStart(Activity activity, Intent intent);

        void onActivityStop(Activity activity);
    }
}
