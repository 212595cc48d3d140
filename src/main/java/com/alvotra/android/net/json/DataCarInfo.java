package com.alvotra.android.net.json;

/**
 * A car under the name the older net.json callers import: common.model's DataCarInfo, so the car
 * they pass on as "extra_car" is the one the car page reads.
 */
public class DataCarInfo extends com.alvotra.common.model.DataCarInfo {
}
