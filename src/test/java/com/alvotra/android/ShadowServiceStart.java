package com.alvotra.android;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part of starting a service: Robolectric only records startService, so this also runs
 * the started service on the main thread (create, then start command), as a device would.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServiceStart extends ShadowContextImpl {
    /**
     * Static, so start ids keep rising across every service started in the run; the first start
     * gets 1.
     */
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        if (service.getComponent() != null) {
            // Posted rather than run here, so the service is created only when the main looper
            // next runs, after startService has returned. Intents without a component are only
            // recorded.
            new Handler(Looper.getMainLooper()).post(() -> run(service));
        }
        return name;
    }

    private static void run(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not a Service.
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
