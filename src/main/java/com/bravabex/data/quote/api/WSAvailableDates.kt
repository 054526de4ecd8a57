package com.bravabex.data.quote.api

import hc.c_2

/**
 * Either range kind may be null, so callers must handle neither, one, or both being present.
 */
data class WSAvailableDates(
    @c_2("fixedRanges")
    val fixedRanges: WSFixedRanges?,
    @c_2("slidingRanges")
    val slidingRanges: WSSlidingRanges?
)
