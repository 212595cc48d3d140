package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataBaseRowOp: a row that opens an operation.
 */
public class DataBaseRowOp extends com.alvotra.common.model.DataBaseRowOp {
}
