package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;

public class DataSyncInsurancePhoto extends Data {
}
