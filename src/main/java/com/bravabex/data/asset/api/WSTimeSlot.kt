/*
 * One opening interval within a day, given as a start and an end time of day.
 */
package com.bravabex.data.asset.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalTime

data class WSTimeSlot(
    @SerializedName("start") val start: LocalTime,
    @SerializedName("end") val end: LocalTime
)
