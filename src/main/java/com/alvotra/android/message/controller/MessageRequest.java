package com.alvotra.android.message.controller;

import com.alvotra.common.net.Data;

public class MessageRequest extends Data {
}
