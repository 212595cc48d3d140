/*
 * Holds a single integer event code, SAMPLE_EVENT_CODE, as a shared constant.
 */
package com.alvotra.android.home;

public class RxBusConstant {

    public static final int SAMPLE_EVENT_CODE = 4000000;
}
