/*
 * Commitment details read by Gson: an initial Period, a subsequent Period, and the committedSince
 * to committedUntil span as zoned date-times.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

data class WSSubCommitmentDetails (
    @SerializedName("initial")
    val initial: Period,

    @SerializedName("subsequent")
    val subsequent: Period,

    @SerializedName("committedSince")
    val committedSince: ZonedDateTime,

    @SerializedName("committedUntil")
    val committedUntil: ZonedDateTime
)
