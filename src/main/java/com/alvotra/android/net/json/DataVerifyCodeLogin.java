package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataVerifyCodeLogin: the token given by a code login.
 */
public class DataVerifyCodeLogin extends com.alvotra.common.model.DataVerifyCodeLogin {
}
