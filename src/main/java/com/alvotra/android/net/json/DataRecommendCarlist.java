package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.create_order.model.DataRecommendCarlist: cars recommended beside a car.
 */
public class DataRecommendCarlist extends com.alvotra.android.create_order.model.DataRecommendCarlist {
}
