/*
 * Fetches the coordinates and address for a Google place id. After the subscriber has received
 * them, it saves them as a history entry in a separate fire-and-forget subscription. Save errors
 * are logged and swallowed, so they never change the caller's result.
 */
package com.bravabex.data.googleapi

import app.place.PlaceData
import app.suggestions.PlaceSuggestion
import com.bravabex.data.places.PlacesRepository
import com.bravabex.domain.places.PlaceType
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class GetGooglePlacesDataUseCase(
    private val googleApiRepository: GoogleApiRepository,
    private val placesRepository: PlacesRepository
) {
    operator fun invoke(
        googleId: String,
        title: String? = null
    ): Single<PlaceData> {
        // doAfterSuccess runs only after the value reaches downstream, so a history save never
        // delays the caller.
        return googleApiRepository.fetchPlaceData(googleId).doAfterSuccess { placeData ->
            // store in history without waiting for the result
            placesRepository.saveHistoryItem(placeData.asSuggestion(title))
                .doOnError(Timber::e)
                .onErrorComplete()
                .subscribe()
        }
    }
}

/**
 * A null title becomes an empty name, and the suggestion is always tagged TYPE_PLACES.
 */
private fun PlaceData.asSuggestion(title: String?): PlaceSuggestion {
    return PlaceSuggestion(
        name = title ?: "",
        type = PlaceType.TYPE_PLACES,
        address = address,
        longitude = longitude,
        latitude = latitude
    )
}
