/*
 * Gson-mapped opening hours: an optional date range, an always-open flag, and one list of time
 * slots for each weekday.
 */
package com.bravabex.data.asset.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * The start and end dates are nullable, while every weekday list is typed non-null.
 */
data class WSOpeningHours(
    @SerializedName("start") val start: LocalDate?,
    @SerializedName("end") val end: LocalDate?,
    @SerializedName("alwaysOpen") val alwaysOpen: Boolean,
    @SerializedName("monday") val monday: List<WSTimeSlot>,
    @SerializedName("tuesday") val tuesday: List<WSTimeSlot>,
    @SerializedName("wednesday") val wednesday: List<WSTimeSlot>,
    @SerializedName("thursday") val thursday: List<WSTimeSlot>,
    @SerializedName("friday") val friday: List<WSTimeSlot>,
    @SerializedName("saturday") val saturday: List<WSTimeSlot>,
    @SerializedName("sunday") val sunday: List<WSTimeSlot>
)
