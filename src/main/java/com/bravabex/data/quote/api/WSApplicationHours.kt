/*
 * Gson model of opening hours: an alwaysOpen flag plus one list of time slots for each weekday,
 * Monday through Sunday, each matched by its JSON key.
 */
package com.bravabex.data.quote.api

import com.bravabex.data.asset.api.WSTimeSlot
import com.google.gson.annotations.SerializedName

data class WSApplicationHours(
    @SerializedName("alwaysOpen") val alwaysOpen: Boolean,
    @SerializedName("monday") val monday: List<WSTimeSlot>,
    @SerializedName("tuesday") val tuesday: List<WSTimeSlot>,
    @SerializedName("wednesday") val wednesday: List<WSTimeSlot>,
    @SerializedName("thursday") val thursday: List<WSTimeSlot>,
    @SerializedName("friday") val friday: List<WSTimeSlot>,
    @SerializedName("saturday") val saturday: List<WSTimeSlot>,
    @SerializedName("sunday") val sunday: List<WSTimeSlot>
)
