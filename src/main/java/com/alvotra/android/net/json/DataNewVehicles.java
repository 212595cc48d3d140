package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataNewVehicles: the brand list of new vehicles.
 */
public class DataNewVehicles extends com.alvotra.common.model.DataNewVehicles {
}
