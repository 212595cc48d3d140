package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.create_order.model.DataShare: what a share shows.
 */
public class DataShare extends com.alvotra.android.create_order.model.DataShare {
}
