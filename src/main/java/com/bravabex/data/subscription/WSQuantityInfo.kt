package com.bravabex.data.subscription

import kc.c_2

/**
 * Quantity with its bounds, each read from a JSON key of the same name.
 */
data class WSQuantityInfo(
    @c_2("quantity") val quantity: Int,
    @c_2("min") val min: Int,
    @c_2("max") val max: Int
)
