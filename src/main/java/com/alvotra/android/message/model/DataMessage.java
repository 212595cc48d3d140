package com.alvotra.android.message.model;

import com.alvotra.common.net.Data;

public class DataMessage extends Data {
}
