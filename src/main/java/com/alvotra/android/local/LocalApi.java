/*
 * Contract for handlers that build a response string on the device, with no network request.
 */
package com.alvotra.android.local;

import java.util.Map;

public interface LocalApi {
    public String createResponse(String url, Map<String, String> param, int method);
}
