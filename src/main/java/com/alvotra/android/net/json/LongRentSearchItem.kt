/*
 * Defines the integer view-type codes for long-rent search entries. Footer and Empty use these
 * codes as their default type.
 */
package com.alvotra.android.net.json

class LongRentSearchItem {
    companion object {
        const val TYPE_CAR = 0
        const val TYPE_RECOMMEND = 1
        const val TYPE_FOOTER = 2
        const val TYPE_NOT_RENT = 3

        /**
         * Collects all four type codes in a private set.
         */
        private val SERACH_SUPPORT_TYPES = HashSet<Int>().apply {
            add(TYPE_CAR)
            add(TYPE_RECOMMEND)
            add(TYPE_FOOTER)
            add(TYPE_NOT_RENT)
        }
    }
}
