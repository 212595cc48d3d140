/*
 * Samples battery charge on a repeating schedule and reports it as BatteryTrack records through
 * APMManager. start reads the batch size from cloud config, registers for the sticky battery
 * broadcast to keep its Intent, and schedules the runnable after a jittered delay. Each run, once
 * the running check passes, reads the level with getBatteryLevel and reposts itself, so mCount,
 * max and intent are shared between start and the runnable.
 */
package com.cylavik.apm.job.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.BaseTask;
import com.cylavik.apm.track.BatteryTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;

/**
 * 电池电量采集
 */

public class BatteryTask extends BaseTask {
    private final static String SUB_TAG = "BatteryTask";
    /**
     * Counts runs within the current batch; reset to zero when it reaches max.
     */
    private int mCount = 0;
    private int max = 1;
    /**
     * Sticky ACTION_BATTERY_CHANGED Intent returned by registerReceiver in start; null until start
     * runs or when no context is available.
     */
    private Intent intent;


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * 获取电池电量百分比：0-100
     * 当前是充电状态，返回-2
     */
    private int getBatteryLevel() {
        int batteryLevel = -1;
        if (intent != null) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                //当前是充电状态
                return -2;
            }
            batteryLevel = status;
        }

        // On API 21 and later the capacity property replaces any value taken from the Intent;
        // below that the percentage is level times 100 over scale, e.g. 45 * 100 / 100 = 45.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) Manager.getContext().getSystemService(Context.BATTERY_SERVICE);
            if (null != batteryManager) {
                batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            }
        } else {
            batteryLevel = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / intent
                    .getIntExtra(BatteryManager.EXTRA_SCALE, -1));
        }
        return batteryLevel;
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!isBatteryTaskRunning()) {
                return;
            }


            mCount++;

            int batteryLevel = getBatteryLevel();

            // Zero, -1 and the charging value -2 all fail this test, so no track is added for
            // them.
            if (batteryLevel > 0) {

                String currentActivityName = CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);

                BatteryTrack track = new BatteryTrack(batteryLevel, currentActivityName);
                APMManager.getInstance().addTrack(track);
            }


            // With onceMaxCount 3, runs one and two repost after pointInterval; run three resets
            // the count and waits sectionInterval, giving batches of three samples.
            if (mCount < max) {

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mBattery.pointInterval);


            } else {
                mCount = 0;

                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mBattery.sectionInterval);

            }

        }
    };


    @Override
    public String getTaskName() {
        return "battery";
    }

    public BatteryTask() {
    }

    @Override
    public void start() {
        super.start();


        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mBattery.onceMaxCount;

        if (Manager.getContext() != null) {
            intent = Manager.getContext().registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        // Math.round(Math.random() * 1000) adds between 0 and 1000 to the configured delayTime.
        AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mBattery.delayTime + (int) Math.round(Math.random() * 1000));
    }


    public static boolean isBatteryTaskRunning() {

        return false;
    }

}
