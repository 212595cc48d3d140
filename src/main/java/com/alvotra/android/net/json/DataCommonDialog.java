package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataCommonDialog: a dialog the server asks to show.
 */
public class DataCommonDialog extends com.alvotra.common.model.DataCommonDialog {
}
