/*
 * A zone rate counts as enabled exactly when its right rules mark it ticketless.
 */
package app.onstreet

import com.bravabex.domain.onstreet.OnStreetZoneRate

fun isRateEnabled(rate: OnStreetZoneRate): Boolean {
    return rate.checkRateEnabled()
}

private fun OnStreetZoneRate.checkRateEnabled(): Boolean {
    return rightRules.ticketless
}
