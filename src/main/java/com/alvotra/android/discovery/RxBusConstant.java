/*
 * Holds one shared integer event code for the discovery module.
 */
package com.alvotra.android.discovery;

public class RxBusConstant {

    public static final int SAMPLE_EVENT_CODE = 3000000;

}
