/*
 * request runs the whole sync once, in order: fetch through the supplied IRuleRequest, overwrite
 * the rule file in the app's files directory, then broadcast the update action to this app's
 * package. It stops with no broadcast when either dependency is null, the rule is empty or the
 * write fails.
 */
package com.cylavik.apm.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cylavik.apm.cloudconfig.Constant;
import com.cylavik.apm.util.FileUtils;
import com.cylavik.apm.util.LogX;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Downloads the cloud rule, stores it as the local rule file and announces the update, upon which
 * the config manager reloads it.
 */
public class CloudRule {
    private static final String SUB_TAG = "CloudRule";
    private final Context mContext;
    private final IRuleRequest mRuleRequest;

    public CloudRule(Context context, IRuleRequest ruleRequest) {
        mContext = context;
        mRuleRequest = ruleRequest;
    }

    public void request() {
        if (mRuleRequest == null || mContext == null) {
            return;
        }
        String rule = mRuleRequest.request();
        if (TextUtils.isEmpty(rule)) {
            LogX.d("cylavik_apm", SUB_TAG, "no cloud rule");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(FileUtils.getApmConfigFilePath(mContext))) {
            out.write(rule.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogX.d("cylavik_apm", SUB_TAG, "save rule failed: " + e);
            return;
        }
        Intent intent = new Intent(Constant.CLOUD_RULE_UPDATE_ACTION);
        // setPackage keeps the broadcast inside this app, so only its own receivers react and
        // reload.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
