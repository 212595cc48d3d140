/*
 * Holds a single event code, SAMPLE_EVENT_CODE, equal to 9000000.
 */
package com.alvotra.android.order_detail;

public class RxBusConstant {

    public static final int SAMPLE_EVENT_CODE = 9000000;
}
