/*
 * Holds an event code constant for RxBus messages in the journey module.
 */
package com.alvotra.android.journey;

public class RxBusConstant {

    public final static int SAMPLE_EVENT_CODE = 6000000;
}
