/*
 * Holds the process-wide environment that BaseRequest uses to choose its base URL.
 */
package tech.cylavik.component.network;

/**
 * 环境配置
 */
public class EnvironmentConfig {
    /**
     * Left null, BaseRequest falls back to the online URL.
     */
    public static Environment environment;

    private EnvironmentConfig() {
    }

    public enum Environment {
        TEST,
        SIM,
        STUB,
        ONLINE
    }
}
