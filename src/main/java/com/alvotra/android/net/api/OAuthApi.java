/*
 * Requests an OAuth token with the password grant: token fills in the client credentials, the
 * user's name and password and the push client id read from the application context, then posts
 * them to authUrl() through the inherited request method.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

/**
 * <pre>
 *     desc   : 权限认证  Api
 * </pre>
 */
public class OAuthApi extends PPApi {

    public void token(String userName, String password, ApiRequestCallback requestCallback) {
        ApiParameters parameters = new ApiParameters();
        parameters.put("client_id", "YOUR_CLIENT_ID");
        parameters.put("client_secret", "YOUR_CLIENT_SECRET");
        parameters.put("grant_type", "password");
        parameters.put("username", userName);
        parameters.put("password", password);
        parameters.put("cid", AlvoTraApplication.getContext().getGetuiClinetId());

        // 1 = POST
        request(authUrl(), parameters, 1, requestCallback);
    }
}
