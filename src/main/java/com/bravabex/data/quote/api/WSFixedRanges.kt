package com.bravabex.data.quote.api

import hc.c_2

/**
 * Regularity is kept as a raw string rather than an enum, so unknown values still deserialize.
 */
data class WSFixedRanges(
    @c_2("ranges")
    val ranges: List<WSPeriod>,
    @c_2("regularity")
    val regularity: String
)
