package com.alvotra.android.order_detail.model.bean.insurance;

import com.alvotra.common.net.Data;

public class DataCreateInsPrecheck extends Data {
}
