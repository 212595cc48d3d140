/*
 * Settings object that only ConfigBuilder can create; the builder starts from every task flag plus
 * cloud update, and setEnabled sets or clears bits in that mask, which isEnabled then tests.
 */
package com.cylavik.apm.core;

import android.content.Context;

import com.cylavik.apm.network.IRuleRequest;

/**
 * APM settings: the app, and a set of ApmTask flags (all tasks and the cloud rule by default).
 */
public class Config {
    public Context appContext;
    public int appId;
    public String appVersion;
    public IRuleRequest ruleRequest;
    private int mOptions;

    private Config() {
    }

    /**
     * True only when every bit of flag is set, so a combined mask such as FLAG_NET | FLAG_CPU
     * needs both; flag 0 is always true.
     */
    public boolean isEnabled(int flag) {
        return (mOptions & flag) == flag;
    }

    public static class ConfigBuilder {
        private final Config mConfig = new Config();

        public ConfigBuilder() {
            mConfig.mOptions = ApmTask.FLAG_ALL_TASKS | ApmTask.FLAG_CLOUD_UPDATE;
        }

        public ConfigBuilder setAppContext(Context context) {
            mConfig.appContext = context;
            return this;
        }

        public ConfigBuilder setAppid(int appId) {
            mConfig.appId = appId;
            return this;
        }

        public ConfigBuilder setAppVersion(String appVersion) {
            mConfig.appVersion = appVersion;
            return this;
        }

        public ConfigBuilder setRuleRequest(IRuleRequest ruleRequest) {
            mConfig.ruleRequest = ruleRequest;
            return this;
        }

        public ConfigBuilder setEnabled(int flag, boolean enabled) {
            if (enabled) {
                mConfig.mOptions |= flag;
            } else {
                // Clears just the given bits: starting from 0x1FF4, clearing FLAG_LOCAL_DEBUG
                // (0x8) changes nothing, while clearing FLAG_CLOUD_UPDATE (0x4) leaves 0x1FF0.
                mConfig.mOptions &= ~flag;
            }
            return this;
        }

        public Config build() {
            return mConfig;
        }
    }
}
