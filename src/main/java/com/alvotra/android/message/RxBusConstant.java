/*
 * Defines one integer event-code constant, SAMPLE_EVENT_CODE, for this package.
 */
package com.alvotra.android.message;

public class RxBusConstant {

    public static final int SAMPLE_EVENT_CODE = 7000000;

}
