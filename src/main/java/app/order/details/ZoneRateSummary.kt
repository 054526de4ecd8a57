/*
 * Copies display strings from an on-street zone and a zone rate into a flat summary object.
 */
package app.order.details

import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate

class ZoneRateSummary(rate: OnStreetZoneRate, zone: OnStreetZone) {
    val zoneId: String = zone.cityName
    val zoneName: String = zone.name
    val rateDescription: String = rate.name
}
