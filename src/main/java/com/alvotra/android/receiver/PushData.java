package com.alvotra.android.receiver;

/**
 * A push payload as the push service reads it; the same data as
 * com.alvotra.android.net.json.PushData.
 */
public class PushData extends com.alvotra.android.net.json.PushData {
}
