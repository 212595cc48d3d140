package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.message.model.DataMessage: a page of the message list.
 */
public class DataMessage extends com.alvotra.android.message.model.DataMessage {
}
