package com.bravabex.data.quote.api

import hc.c_2
import org.threeten.bp.LocalDate

/**
 * Both ends are included: start 2024-01-01 with endInclusive 2024-01-03 covers three days.
 */
data class WSDatesClosedRange(
    @c_2("start")
    val start: LocalDate,
    @c_2("endInclusive")
    val endInclusive: LocalDate
)
