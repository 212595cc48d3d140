/*
 * Covers resetting and setting a password. verifyCode and reset both target password.reset:
 * verifyCode sends the phone under hp plus the code with mode 0, and reset sends the secret and
 * the new password with mode 1.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class PasswordApi extends PPApi {

    public void verifyCode(String tel, String code, ApiRequestCallback requestCallback) {
        ApiParameters apiParameters = getApiParameters();
        apiParameters.add("hp", tel);
        apiParameters.add("code", code);
        request(generateUrl("password.reset"), apiParameters, 0, requestCallback);
    }

    public void reset(String secret, String pwd, ApiRequestCallback requestCallback) {
        ApiParameters apiParameters = getApiParameters();
        apiParameters.add("secret", secret);
        apiParameters.add("password", pwd);
        request(generateUrl("password.reset"), apiParameters, 1, requestCallback);
    }


    /**
     * Unlike the two reset calls, which start from getApiParameters(), set starts from the token
     * parameter set.
     */
    public void set(String password, ApiRequestCallback requestCallback) {
        ApiParameters apiParameters = getApiParametersWithToken();
        apiParameters.add("password", password);
        request(generateUrl("password.set"), apiParameters, 1, requestCallback);
    }

}
