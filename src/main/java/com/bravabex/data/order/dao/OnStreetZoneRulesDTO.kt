/*
 * Gson model of a zone's parking-time rules, with the durations as threeten Duration values and
 * the offered units as ChronoUnit values.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

/**
 * A plain class rather than a data class, so two instances compare by identity.
 */
internal class OnStreetZoneRulesDTO(
    @SerializedName("minDuration")
    val minDuration: Duration,
    @SerializedName("maxDuration")
    val maxDuration: Duration,
    @SerializedName("maxConsecutiveDays")
    val maxConsecutiveDays: Int,
    @SerializedName("step")
    val step: Duration,
    @SerializedName("availableTimeUnits")
    val availableTimeUnits: List<ChronoUnit>
)
