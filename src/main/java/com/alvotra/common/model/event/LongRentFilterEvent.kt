/*
 * Immutable price range and purpose, exchanged through LongRentService's getter and setter.
 */
package com.alvotra.common.model.event

data class LongRentFilterEvent(val priceMin: Int, val priceMax: Int, val purpose: Int)
