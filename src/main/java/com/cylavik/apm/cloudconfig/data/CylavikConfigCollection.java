/*
 * Holds per-module collection settings filled by CylavikApmConfigData.parseCollection: one inner
 * object per module, plus plain webview and picture flags. Modules default to enabled, except Fps,
 * and their numeric limits start at 0.
 */
package com.cylavik.apm.cloudconfig.data;

/**
 * collection中包含的数据信息
 */
public final class CylavikConfigCollection {
    /**
     * Inner classes are non-static, so each needs an enclosing CylavikConfigCollection and is
     * created in its constructor.
     */
    public class Native {
        public boolean enable = true; // 启动开关，默认为开
        public long lifecycleThreshold, firstframeThreshold;
    }

    public class AppStart {
        public boolean enable = true; // 启动开关，默认为开
        public long appStart;
    }

    public class Battery {
        public boolean enable = true; // 启动开关，默认为开
        public long pointInterval, sectionInterval, delayTime;
        public int onceMaxCount;
    }

    public class Cpu {
        public boolean enable = true; // 启动开关，默认为开
        public long pointInterval, sectionInterval, delayTime;
        public int onceMaxCount;
    }

    public class Memory {
        public boolean enable = true; // 启动开关，默认为开
        public long pointInterval, sectionInterval, delayTime;
        public int onceMaxCount;
    }

    public class Fps {
        /**
         * The only module that is off by default; parseCollection turns it on only when fps.switch
         * is true.
         */
        public boolean enable; // 启动开关，默认为关
        public long fpsInterval;
        public int onceMaxCount;
    }

    public class Net {
        public boolean enable = true;
        public String regex;
        public String target;

        /**
         * Both strings start empty rather than null, so they are non-null when the JSON omits
         * them.
         */
        public Net() {
            enable = true;
            regex = "";
            target = "";
        }
    }

    public boolean mWebviewEnable = true; // webview
    public boolean mPictureEnable = true; // picture

    public Net mNet;
    public Native mNative;
    public AppStart mAppStart;
    public Battery mBattery;
    public Cpu mCpu;
    public Fps mFps;
    public Memory mMemory;

    /**
     * Creates all seven module objects, so a new collection never has a null module field.
     */
    public CylavikConfigCollection() {
        mNet = new Net();
        mNative = new Native();
        mAppStart = new AppStart();
        mBattery = new Battery();
        mCpu = new Cpu();
        mFps = new Fps();
        mMemory = new Memory();
    }
}
