/*
 * Defines three distinct integer event codes, each marking a finished vehicle screen, a finished
 * level-selection screen or a submitted car location.
 */
package com.alvotra.android.car;

public class RxBusConstants {
    /**
     * 车辆 活动 结束
     */
    public static final int EVENT_CODE_CAR_VEHICLE_ACTIVITY_FINISH = 1000000;
    /**
     * 选择等级 活动 结束
     */
    public static final int EVENT_CODE_LEVELS_SELECT_ACTIVITY_FINISH = 1000001;
    /**
     * 提交车辆位置
     */
    public static final int EVENT_CODE_CAR_SUBMIT_LOCATION = 1000003;
}
