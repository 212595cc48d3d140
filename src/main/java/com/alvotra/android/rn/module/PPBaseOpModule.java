/*
 * Gives JavaScript access to native helpers: key-value storage through Preferences, string
 * encoding through NDKUtils, decoding through XcryptUtil, the last known location from
 * LocationFactory, and the React developer menu. Storage and the dev menu work through the
 * activity held by the PPModuleBridge singleton, so that activity must exist when they are called.
 * Results go back through promises, and the location is serialized by the module's Gson into the
 * Locatoin shape.
 */
package com.alvotra.android.rn.module;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.android.rn.PPModuleBridge;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.Preferences;
import com.alvotra.common.utils.XcryptUtil;

import java.io.UnsupportedEncodingException;

public class PPBaseOpModule extends BasePPModule {
    public static final String NAME = "PPBaseOpModule";

    public PPBaseOpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 调试 RN时使用
     */
    @ReactMethod
    public void showDevDialog() {
        // The dev options dialog has to be shown from the UI thread, so the call is posted to the
        // React activity's main thread.
        PPModuleBridge.getInstance().getPPReactActivity().runOnUiThread(() -> {
            PPModuleBridge.getInstance().getReactInstanceManager().showDevOptionsDialog();
        });
    }

    /*-------数据存储-----------*/
    @ReactMethod
    public void readData(ReadableMap readableMap, Promise promise) {
        // Only the first key of the map is used. Its name is the preference key, and its value is
        // the default returned when nothing is stored; the value's type also picks the getter. For
        // example, {"city": ""} reads the string stored under city and falls back to "".
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            if (ReadableType.String == type) {
                String value = readableMap.getString(key);
                promise.resolve(Preferences.getSharedPreferences(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value));
            } else if (ReadableType.Number == type) {
                int value = readableMap.getInt(key);
                promise.resolve(Preferences.getSharedPreferences(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value));
            } else if (ReadableType.Boolean == type) {
                boolean value = readableMap.getBoolean(key);
                promise.resolve(Preferences.getSharedPreferences(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value));
            } else {
                // Null, map and array values cannot pick a getter, so the promise is rejected with
                // code "0".
                promise.reject("0", "can not resolve the ReadableMap:" + readableMap);
            }
        }
    }

    @ReactMethod
    public void saveData(ReadableMap readableMap) {
        // Every key is written, each with the setter that matches its value type; null, map and
        // array values are passed over without error. Number values are read as int before
        // storing.
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            if (ReadableType.String == type) {
                String value = readableMap.getString(key);
                Preferences.setEditor(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value);
            } else if (ReadableType.Number == type) {
                int value = readableMap.getInt(key);
                Preferences.setEditor(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value);
            } else if (ReadableType.Boolean == type) {
                boolean value = readableMap.getBoolean(key);
                Preferences.setEditor(PPModuleBridge.getInstance().getPPReactActivity(),
                        key, value);
            }
        }
    }


    /**
     * 加密
     *
     * @param in
     * @param promise
     */
    @ReactMethod
    public void encode(String in, Promise promise) {
        promise.resolve(encodeString(in));
    }

    /**
     * Returns null for null or empty input, and also when the native encoder returns null;
     * otherwise the encoded bytes are turned into a String as UTF-8.
     */
    public static String encodeString(String in) {
        if (!TextUtils.isEmpty(in)) {
            byte[] data = NDKUtils.encode(in);
            if (data != null) {
                try {
                    //默认设置编码为UTF-8
                    return new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @ReactMethod
    public void decodeID(String in, Promise promise) {
        // The string from XcryptUtil.decode2String is handed to the promise as it is.
        promise.resolve(XcryptUtil.decode2String(in));
    }

    /**
     * 一次性获取用户本地存储地址
     *
     * @param promise
     */
    @ReactMethod
    public void getUserLocation(Promise promise) {
        // Resolves with "{}" when no location is known; otherwise it resolves with a Locatoin
        // copied from the entity. isAutoLocation is always false here and key is left null, and
        // Gson leaves null fields out of the JSON by default.
        MapEntity mapEntity = LocationFactory.getInstance().getCurrentLocation();
        String json = "{}";
        if (null != mapEntity) {
            Locatoin locatoin = new Locatoin();
            locatoin.setLat(mapEntity.getLatitude());
            locatoin.setLng(mapEntity.getLongitude());
            locatoin.setPlace(mapEntity.getPlace());
            locatoin.setRequestTime(mapEntity.getRequestTime());
            json = mGson.toJson(locatoin);
        }
        promise.resolve(json);
    }


    @ReactMethod
    public void ga(String cat, String act, String lab) {

    }


    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Shape of the JSON sent by getUserLocation. Gson uses these field names as keys, so renaming
     * a field changes the keys JavaScript sees.
     */
    class Locatoin {
        private double lat;
        private double lng;
        private String place;
        private long requestTime;
        private boolean isAutoLocation = false;
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(long requestTime) {
            this.requestTime = requestTime;
        }

        public boolean isAutoLocation() {
            return isAutoLocation;
        }

        public void setAutoLocation(boolean autoLocation) {
            isAutoLocation = autoLocation;
        }
    }
}
