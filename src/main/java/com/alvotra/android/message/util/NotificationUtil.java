package com.alvotra.android.message.util;

import com.alvotra.common.net.Data;

public class NotificationUtil extends Data {
}
