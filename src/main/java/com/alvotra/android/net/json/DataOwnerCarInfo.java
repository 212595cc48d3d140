package com.alvotra.android.net.json;

/**
 * An owner's car under the name the older net.json callers import: common.model's DataOwnerCarInfo,
 * whose nested types (OwnerCar, DescTab, StatusInfo, ...) resolve under both names.
 */
public class DataOwnerCarInfo extends com.alvotra.common.model.DataOwnerCarInfo {
}
