/*
 * Describes the footer block, holding its text and one button. Its type defaults to TYPE_FOOTER.
 */
package com.alvotra.android.net.json

data class Footer(
    @JvmField val text: String,
    @JvmField val button: DataSearchCars.LongRentSearchFooterButton,
    @JvmField val type: Int = LongRentSearchItem.TYPE_FOOTER
)
