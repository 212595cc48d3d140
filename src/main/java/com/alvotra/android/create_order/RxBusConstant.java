/*
 * Holds a single integer event code, SAMPLE_EVENT_CODE.
 */
package com.alvotra.android.create_order;

public class RxBusConstant {

    public static final int SAMPLE_EVENT_CODE = 11000000;
}
