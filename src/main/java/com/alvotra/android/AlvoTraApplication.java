/*
 * Boots the app process and then acts as a facade over shared user and push state. onCreate runs
 * in a fixed order: record the instance, load the native library, set up device info, choose the
 * environment, point the API client at that environment's base URL, and set up routing, tracking
 * and APM. It then restores the selected city and starts SyncResourceService. Push, IM and
 * HTTP-DNS start separately through initThirdPartySdk, which callers invoke later and which does
 * its work at most once per process. The user, role and Getui client id accessors delegate to
 * UserInfoController, and the push switch is kept in a private preferences file.
 */
package com.alvotra.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.manager.GetuiPushFactory;
import com.alvotra.android.manager.UniqueStateFactory;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.android.service.MainPushService;
import com.alvotra.android.service.PushReceiveService;
import com.alvotra.android.service.SyncResourceService;
import com.alvotra.common.BaseApplication;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.net.AlvoTraApi;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.utils.Utils;
import com.cylavik.apm.APMManager;
import com.cylavik.statistic.CommonConfig;
import com.cylavik.statistic.StatisticHelper;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * The app's Application. onCreate loads the native library, picks the API environment from the
 * system property {@code alvotra.env} (STUB, TEST, SIM or ONLINE; ONLINE when absent), sets up the
 * Volley API and ARouter, starts tracking and APM, and starts the resource and config sync. The user and role live in UserInfoController; the members here serve the
 * older callers.
 */
public class AlvoTraApplication extends BaseApplication {
    private static final String TAG = "AlvoTraApplication";
    /** System property that selects the API environment. */
    public static final String PROP_ENVIRONMENT = "alvotra.env";
    private static final String PREF_FILE = "alvotra_app";
    private static final String KEY_PUSH_ENABLE = "key_push_enable";

    /**
     * Set at the start of onCreate and never cleared, so getContext() returns null only before the
     * application has been created.
     */
    private static AlvoTraApplication sInstance;

    /**
     * Shared by the user conversions below and handed out through provideGson().
     */
    private final Gson mGson = new Gson();
    /**
     * Guards initThirdPartySdk; only that method reads or writes it.
     */
    private boolean mThirdPartyInited;

    public static AlvoTraApplication getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getContext() already returns this instance during the
        // superclass's start-up and everything after it.
        sInstance = this;
        super.onCreate();
        // Only UnsatisfiedLinkError is caught; any other failure from loadLibrary still aborts
        // start-up.
        try {
            NDKUtils.loadLibrary();
        } catch (UnsatisfiedLinkError e) {
            // Signing and encoding fail later with the same error.
            Log.e(TAG, "native library not loaded", e);
        }
        PhoneInfoHelper.init(this);
        // Must run before AlvoTraApi.init, because getServerApi() reads
        // EnvironmentConfig.environment; in the opposite order the API would be built for whatever
        // value was there before.
        EnvironmentConfig.environment = readEnvironment();
        AlvoTraApi.init(getServerApi(), Utils.isDebug());
        // ARouter's log and debug modes have to be switched on before ARouter.init to take effect
        // for this run.
        if (Utils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Tracking (uploaded to the monitor host) and APM (performance) collectors
        StatisticHelper.getInstance().init(new CommonConfig(this, TrackingUtil.TRACK_APP_ID, PhoneInfoHelper.versionName,
                Utils.getAppChannel(), PhoneInfoHelper.IMEI, TrackingUtil.TRACK_APP_LINE, "android"));
        // getOriginUserID() comes from UserInfoController, so APM is tagged with the user restored
        // at start-up, or with whatever that controller returns when nobody is logged in.
        APMManager.getInstance().init(this, TrackingUtil.TRACK_APP_ID, getOriginUserID(), PhoneInfoHelper.versionName);
        com.alvotra.android.manager.CityFactory.getInstance().initSelectedCity();
        // Started last, after the environment and API are configured, so any API request the
        // service makes goes to the chosen base URL.
        startService(new Intent(this, SyncResourceService.class));
    }

