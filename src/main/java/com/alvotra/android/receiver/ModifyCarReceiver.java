/*
 * Defines the set of intent action strings that the car-editing screens broadcast and listen for,
 * such as list and detail refreshes, location, price, photos, photo upload success and adding a
 * car. The class declares no onReceive, so it cannot be registered on its own; a concrete subclass
 * such as ModifyReceiver supplies the handling and inherits these constants.
 */
package com.alvotra.android.receiver;

import android.content.BroadcastReceiver;

/**
 * Abstract only to carry the constants; intent filters compare actions as exact strings, so the
 * full prefixed value must be used both when sending and when registering.
 */
public abstract class ModifyCarReceiver extends BroadcastReceiver {
    public static final String ACTION_CAR_LIST_REFRESH = "com.alvotra.android.receiver.ACTION_CAR_LIST_REFRESH";
    public static final String ACTION_CAR_DETAIL_REFRESH = "com.alvotra.android.receiver.ACTION_CAR_DETAIL_REFRESH";
    public static final String ACTION_CAR_TOOLS_REFRESH = "com.alvotra.android.receiver.ACTION_CAR_TOOLS_REFRESH";
    public static final String ACTION_CAR_MODEL_SELECT = "com.alvotra.android.receiver.ACTION_CAR_MODEL_SELECT";
    public static final String ACTION_CAR_LOCATION = "com.alvotra.android.receiver.ACTION_CAR_LOCATION";
    public static final String ACTION_CAR_SUBMIT_LOCATION = "com.alvotra.android.receiver.ACTION_CAR_SUBMIT_LOCATION";
    public static final String ACTION_CAR_NO_RENT = "com.alvotra.android.receiver.ACTION_CAR_NO_RENT";
    public static final String ACTION_CAR_ORDER = "com.alvotra.android.receiver.ACTION_CAR_ORDER";
    public static final String ACTION_CAR_DESC = "com.alvotra.android.receiver.ACTION_CAR_DESC";
    public static final String ACTION_CAR_PHOTOS = "com.alvotra.android.receiver.ACTION_CAR_PHOTOS";
    public static final String ACTION_CAR_CONFIG = "com.alvotra.android.receiver.ACTION_CAR_CONFIG";
    public static final String ACTION_CAR_PRICE = "com.alvotra.android.receiver.ACTION_CAR_PRICE";
    public static final String ACTION_CAR_CERTIFICATION = "com.alvotra.android.receiver.ACTION_CAR_CERTIFICATION";
    public static final String ACTION_ADD_CAR = "com.alvotra.android.receiver.ACTION_ADD_CAR";
    public static final String ACTION_PHOTO_UPLOAD_SUCCESS = "com.alvotra.android.receiver.ACTION_PHOTO_UPLOAD_SUCCESS";
}
