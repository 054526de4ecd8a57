package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/** Defines Availability-rules for a subscription */
data class WSSubscriptionAvailability(
    @SerializedName("minStartDate")
    val minStartDate: LocalDate,
    @SerializedName("maxStartDate")
    val maxStartDate: LocalDate,
    @SerializedName("maxStartDateAnyPrice")
    val maxStartDateAnyPrice: LocalDate
)
