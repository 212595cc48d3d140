/*
 * Holds a single keyword's title, as listed in SuggestedKeyWord.
 */
package com.alvotra.android.create_order.model

data class KeyWord(val title: String)
