/*
 * Converts place suggestions and search results into FullPlaceData; search results have no
 * separate name, so one is cut from the address.
 */
package places

import app.place.PlaceData
import app.suggestions.PlaceSuggestion
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType

/**
 * Transforms the suggestion into a FullPlaceData
 */
fun PlaceSuggestion.toFullPlace(): FullPlaceData =
    FullPlaceData(latitude, longitude, address, name, type)

/**
 * The name is the address text before the first comma, e.g. "Main St 5, Paris" gives "Main St 5";
 * an address without a comma is used whole.
 */
fun PlaceData.toFullPlaceFromSearch(): FullPlaceData =
    FullPlaceData(
        latitude,
        longitude,
        address,
        address.split(",")[0],
        PlaceType.TYPE_PLACES
    )
