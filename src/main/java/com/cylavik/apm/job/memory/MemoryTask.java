/*
 * Samples this process's memory with Debug.getMemoryInfo and reports total PSS as MemoryTrack
 * records through APMManager. start reads the batch size from cloud config and schedules the
 * runnable after a jittered delay; each run, once the running check passes, adds one track and
 * reposts itself after pointInterval within a batch of max runs, or after sectionInterval once the
 * batch is done.
 */
package com.cylavik.apm.job.memory;

import android.os.Debug;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.BaseTask;
import com.cylavik.apm.track.MemoryTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;
import com.cylavik.apm.util.ProcessUtils;

/**
 * 内存采集
 */

public class MemoryTask extends BaseTask {

    private final static String SUB_TAG = "MemoryTask";

    private int mCount = 0;

    private int max = 1;


    @Override
    public String getTaskName() {
        return "memory";
    }


    public MemoryTask() {
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!isMemoryTaskRunning()) {
                return;
            }

            mCount++;
            // Unlike the CPU and battery tasks, no value filter applies here, so every run that
            // passes the check adds a track.
            MemoryInfo memoryInfo = getMemoryInfo();

            String currentActivityName = CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
            MemoryTrack track = new MemoryTrack(memoryInfo.totalPss, currentActivityName);
            APMManager.getInstance().addTrack(track);


            if (mCount < max) {

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mMemory.pointInterval);


            } else {
                mCount = 0;

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mMemory.sectionInterval);


            }

        }
    };

    /**
     * Fills a Debug.MemoryInfo for the calling process and copies the process name, total PSS and
     * the dalvik, native and other PSS parts into a MemoryInfo; only totalPss is used by the
     * runnable.
     */
    private MemoryInfo getMemoryInfo() {

        Debug.MemoryInfo debugMemoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugMemoryInfo);

        MemoryInfo memoryInfo = new MemoryInfo(ProcessUtils.getCurrentProcessName(), debugMemoryInfo.getTotalPss(), debugMemoryInfo.dalvikPss, debugMemoryInfo.nativePss, debugMemoryInfo.otherPss);

        return memoryInfo;
    }

    @Override
    public void start() {
        super.start();

        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mMemory.onceMaxCount;

        // The random term adds between 0 and 1000 to the configured delayTime.
        AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mMemory.delayTime + (int) Math.round(Math.random() * 1000));

    }

    public static boolean isMemoryTaskRunning() {
        return false;
    }


}
