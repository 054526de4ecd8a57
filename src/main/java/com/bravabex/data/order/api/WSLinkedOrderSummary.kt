/*
 * Linked order reference with an id and required start and end times, each a ZonedDateTime.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class WSLinkedOrderSummary(
    @SerializedName("start")
    val start: ZonedDateTime,
    @SerializedName("end")
    val end: ZonedDateTime,
    @SerializedName("id")
    val id: String
)
