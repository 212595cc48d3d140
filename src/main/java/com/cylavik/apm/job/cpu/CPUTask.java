/*
 * Estimates this process's share of total CPU time and reports it as CPUTrack percentages through
 * APMManager. start reads the batch size from cloud config and schedules the runnable after a
 * jittered delay; each run then calls getCPUInfo and reposts itself on the same batch-and-gap
 * schedule. getCPUInfo keeps both proc files open and the previous tick totals in fields, so each
 * result is a delta against the prior call.
 */
package com.cylavik.apm.job.cpu;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.BaseTask;
import com.cylavik.apm.track.CPUTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;

import java.io.RandomAccessFile;

/**
 * APP CPU占用采集
 */

public class CPUTask extends BaseTask {

    private final static String SUB_TAG = "CPUTask";

    private int mCount = 0;

    private int max = 1;


    /**
     * Opened lazily on first use and rewound with seek on later calls instead of being reopened.
     */
    private RandomAccessFile procStatFile;
    private RandomAccessFile appStatFile;

    /**
     * Tick totals from the previous sample; both being zero means no baseline has been taken yet.
     */
    private long lastCpuTime = 0;
    private long lastAppCpuTime = 0;


    @Override
    public String getTaskName() {
        return "cpu";
    }


    public CPUTask() {
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!isCPUTaskRunning()) {
                return;
            }


            mCount++;
            double cpuInfo = getCPUInfo();

            // Excludes the 0.0 from the first call or a failed read, NaN or Infinity from a zero
            // delta, and any ratio of 1.0 or more.
            if (cpuInfo > 0.0 && cpuInfo < 1.0) {

                String currentActivityName = CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
                // Truncates to whole percent, e.g. 0.256 becomes 25.
                CPUTrack track = new CPUTrack((int) (cpuInfo * 100), currentActivityName);
                APMManager.getInstance().addTrack(track);

            }

            // Runs below max repost after pointInterval; the run that reaches max resets mCount
            // and waits sectionInterval.
            if (mCount < max) {

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.pointInterval);

            } else {
                mCount = 0;

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.sectionInterval);
            }

        }
    };


    /**
     * 获取app CPU使用情况
     */
    private double getCPUInfo() {

        double cpuUsage = 0.0;
        try {
            if (procStatFile == null || appStatFile == null) {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                procStatFile.seek(0L);
                appStatFile.seek(0L);
            }


            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();

            // The /proc/stat first line has two spaces after cpu, so splitting on single spaces
            // leaves an empty element at index 1 and the user time at index 2.
            String[] procStats = procStatString.split(" ");

            String[] appStats = appStatString.split(" ");

            // 系统总CPU时间为 /proc/stat 首行各项之和，进程CPU时间为 utime + stime
            long cpuTime = Long.parseLong(procStats[2])
                    + Long.parseLong(procStats[3]) + Long.parseLong(procStats[4])
                    + Long.parseLong(procStats[5]) + Long.parseLong(procStats[6])
                    + Long.parseLong(procStats[7]) + Long.parseLong(procStats[8]);
            // Indices 13 and 14 are utime and stime, the 14th and 15th fields of /proc/pid/stat.
            long appCpuTime = Long.parseLong(appStats[13])
                    + Long.parseLong(appStats[14]);

            // The first successful call only records a baseline and returns 0.0.
            if (lastCpuTime == 0 && lastAppCpuTime == 0) {
                lastCpuTime = cpuTime;
                lastAppCpuTime = appCpuTime;
                return cpuUsage;
            }

            // E.g. an app delta of 5 ticks over a total delta of 200 gives 0.025. A zero total delta
            // gives NaN or Infinity, and neither passes the range check.
            cpuUsage = (appCpuTime - lastAppCpuTime) * 1.0d / (cpuTime - lastCpuTime);
            lastCpuTime = cpuTime;
            lastAppCpuTime = appCpuTime;
            return cpuUsage;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return cpuUsage;
    }

    @Override
    public void start() {
        super.start();

        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.onceMaxCount;


        AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.delayTime + (int) Math.round(Math.random() * 1000));
    }


    public static boolean isCPUTaskRunning() {

        return false;
    }

}
