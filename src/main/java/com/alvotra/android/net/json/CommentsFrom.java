package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.CommentsFrom: reviews received.
 */
public class CommentsFrom extends com.alvotra.common.model.CommentsFrom {
}
