/*
 * Holds a city's pollution policy text and up to two days, either of which may be absent.
 */
package app.data.factory

import org.threeten.bp.LocalDate

data class OnStreetPollutionDays(
        val cityName: String,
        val firstDay: LocalDate?,
        val secondDay: LocalDate?,
        val policyTitle: String,
        val policyDescription: String
)
