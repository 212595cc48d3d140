package com.alvotra.android.net.json;

/**
 * A row that opens an operation, with its red dot and analytics event: the older screens' name for
 * com.alvotra.common.model.DataBaseRowOp.
 */
public class DataBaseRowOp extends com.alvotra.common.model.DataBaseRowOp {
}
