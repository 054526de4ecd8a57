/*
 * Gson model of one billing span within a WSSession.
 */
package com.bravabex.data.session.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

/**
 * Only start is required; end and orderSummary may be null.
 */
data class WSBillingTrunk(
    @SerializedName("orderSummary")
    val orderSummary: WSLinkedOrder?,
    @SerializedName("start")
    val start: ZonedDateTime,
    @SerializedName("end")
    val end: ZonedDateTime?,
)
