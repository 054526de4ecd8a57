/*
 * Immutable holder for one on-street zone: its identity, city, drawable shapes, zone type and
 * display color.
 */
package app.data.factory

import com.bravabex.domain.onstreet.OnStreetZoneType
import ui.shape.Shape

data class OnStreetZoneOnMap (
        val id : String,
        val name : String,
        val cityName : String,
        val shapes: List<Shape>,
        val type: OnStreetZoneType,
        val zoneColor: Int
)
