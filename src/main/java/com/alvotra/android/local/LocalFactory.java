/*
 * Routes a request URL to a response built on the device. The singleton maps the last path segment
 * of the URL to a LocalApi handler and hands the call to it, returning null for an empty URL or an
 * unknown segment.
 */
package com.alvotra.android.local;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalFactory {
    public static synchronized LocalFactory getInstance() {
        if (mInstance == null) {
            mInstance = new LocalFactory();
        }
        return mInstance;
    }

    private static LocalFactory mInstance = null;
    private Map<String, LocalApi> mLocalApiMap = null;

    private LocalFactory() {
        mLocalApiMap = new HashMap<String, LocalApi>();
        mLocalApiMap.put("data.app_open", new GetAppOpenApi());
    }

    public String createLocalRespose(String url, Map<String, String> param, int method) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int startIndex = url.lastIndexOf("/");
        if (startIndex < 0 && startIndex >= url.length() - 1) {
            return null;
        }
        // Moves past the slash; with no slash lastIndexOf gives -1, so the whole URL becomes the
        // key.
        startIndex++;

        // For ".../data.app_open" the key is "data.app_open", the only registered entry.
        String key = url.substring(startIndex);
        LocalApi api = mLocalApiMap.get(key);

        if (api == null) {
            return null;
        }

        return api.createResponse(url, param, method);

    }
}
