package com.alvotra.android.net.json;

/**
 * A dialog the server asks to show, under the name the older net.json callers import: common.model's
 * DataCommonDialog with its DataCommonButton.
 */
public class DataCommonDialog extends com.alvotra.common.model.DataCommonDialog {
}
