/*
 * Gson model of the entrance time window, holding its start and end as threetenbp ZonedDateTime
 * values.
 */
package com.bravabex.data.mas.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class WSMasEntranceRules(
  @SerializedName("endTime") val endTime: ZonedDateTime,
  @SerializedName("startTime") val startTime: ZonedDateTime
)
