/*
 * Gson-mapped set of selectable dates, given as fixed ranges, sliding ranges, both or neither.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSAvailableDates(
    @SerializedName("fixedRanges")
    val fixedRanges: WSFixedRanges?,
    @SerializedName("slidingRanges")
    val slidingRanges: WSSlidingRanges?
)
