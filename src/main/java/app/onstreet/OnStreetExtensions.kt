package app.onstreet

import app.data.factory.OnStreetZoneOnMap
import com.google.android.gms.maps.model.LatLng
import com.bravabex.domain.onstreet.OnStreetZone
import ui.shape.LatLng2

/**
 * Converts this [LatLng] to the associated point model.
 */
internal fun LatLng.toOnStreetPoint() = toPointModel()

/**
 * Converts this [OnStreetZoneOnMap] to the associated zone model.
 */
internal fun OnStreetZoneOnMap.toOnStreetZone() = toZoneModel()

/**
 * Only latitude and longitude are copied into the point model.
 */
private fun LatLng.toPointModel() = LatLng2(latitude, longitude)

/**
 * Only these four fields are carried over from the map zone into the domain model.
 */
private fun OnStreetZoneOnMap.toZoneModel() = OnStreetZone(
    id = id,
    name = name,
    cityName = cityName,
    color = zoneColor
)
