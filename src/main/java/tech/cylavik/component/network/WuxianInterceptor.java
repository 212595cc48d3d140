/*
 * Supplies a Platform header and the base fields for the SignInterceptor parent. Each null
 * PhoneInfoHelper value is sent as an empty string, and the timestamp is taken anew on every call.
 */
package tech.cylavik.component.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Signs the mobile-api (upgrade) requests: adds the device and time fields, then the "sign".
 */
public class WuxianInterceptor extends SignInterceptor {

    @Override
    protected void addHeader(Request.Builder builder) {
        builder.header("Platform", "Android");
    }

    @Override
    protected Map<String, String> getBasicParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("device_id", PhoneInfoHelper.IMEI == null ? "" : PhoneInfoHelper.IMEI);
        params.put("os_version", PhoneInfoHelper.osv == null ? "" : PhoneInfoHelper.osv);
        params.put("app_version", PhoneInfoHelper.versionName == null ? "" : PhoneInfoHelper.versionName);
        // Milliseconds since the epoch, read fresh for every request's params.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
