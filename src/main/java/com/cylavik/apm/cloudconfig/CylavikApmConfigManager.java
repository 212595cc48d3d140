/*
 * Loads the APM switch configuration and schedules refreshes of the cloud rule. initCylavikApmData
 * must run first: it stores the context, then parses local config text into a
 * CylavikApmConfigData, taking debug data first, then the config file, then debug data again. When
 * config flag 4 is on, it also schedules a randomly delayed CloudRule request. Last, it registers
 * a receiver that reschedules that request on user unlock and calls Manager.reload on the
 * rule-update broadcast. The last request time is kept both in mLastTime and in preferences.
 */
package com.cylavik.apm.cloudconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.data.CylavikApmConfigData;
import com.cylavik.apm.core.ApmTask;
import com.cylavik.apm.debug.ApmDebugEnable;
import com.cylavik.apm.network.CloudRule;
import com.cylavik.apm.network.IRuleRequest;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.FileUtils;
import com.cylavik.apm.util.LogX;
import com.cylavik.apm.util.PreferenceUtils;

/**
 * Cylavik 的数据管理，封装开关的控制逻辑
 */
public class CylavikApmConfigManager {

    /**
     * Holds the context passed to initCylavikApmData; register, unRegister and readConfigFile rely
     * on it having been set first.
     */
    public final String SUB_TAG = "CylavikApmConfigManager";
    private long mLastTime;
    private CloudRule mCloudRule;
    protected Context mContext;
    private CylavikApmConfigData cylavikApmConfigData;
    private static CylavikApmConfigManager mInstance;


    /**
     * Lazily creates the shared instance on the first call, checking for null again inside the
     * class lock so that concurrent first calls build only one object.
     */
    public static CylavikApmConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (CylavikApmConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new CylavikApmConfigManager();
                }
            }
        }
        return mInstance;
    }

    public CylavikApmConfigManager() {
    }



    /**
     * 初始化本地和云端的配置文件
     */
    public void initCylavikApmData(Context context, IRuleRequest ruleRequest) {
        // Stored before any step below, since reading the config file, reading preferences and
        // registering the receiver all use mContext.
        mContext = context;
        // 1、加载本地配置文件
        initLocalData();
        // 2、加载云端配置，并且加载注册接收者
        initCloud(ruleRequest);
        register();
    }

    private void initCloud(IRuleRequest ruleRequest) {

        // mCloudRule is created only when flag 4 is set; otherwise it stays null, and every later
        // startLoadCloudData call, including the one from the unlock receiver, returns at once.
        if (APMManager.getInstance().getConfig().isEnabled(4)) {
            mLastTime = PreferenceUtils.getLong(mContext, "sp_key_last_update_time", 0);

            mCloudRule = new CloudRule(mContext, ruleRequest);

            // The first request fires 2500 ms plus a random share of 10 s after start, so between
            // 2.5 s and just under 12.5 s.
            startLoadCloudData(Constant.APP_START_CLOUD_MAX_DELAY_TIME);

        }
    }

    /**
     * 初始化数据
     */
    public void initLocalData() {
        String data = "";
        // 1、debug环境则使用内建的数据
        if (APMManager.getInstance().getConfig().isEnabled(8)) {
            data = ApmDebugEnable.load();
        }
        // 2、读取本地的apm配置文件
        if (TextUtils.isEmpty(data)) {
            data = readConfigFile();
        }

        // 3、默认的数据
        if (TextUtils.isEmpty(data)) {
            data = ApmDebugEnable.load();
        }

        if (data.length() > 0) {
            LogX.o("cylavik_apm", SUB_TAG, "initLocalData success");
        }

        // 初始化配置数据
        if (cylavikApmConfigData == null) {
            cylavikApmConfigData = new CylavikApmConfigData();
        }
        // 解析数据
        cylavikApmConfigData.parseData(data);
        // 读取数据，存储的上次的启用信息
        cylavikApmConfigData.isApmEnable = PreferenceUtils.getBoolean(mContext, "sp_key_apm_enable", true);
    }

    /**
     * 启动云端数据下载
     *
     * @param maxDelayTime 延时时间的范围
     */
    private void startLoadCloudData(long maxDelayTime) {
        if (mCloudRule == null) {
            return;
        }

        // 1、随机控制时间
        long ctrlTime = getCylavikApmConfigData().randomControlTime;

        // The time is taken when the request is scheduled, not when it runs, and it is saved as
        // the last update time right away.
        long nowTime = System.currentTimeMillis();

        // Example: with maxDelayTime 10000 and Math.random() at 0.37 this gives 3700, so the
        // request runs after 3700 + 2500 = 6200 ms.
        long downloadTime = getRandomTime(maxDelayTime);
        AsyncThreadTask.executeDelayed(new Runnable() {
            @Override
            public void run() {
                LogX.o("cylavik_apm", SUB_TAG, "start down cloud file");
                // 3、启动下载
                mCloudRule.request();
            }
        }, downloadTime + 2500);

        if (mContext != null) {
            // 储存本次请求的时间
            PreferenceUtils.setLong(mContext, "sp_key_last_update_time", nowTime);
        }

        mLastTime = nowTime;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // 用户解锁广播，启动云端数据获取逻辑
            if (TextUtils.equals(action, Intent.ACTION_USER_PRESENT)) {
                startLoadCloudData(Constant.APP_START_CLOUD_MAX_DELAY_TIME);
            } else if (TextUtils.equals(action, Constant.CLOUD_RULE_UPDATE_ACTION)) {
                Manager.getInstance().reload();
            }
        }
    };

    /**
     * 获取随机的延时时间
     *
     * @return 延时时间
     */
    private long getRandomTime(long maxTime) {
        // Math.random() is below 1, so the product is already under maxTime and the result lies
        // between 0 and maxTime; a zero or negative maxTime gives a fixed 2500.
        return maxTime > 0 ? (long) (Math.random() * maxTime % maxTime) : 2500;
    }

    private void register() {
        try {
            IntentFilter filter = new IntentFilter();
            // The unlock action is listened for only when Manager's config flag 4 is on; the
            // update broadcast is always added.
            if (Manager.getInstance().getConfig().isEnabled(4)) {
                filter.addAction(Intent.ACTION_USER_PRESENT);
            }
            filter.addAction(Constant.CLOUD_RULE_UPDATE_ACTION);
            mContext.registerReceiver(mReceiver, filter);
        } catch (Exception ex) {
            // Failures are printed and swallowed, so initCylavikApmData still returns normally,
            // just without a receiver.
            ex.printStackTrace();
        }
    }

    private void unRegister() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Relies on the data object already existing, through initLocalData, useDefaultConfig or
        // getCylavikApmConfigData.
        return cylavikApmConfigData.toString();
    }

    /**
     * 设置默认的配置
     */
    public void useDefaultConfig() {
        // Replaces the current data with defaults plus debug set to true, so parsed values and the
        // stored enable flag are dropped.
        cylavikApmConfigData = new CylavikApmConfigData();

        ApmTask.getTaskMap().values();
        cylavikApmConfigData.debug = true;
    }

    private String readConfigFile() {
        String path = FileUtils.getApmConfigFilePath(mContext);
        String result = FileUtils.readFile(path);
        return result;
    }

    public CylavikApmConfigData getCylavikApmConfigData() {
        // Lazily creates an empty object so callers never get null, even before initLocalData has
        // run.
        if (cylavikApmConfigData == null) {
            cylavikApmConfigData = new CylavikApmConfigData();
        }
        return cylavikApmConfigData;
    }
}
