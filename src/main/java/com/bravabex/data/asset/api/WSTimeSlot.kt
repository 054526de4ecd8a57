package com.bravabex.data.asset.api

import hc.c_2
import org.threeten.bp.LocalTime

/**
 * One opening interval within a day, with both bounds required.
 */
data class WSTimeSlot(
    @c_2("start") val start: LocalTime,
    @c_2("end") val end: LocalTime
)
