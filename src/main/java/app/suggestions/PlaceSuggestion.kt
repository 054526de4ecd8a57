/*
 * Plain place result with name, type, address and coordinates, wrapped by suggestion items.
 */
package app.suggestions

import com.bravabex.domain.places.PlaceType

data class PlaceSuggestion(
    val name: String,
    val type: PlaceType,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
