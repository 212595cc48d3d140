package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataDriverCategory: the driver licence categories.
 */
public class DataDriverCategory extends com.alvotra.common.model.DataDriverCategory {
}
