package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.create_order.model.DataFulltextSuggest: full-text search suggestions.
 */
public class DataFulltextSuggest extends com.alvotra.android.create_order.model.DataFulltextSuggest {
}
