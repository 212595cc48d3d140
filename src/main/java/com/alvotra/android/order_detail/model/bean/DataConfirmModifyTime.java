package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;

/** Answer to a time or fuel change; its msg is shown. */
public class DataConfirmModifyTime extends Data {
}
