package com.cylavik.apm.network;

/**
 * Fetches the cloud rule from the APM config service.
 */
public class RuleSyncRequest implements IRuleRequest {

    @Override
    public String request() {
        // Blocks on the network call; null when it fails or isn't 2xx.
        return APMRequest2.getInstance().getRule();
    }
}
