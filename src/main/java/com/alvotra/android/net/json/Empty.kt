/*
 * Describes the empty-state block of long-rent results. Its type defaults to TYPE_NOT_RENT.
 */
package com.alvotra.android.net.json

data class Empty(
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val button: List<DataSearchCars.LongRentSearchFooterButton>,
    @JvmField val type: Int = LongRentSearchItem.TYPE_NOT_RENT)
