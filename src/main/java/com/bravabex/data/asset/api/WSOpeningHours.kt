package com.bravabex.data.asset.api

import hc.c_2
import org.threeten.bp.LocalDate

/**
 * Opening hours as deserialized from the API; start and end may be null, and each weekday holds
 * its own list of time slots.
 */
data class WSOpeningHours(
    @c_2("start") val start: LocalDate?,
    @c_2("end") val end: LocalDate?,
    @c_2("alwaysOpen") val alwaysOpen: Boolean,
    @c_2("monday") val monday: List<WSTimeSlot>,
    @c_2("tuesday") val tuesday: List<WSTimeSlot>,
    @c_2("wednesday") val wednesday: List<WSTimeSlot>,
    @c_2("thursday") val thursday: List<WSTimeSlot>,
    @c_2("friday") val friday: List<WSTimeSlot>,
    @c_2("saturday") val saturday: List<WSTimeSlot>,
    @c_2("sunday") val sunday: List<WSTimeSlot>
)
