/*
 * Report settings; every field defaults to zero or false except uploadInterval, which is 3600000
 * ms.
 */
package com.cylavik.apm.cloudconfig.data;

/**
 * Report 上报配置信息
 */
public class CylavikConfigReport {
    public int strategy;
    public boolean onlyWIFI;
    public boolean dropCacheOnstart;
    public long uploadInterval = 60 * 60 * 1000; // 1 hours
    public long expireTime;
}
