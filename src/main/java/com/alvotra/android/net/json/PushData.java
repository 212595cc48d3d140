package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.car.model.PushData: a push payload.
 */
public class PushData extends com.alvotra.android.car.model.PushData {
}
