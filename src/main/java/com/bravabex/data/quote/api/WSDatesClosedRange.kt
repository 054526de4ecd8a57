/*
 * Gson-mapped range of calendar dates in which both the start and end dates are included.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSDatesClosedRange(
    @SerializedName("start")
    val start: LocalDate,
    @SerializedName("endInclusive")
    val endInclusive: LocalDate
)
