/*
 * Holds one public integer constant that serves as an event code.
 */
package com.alvotra.android.mine;

public class RxBusConstant {
    public static final int SAMPLE_EVENT_CODE = 8000000;
}
