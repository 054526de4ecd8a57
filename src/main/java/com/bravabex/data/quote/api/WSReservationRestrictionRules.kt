/*
 * Gson-mapped reservation limits: a minimum lead time, minimum and maximum reservation durations
 * as Duration values, and a list of required card identifiers.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration

data class WSReservationRestrictionRules(
    @SerializedName("minPeriodBeforeReservation")
    val minPeriodBeforeReservation: Duration,
    @SerializedName("minReservationDuration")
    val minReservationDuration: Duration,
    @SerializedName("maxReservationDuration")
    val maxReservationDuration: Duration,
    @SerializedName("requiredCards")
    val requiredCards: List<String>
)
