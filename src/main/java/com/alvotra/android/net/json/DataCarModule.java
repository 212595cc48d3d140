package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataCarModule: the car detail modules (price calendar, location, owner, services…).
 */
public class DataCarModule extends com.alvotra.common.model.DataCarModule {
}
