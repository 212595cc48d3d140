package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;

public class CommentsToOther extends Data {
}
