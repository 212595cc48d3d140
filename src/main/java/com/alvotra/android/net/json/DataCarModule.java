package com.alvotra.android.net.json;

/**
 * The car page modules under the name the older net.json callers import: common.model's DataCarModule,
 * whose nested types (PriceCalendar, LimitServer, ...) resolve under both names.
 */
public class DataCarModule extends com.alvotra.common.model.DataCarModule {
}
