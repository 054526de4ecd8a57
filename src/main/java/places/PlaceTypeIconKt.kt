/*
 * Maps a place type to a suggestion icon: the location icon for places, cities and events, the
 * parking icon for any other type.
 */
package places

import com.bravabex.domain.places.PlaceType
import com.bravabex.live.R

fun PlaceType.placeTypeIcon(): Int = when (this) {
    PlaceType.TYPE_PLACES,
    PlaceType.TYPE_CITY,
    PlaceType.TYPE_EVENT -> R.drawable.ic_location_suggestion
    else -> R.drawable.ic_parking_suggestion
}
