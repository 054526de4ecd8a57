/*
 * Gson-mapped list of fixed periods, with their regularity given as a plain string.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSFixedRanges(
    @SerializedName("ranges")
    val ranges: List<WSPeriod>,
    @SerializedName("regularity")
    val regularity: String
)
