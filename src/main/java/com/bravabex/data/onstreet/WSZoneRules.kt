/*
 * Holds a zone's rule limits as parsed by Gson: a cap on consecutive days, minimum and maximum
 * duration, a duration step, and the allowed time-unit names as plain strings.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Duration

data class WSZoneRules(
    @SerializedName("maxConsecutiveDays")
    val maxConsecutiveDays: Int,

    @SerializedName("maxDuration")
    val maxDuration: Duration,

    @SerializedName("minDuration")
    val minDuration: Duration,

    @SerializedName("step")
    val step: Duration,

    @SerializedName("availableTimeUnits")
    val availableTimeUnits: List<String>
)
