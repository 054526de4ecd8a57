/*
 * Gives a header its zone colour, city name and zone name. A selected zone shows its own colour,
 * while a parking session has fixed black and shows none.
 */
package app.onstreet

import android.graphics.Color
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.session.ParkingSession

class ZoneColorInfo private constructor(
    val zoneColor: Int,
    val cityName: String,
    val zoneName: String,
    val shouldShowColor: Boolean
) {
    constructor(zone: OnStreetZone) : this(
        zoneColor = zone.color,
        cityName = zone.cityName,
        zoneName = zone.name,
        shouldShowColor = true
    )

    /**
     * The zone name comes from the first trunk's linked order details and is empty when any link
     * in that chain is missing.
     */
    constructor(session: ParkingSession) : this(
        zoneColor = Color.BLACK,
        cityName = session.asset.summary.location.name,
        zoneName = session.trunks.firstOrNull()?.linkedOrder?.onStreetDetails?.zoneName.orEmpty(),
        shouldShowColor = false
    )
}
