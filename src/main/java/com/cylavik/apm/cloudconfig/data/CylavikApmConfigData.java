/*
 * Parses the APM config JSON into switch flags and parameters held in public fields. parseData
 * reads the optional top-level sections collection, report and others. collection and report are
 * each built into a fresh object, and that object replaces the stored one only after its whole
 * section parses. random_control_time is overwritten in place. While collection is parsed, each
 * switch that is present is also pushed at once to Manager's task manager by task name, so task
 * state can change before the parsed object is stored.
 */
package com.cylavik.apm.cloudconfig.data;

import android.text.TextUtils;

import com.cylavik.apm.Manager;
import com.cylavik.apm.util.LogX;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关 数据的解析
 */
public class CylavikApmConfigData {

    /**
     * parseData never changes debug; it stays false unless a caller sets it.
     */
    public boolean debug = false; // 调试模式
    /**
     * Defaults to 600000 ms; it is replaced only when others.random_control_time is present, and
     * it is kept across later parses that lack that key.
     */
    public long randomControlTime = 10 * 60 * 1000; // 随机控制时间

    public CylavikConfigCollection configCollection = new CylavikConfigCollection(); // collection 信息
    public CylavikConfigReport configReport = new CylavikConfigReport(); // 上报报告信息
    /**
     * Not touched by parseData; the manager fills it from preferences after parsing.
     */
    public boolean isApmEnable = true;

    public static final String SUB_TAG = "CylavikApmConfigData";

