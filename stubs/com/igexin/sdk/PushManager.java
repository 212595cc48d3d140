// Stand-in for Getui SDK com.igexin.sdk.PushManager: push can be switched on; with no Getui server no client id arrives unless one is handed to the app's intent service as Getui would (GTIntentService.EXTRA_CLIENT_ID), and messages come only relayed from a vendor channel (MessageManger).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean turnedOn;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        turnedOn = true;
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentService = intentService;
    }

    /** The app's GTIntentService, where messages are delivered. */
    public Class<?> getPushIntentService() {
        return intentService;
    }

    public boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }

    public void turnOnPush(Context context) {
        turnedOn = true;
    }

    /** No server to bind at: not bound. */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean onlyThisClient) {
        return false;
    }
}
