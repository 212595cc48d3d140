package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataOwnerCarInfo: an owner's car with its state and settings.
 */
public class DataOwnerCarInfo extends com.alvotra.common.model.DataOwnerCarInfo {
}
