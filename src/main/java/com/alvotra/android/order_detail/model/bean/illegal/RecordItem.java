package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

public class RecordItem extends Data {
}
