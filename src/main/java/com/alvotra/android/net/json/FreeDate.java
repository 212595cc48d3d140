package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.FreeDate: one day of a car's rent calendar.
 */
public class FreeDate extends com.alvotra.common.model.FreeDate {
}
