package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;

public class DataBillingGeneral extends Data {
}
