package com.alvotra.android.order_detail.model.bean.evaluate;

import com.alvotra.common.net.Data;

public class ShareInfo extends Data {
}
