package com.cylavik.apm.network;

/**
 * Fetches the cloud APM rule. Runs on a background thread.
 */
public interface IRuleRequest {
    /** The rule as JSON, or null when it can't be had. */
    String request();
}
