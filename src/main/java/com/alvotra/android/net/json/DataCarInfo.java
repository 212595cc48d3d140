package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataCarInfo: a car as the search list, details and order screens show it.
 */
public class DataCarInfo extends com.alvotra.common.model.DataCarInfo {
}
