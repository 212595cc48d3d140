package com.alvotra.android.rn;

import com.alvotra.common.net.Data;

public class DataRNUpdate extends Data {
}
