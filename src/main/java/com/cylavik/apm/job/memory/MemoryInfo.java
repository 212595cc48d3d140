/*
 * Plain holder implementing IInfo: the constructor copies its five arguments into public fields,
 * which stay writable afterwards, and processName names the process the PSS figures belong to.
 */
package com.cylavik.apm.job.memory;

import com.cylavik.apm.core.IInfo;

/**
 * PSS of the process in KB, as Debug.MemoryInfo gives it.
 */
public class MemoryInfo implements IInfo {
    public String processName;
    public int totalPss;
    public int dalvikPss;
    public int nativePss;
    public int otherPss;

    public MemoryInfo(String processName, int totalPss, int dalvikPss, int nativePss, int otherPss) {
        this.processName = processName;
        this.totalPss = totalPss;
        this.dalvikPss = dalvikPss;
        this.nativePss = nativePss;
        this.otherPss = otherPss;
    }
}