    public void parseData(final String rawData) {
        // Null or empty text leaves every field as it was.
        if (TextUtils.isEmpty(rawData)) {
            return;
        }

        // Any JSON error, such as a section of the wrong type, is logged and stops parsing at that
        // point: later sections are skipped, while earlier ones stay applied.
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            // An absent section keeps the previous configCollection rather than resetting it.
            if (jsonObject.has("collection")) {
                JSONObject collectionInfo = jsonObject.getJSONObject("collection");
                parseCollection(collectionInfo);
            }

            if (jsonObject.has("report")) {
                JSONObject reportInfo = jsonObject.getJSONObject("report");
                parseReport(reportInfo);
            }

            if (jsonObject.has("others")) {
                JSONObject other = jsonObject.getJSONObject("others");
                if (other.has("random_control_time")) {
                    // Read as a long and stored exactly as given, with no range check.
                    randomControlTime = other.getLong("random_control_time");
                }
            }

        } catch (Exception ex) {
            LogX.d("cylavik_apm", SUB_TAG, "parseData ex: "+ex);
        }

    }


    /**
     * Builds into a local object, so fields missing from the JSON take class defaults, not the
     * previously parsed values. The field is replaced only at the end, so a thrown JSONException
     * leaves the old collection in place, while switches already sent to the task manager remain
     * changed.
     */
    public void parseCollection(JSONObject collectionInfo) throws JSONException {
        CylavikConfigCollection configCollection = new CylavikConfigCollection();
        // native 数据的解析
        if (collectionInfo.has("native")) {
            JSONObject nativeJson = collectionInfo.getJSONObject("native");
            // 启用
            if (nativeJson.has("switch")) {
                configCollection.mNative.enable = nativeJson.getBoolean("switch");
                // The native switch drives the task named "activity", not one named "native".
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("activity",
                        configCollection.mNative.enable);
            }

            // Numeric keys are read only when present; missing ones stay 0 in the fresh object.
            if (nativeJson.has("lifecycle_threshold")) {
                configCollection.mNative.lifecycleThreshold = nativeJson.getLong("lifecycle_threshold");
            }
            // firstFrame数据的解析
            if (nativeJson.has("firstframe_threshold")) {
                configCollection.mNative.firstframeThreshold = nativeJson.getLong("firstframe_threshold");
            }

        }

        // 启动的时间解析
        if (collectionInfo.has("appstart")) {
            JSONObject appStart = collectionInfo.getJSONObject("appstart");

            if (appStart.has("switch")) {
                configCollection.mAppStart.enable = appStart.getBoolean("switch");

                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("appstart",
                        configCollection.mAppStart.enable);
            }

            if (appStart.has("app_start")) {
                configCollection.mAppStart.appStart = appStart.getLong("app_start");
            }
        }


        if (collectionInfo.has("battery")) {
            JSONObject battery = collectionInfo.getJSONObject("battery");

            if (battery.has("switch")) {
                configCollection.mBattery.enable = battery.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("battery",
                        configCollection.mBattery.enable);

            }
            // 延时开启轮询查电量
            if (battery.has("delay_time")) {
                configCollection.mBattery.delayTime = battery.getLong("delay_time");
            }
            // 单位时间内电池数据的采样间隔
            if (battery.has("point_interval")) {
                configCollection.mBattery.pointInterval = battery.getLong("point_interval");
            }

            // 单次最多保留数量
            if (battery.has("once_max_count")) {
                configCollection.mBattery.onceMaxCount = battery.getInt("once_max_count");
            }
            // 上报时间间隔
            if (battery.has("section_interval")) {
                configCollection.mBattery.sectionInterval = battery.getLong("section_interval");
            }

        }

        if (collectionInfo.has("cpu")) {
            // Reads the same four numeric keys as battery, applied to mCpu.
            JSONObject battery = collectionInfo.getJSONObject("cpu");

            if (battery.has("switch")) {
                configCollection.mCpu.enable = battery.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("cpu",
                        configCollection.mCpu.enable);

            }
            // 延时开启轮询
            if (battery.has("delay_time")) {
                configCollection.mCpu.delayTime = battery.getLong("delay_time");
            }
            // 单位时间内的采样间隔
            if (battery.has("point_interval")) {
                configCollection.mCpu.pointInterval = battery.getLong("point_interval");
            }

            // 单次最多保留数量
            if (battery.has("once_max_count")) {
                configCollection.mCpu.onceMaxCount = battery.getInt("once_max_count");
            }
            // 上报时间间隔
            if (battery.has("section_interval")) {
                configCollection.mCpu.sectionInterval = battery.getLong("section_interval");
            }

        }


        if (collectionInfo.has("memory")) {
            // Reads the same keys again, this time for mMemory.
            JSONObject battery = collectionInfo.getJSONObject("memory");

            if (battery.has("switch")) {
                configCollection.mMemory.enable = battery.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("memory",
                        configCollection.mMemory.enable);

            }
            // 延时开启轮询
            if (battery.has("delay_time")) {
                configCollection.mMemory.delayTime = battery.getLong("delay_time");
            }
            // 单位时间内的采样间隔
            if (battery.has("point_interval")) {
                configCollection.mMemory.pointInterval = battery.getLong("point_interval");
            }

            // 单次最多保留数量
            if (battery.has("once_max_count")) {
                configCollection.mMemory.onceMaxCount = battery.getInt("once_max_count");
            }
            // 上报时间间隔
            if (battery.has("section_interval")) {
                configCollection.mMemory.sectionInterval = battery.getLong("section_interval");
            }

        }

        if (collectionInfo.has("fps")) {
            JSONObject fps = collectionInfo.getJSONObject("fps");

            // Fps is off by default, so a missing switch leaves FPS disabled and the task manager
            // is not called for it.
            if (fps.has("switch")) {
                configCollection.mFps.enable = fps.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("fps",
                        configCollection.mFps.enable);
            }

            if (fps.has("fps_interval")) {
                configCollection.mFps.fpsInterval = fps.getLong("fps_interval");
            }

            if (fps.has("once_max_count")) {
                configCollection.mFps.onceMaxCount = fps.getInt("once_max_count");
            }

        }

        if (collectionInfo.has("net")) {
            JSONObject net = collectionInfo.getJSONObject("net");
            if (net.has("switch")) {
                configCollection.mNet.enable = net.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("net",
                        configCollection.mNet.enable);
            }

            // regex and target are kept as raw strings; missing ones stay empty, as set by the Net
            // constructor.
            if (net.has("regex")) {
                configCollection.mNet.regex = net.getString("regex");
            }

            if (net.has("target")) {
                configCollection.mNet.target = net.getString("target");
            }
        }

        if (collectionInfo.has("webview")) {
            JSONObject webview = collectionInfo.getJSONObject("webview");
            // webview and picture have only a switch, stored as plain booleans on the collection.
            if (webview.has("switch")) {
                configCollection.mWebviewEnable = webview.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("webview",
                        configCollection.mWebviewEnable);
            }
        }

        if (collectionInfo.has("picture")) {
            JSONObject picture = collectionInfo.getJSONObject("picture");
            if (picture.has("switch")) {
                configCollection.mPictureEnable = picture.getBoolean("switch");
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("picture",
                        configCollection.mPictureEnable);
            }
        }

        // Swapped in only after every present collection key has parsed without an exception.
        this.configCollection = configCollection;

    }

    public void parseReport(JSONObject reportInfo) throws JSONException {
        // As with collection, absent keys return to the CylavikConfigReport defaults.
        CylavikConfigReport report = new CylavikConfigReport();
        if (reportInfo.has("strategy")) {
            report.strategy = reportInfo.getInt("strategy");
        }

        if (reportInfo.has("upload_interval")) {
            report.uploadInterval = reportInfo.getLong("upload_interval");
        }

        // The key is the mixed-case "onlyWIFI", unlike the snake_case keys elsewhere; any other
        // spelling is ignored.
        if (reportInfo.has("onlyWIFI")) {
            report.onlyWIFI = reportInfo.getBoolean("onlyWIFI");
        }

        if (reportInfo.has("expire_time")) {
            report.expireTime = reportInfo.getLong("expire_time");
        }

        if (reportInfo.has("drop_cache_onstart")) {
            report.dropCacheOnstart = reportInfo.getBoolean("drop_cache_onstart");
        }

        // A wrong-typed value throws before this line, so the previous report is kept and
        // parseData logs the error.
        this.configReport = report;

    }
}
