package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.create_order.model.DataBrandGenre: brands with their genres.
 */
public class DataBrandGenre extends com.alvotra.android.create_order.model.DataBrandGenre {
}
