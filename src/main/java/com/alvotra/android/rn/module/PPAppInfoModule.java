/*
 * Exposes app and device information to JavaScript in two ways. getConstants gives React Native a
 * fixed map of the debug flag, version code and name, platform, app type, channel and UUID when
 * the module is loaded. swapInfo answers a promise with a JSON string built by getSwapInfo, which
 * repeats most of those values and adds the selected city and a nested systemInfo object. Both
 * read from Utils, AppInfoUtils and UUIDFactory, so the two views come from the same sources.
 */
package com.alvotra.android.rn.module;

import android.util.DisplayMetrics;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.MapBuilder;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.UUIDFactory;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.android.util.AppInfoUtils;
import com.alvotra.common.utils.Utils;

import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class PPAppInfoModule extends BasePPModule {


    public static final String NAME = "PPAppInfoModule";
    public static final String TAG_DEBUG = "DEBUG";
    public static final String TAG_APP_BUILD = "APP_BUILD";
    public static final String TAG_APP_VERSION = "APP_VERSION";
    public static final String TAG_APP_PLATEFORM = "APP_PLATEFORM";
    public static final String TAG_APP_TYPE = "APP_TYPE";
    public static final String TAG_APP_CHANNEL = "APP_CHANNEL";
    public static final String TAG_APP_UUID = "APP_UUID";


    public PPAppInfoModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * The keys of this map become properties of the module object on the JavaScript side; they are
     * read when the module loads, so later changes are not seen there.
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> map = MapBuilder.newHashMap();
        map.put(TAG_DEBUG, Utils.isDebug());
        map.put(TAG_APP_BUILD, Utils.getVerCode());
        map.put(TAG_APP_VERSION, Utils.getVerName());
        map.put(TAG_APP_PLATEFORM, "android");
        map.put(TAG_APP_TYPE, "ppzuche");
        map.put(TAG_APP_CHANNEL, AppInfoUtils.getChannelFromMeta());
        map.put(TAG_APP_UUID, UUIDFactory.getUUID());
        return map;
    }

    @ReactMethod
    public void swapInfo(String param, Promise promise) {
        JsData data = mGson.fromJson(param, JsData.class);
        promise.resolve(getSwapInfo());
    }


    static class JsData {
        int build;
        String version;
    }


    /**
     * Builds the reply for swapInfo. A JSONException from any put is caught, so the string
     * returned holds whatever keys were added before the failure.
     */
    private String getSwapInfo() {
        JSONObject swapInfo = new JSONObject();
        try {
            swapInfo.put("build", Utils.getVerCode());
            swapInfo.put("version", Utils.getVerName());
            swapInfo.put("platform", "android");
            swapInfo.put("appType", "ppzuche");
            swapInfo.put("network", "WIFI");
            swapInfo.put("UUID", UUIDFactory.getUUID());
            swapInfo.put("channel", AppInfoUtils.getChannelFromMeta());

            DataCity curCity = CityFactory.getInstance().getSelectedCity();
            // Added only when a city is selected. The city is serialized by Gson into a string
            // field, so JavaScript must parse selectedCity a second time.
            if (null != curCity) {
                //selectedCity
                swapInfo.put("selectedCity", mGson.toJson(curCity));
            }

            // Device details go under a nested systemInfo object: the key verion holds the OS
            // release string and sysSdk holds the API level.
            JSONObject systemInfo = new JSONObject();
            systemInfo.put("verion", android.os.Build.VERSION.RELEASE);
            systemInfo.put("sysSdk", android.os.Build.VERSION.SDK_INT);
            systemInfo.put("screenWidth", Utils.getScreenWidth());
            systemInfo.put("screenHeight", Utils.getScreenHeight());
            systemInfo.put("screenDensity", getScreenDensity());
            systemInfo.put("mobileModel", android.os.Build.MODEL);

            swapInfo.put("systemInfo", systemInfo);

        } catch (JSONException e) {
            // ignore
        }
        return swapInfo.toString();
    }

    /**
     * Reads density from the application context rather than an activity, so it can be called
     * statically; for example, a 3x screen reports 3.0.
     */
    public static float getScreenDensity() {
        DisplayMetrics dm = ContextUtil.getApplicationContext().getResources().getDisplayMetrics();
        return dm.density;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
