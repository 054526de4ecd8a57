package com.bravabex.data.quote.api

import hc.c_2

/**
 * Coordinates and address arrive together; none of the three may be null.
 */
data class WSLocation(
    @c_2("latitude")
    val latitude: Double,
    @c_2("longitude")
    val longitude: Double,
    @c_2("address")
    val address: String
)
