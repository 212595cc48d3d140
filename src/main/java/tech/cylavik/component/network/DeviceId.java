/*
 * Resolves a device id once per process and caches it in a static field, with both public methods
 * synchronized so concurrent callers share one lookup. readImei swallows runtime errors such as a
 * missing permission, so the fallbacks run instead of the caller failing.
 */
package tech.cylavik.component.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable device id: the IMEI when the phone-state permission allows it, else ANDROID_ID, else a
 * random UUID kept in preferences. The value is cached until clear().
 */
public class DeviceId {
    private static final String PREF_FILE = "cylavik_device";
    private static final String KEY_UUID = "device_uuid";
    private static String sDeviceId;

    public static synchronized String get(Context context) {
        // A cached id is returned without any lookup; after clear() the next call looks again and
        // can pick up the IMEI once permission is granted.
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        String id = readImei(context);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            id = sp.getString(KEY_UUID, null);
            // The UUID is stored, so the same id survives restarts when neither the IMEI nor
            // ANDROID_ID is available.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                sp.edit().putString(KEY_UUID, id).apply();
            }
        }
        sDeviceId = id;
        return id;
    }

    public static synchronized void clear() {
        sDeviceId = null;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (RuntimeException e) {
            // No permission.
            return null;
        }
    }
}
