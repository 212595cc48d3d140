package com.alvotra.android.net.json;

import com.alvotra.common.net.impl.Data;

/**
 * Answer of a verified password-reset code: the secret that lets the next screen set a new password.
 */
public class DataUserPasswordToken extends Data {
    /**
     * secret is filled by field name and is null when the answer lacks it.
     */
    private String secret;

    public String getSecret() {
        return secret;
    }
}
