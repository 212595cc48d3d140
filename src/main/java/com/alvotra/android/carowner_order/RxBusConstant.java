/*
 * Holds a single int constant, SAMPLE_EVENT_CODE, for RxBus events.
 */
package com.alvotra.android.carowner_order;

/**
 * rxbus配置类，用于管理模块内rxbus事件code
 */

public class RxBusConstant {
    public static final int SAMPLE_EVENT_CODE = 2000000;

}
