package com.alvotra.android.order_detail.model.bean.insurance.bean;

import com.alvotra.common.net.Data;

public class DataInsuranceDirector extends Data {
}
