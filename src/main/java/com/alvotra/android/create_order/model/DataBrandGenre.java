package com.alvotra.android.create_order.model;

/**
 * Brands for the search filter under the name create_order imports: common.model's DataBrandGenre,
 * whose Brand and Genre resolve under both names.
 */
public class DataBrandGenre extends com.alvotra.common.model.DataBrandGenre {
}