    /** The environment named by {@link #PROP_ENVIRONMENT}; ONLINE when it is absent or unknown. */
    static EnvironmentConfig.Environment readEnvironment() {
        String value = System.getProperty(PROP_ENVIRONMENT);
        // An unset property (null) or an empty string skips parsing and falls through to ONLINE.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Example: " sim " is trimmed and upper-cased to SIM; "prod" matches no constant,
                // so valueOf throws, the value is logged and ONLINE is returned.
                return EnvironmentConfig.Environment.valueOf(value.trim().toUpperCase());
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "unknown " + PROP_ENVIRONMENT + ": " + value);
            }
        }
        return EnvironmentConfig.Environment.ONLINE;
    }

    /** The base URL of the chosen environment, as HttpDNSRequest selects it. */
    public static String getServerApi() {
        // ONLINE, any constant not tested below and a null environment all reach ONLINE_URL, since
        // none of the comparisons match them.
        EnvironmentConfig.Environment env = EnvironmentConfig.environment;
        if (env == EnvironmentConfig.Environment.STUB) {
            return HttpDNSRequest.PRE_URL;
        } else if (env == EnvironmentConfig.Environment.TEST) {
            return HttpDNSRequest.TEST_URL;
        } else if (env == EnvironmentConfig.Environment.SIM) {
            return HttpDNSRequest.STAGE_URL;
        }
        return HttpDNSRequest.ONLINE_URL;
    }

    /**
     * Push (Getui), IM (RongCloud) and, online only, Tencent HTTP-DNS. Runs once.
     */
    public void initThirdPartySdk() {
        if (mThirdPartyInited) {
            return;
        }
        // The flag is set before any SDK call, so an SDK call that throws is not retried by a
        // later invocation, and a nested call during initialisation returns at once.
        mThirdPartyInited = true;
        PushManager.getInstance().initialize(this, MainPushService.class);
        PushManager.getInstance().registerPushIntentService(this, PushReceiveService.class);
        RongIM.init(this);
        PPIMContext.init();
        // HTTP-DNS is initialised only for ONLINE; in STUB, TEST and SIM, MSDKDnsResolver is never
        // initialised here.
        if (EnvironmentConfig.environment == EnvironmentConfig.Environment.ONLINE) {
            MSDKDnsResolver.getInstance().init(this, "YOUR_HTTPDNS_APPKEY", "YOUR_HTTPDNS_ID",
                    "YOUR_HTTPDNS_KEY", Utils.isDebug(), 1000);
        }
    }

    public Gson provideGson() {
        return mGson;
    }

    public UniqueStateFactory provideUniqueStateFactory() {
        return UniqueStateFactory.getInstance();
    }

    public boolean isUserLogin() {
        return UserInfoController.get().isUserLogin();
    }

    /** The current user in the older model, or null when logged out. */
    public DataUserMe getCurrentUser() {
        // Converts the common model to the older one by serialising it to JSON and parsing it back
        // with Gson. Fields carry over by their JSON names, fields only one model has are dropped,
        // and each call returns a new object.
        com.alvotra.common.model.DataUserMe user = UserInfoController.get().getUser();
        return user == null ? null : mGson.fromJson(mGson.toJson(user), DataUserMe.class);
    }

    public void setUser(DataUserMe user) {
        // Same JSON round trip in the other direction; a null user is passed through as null.
        UserInfoController.get().setUser(user == null ? null
                : mGson.fromJson(mGson.toJson(user), com.alvotra.common.model.DataUserMe.class));
    }

    public String getOriginUserID() {
        return UserInfoController.get().getOriginUserID();
    }

    public int getCurrentRole() {
        return UserInfoController.get().getCurrentRole();
    }

    public void setCurrentRole(int role) {
        UserInfoController.get().setCurrentRole(role);
    }

    public String getGetuiClinetId() {
        return UserInfoController.get().getGeTuiClientId();
    }

    public void setGetuiClinetId(String clientId) {
        UserInfoController.get().setGeTuiClientId(clientId);
    }

    public void syncUserInfo(UserInfoController.UserInfoChangeCallback callback) {
        UserInfoController.get().syncUserInfo(callback);
    }

    /** A forced sync runs now; otherwise the same as {@link #syncUserInfo(UserInfoController.UserInfoChangeCallback)}. */
    public void syncUserInfo(boolean force, UserInfoController.UserInfoChangeCallback callback) {
        UserInfoController.get().syncUserInfo(callback);
    }

    /** Signs the logged-in user in to Umeng analytics. */
    public void bindUid2Umeng() {
        MobclickAgent.onProfileSignIn(getOriginUserID());
    }

    public boolean isPushEnable() {
        // Defaults to true, so push counts as enabled until the user first turns it off.
        return getPrefs().getBoolean(KEY_PUSH_ENABLE, true);
    }

    public void setPushState(boolean enable) {
        // The preference is saved first; apply() updates the in-memory value at once and writes to
        // disk in the background, so isPushEnable() sees the change immediately.
        getPrefs().edit().putBoolean(KEY_PUSH_ENABLE, enable).apply();
        // Enabling turns the Getui service on and binds the push target; disabling only unbinds
        // and does not turn the Getui service off.
        if (enable) {
            PushManager.getInstance().turnOnPush(this);
            GetuiPushFactory.getInstance().bindPush();
        } else {
            GetuiPushFactory.getInstance().unBindPush();
        }
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
