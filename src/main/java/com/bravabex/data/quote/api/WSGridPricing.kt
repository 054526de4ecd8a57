package com.bravabex.data.quote.api

import hc.c_2
import org.threeten.bp.Duration

/**
 * A null regularPrice is allowed, so a grid entry can carry a duration with no price.
 */
data class WSGridPricing(
    @c_2("payingDuration")
    val payingDuration: Duration,
    @c_2("regularPrice")
    val regularPrice: WSPrice?
)
