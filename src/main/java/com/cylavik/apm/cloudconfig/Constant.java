package com.cylavik.apm.cloudconfig;

/**
 * description: 常量
 */
public class Constant {

    /**
     * 3600*1000,开关刷新间隔
     */
    public static final long INTERVAL = 3600 * 1000;

    /**
     * app 启动之后启动任务的延时时间间隔
     */
    public static final long APP_START_CLOUD_MAX_DELAY_TIME = 10 * 1000;

    /**
     * 云端配置更新时间间隔
     */
    public static final long CLOUD_MIN_INTERVAL = INTERVAL / 12;

    /**
     * 远程更新广播
     */
    public static final String CLOUD_RULE_UPDATE_ACTION = "com.apm.mobile.action.cloud.rule.update";
}
