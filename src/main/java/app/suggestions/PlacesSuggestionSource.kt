package app.suggestions

import com.bravabex.data.commons.GeolocationRepository
import com.bravabex.data.googleapi.GoogleApiRepository
import com.bravabex.data.places.PlacesRepository
import com.bravabex.domain.places.PlaceType
import io.reactivex.rxjava3.core.Single

/**
 * Like the combined source, but the places lookup is limited to cities and places, and the
 * fallback uses on-street Google search.
 */
class PlacesSuggestionSource(
    val googleApiRepository: GoogleApiRepository,
    private val placesRepository: PlacesRepository,
    private val geolocationRepository: GeolocationRepository
) : SuggestionSource {

    override fun fetchSuggestions(
        query: String,
        userRequestedFallback: Boolean
    ): Single<List<SuggestionItem>> {
        // A blank query only shows the search term and the latest items.
        if (query.isBlank()) {
            return placesRepository.getLatestItems()
                .map(RecentAndResultsCombiner(query)::combineWithRecent)
        }
        return when {
            userRequestedFallback -> {
                // Starting from an empty list skips the repository, so the empty-result branch
                // below runs the on-street search.
                Single.just(emptyList<PlaceSuggestion>())
            }
            else -> {
                // Only city and place types are requested here, so other place types never come
                // from this source.
                placesRepository.getPlaces(
                    searchTerm = query,
                    lastknownLocation = (geolocationRepository.getLastknownLocation()),
                    placeFilters = listOf(
                        PlaceType.TYPE_CITY,
                        PlaceType.TYPE_PLACES
                    )
                )
            }
        }.map(PlaceSuggestionMapper(query)::toPlaceSuggestions)
            .doOnError(PlacesErrorLogger::logError)
            .onErrorReturnItem(emptyList())
            .flatMap { resultsFromPlaces ->
                when {
                    // Reached on no matches, on the fallback flag, or after a logged failure has
                    // been replaced by an empty list.
                    resultsFromPlaces.isEmpty() -> {
                        googleApiRepository.findOnStreetPlacesByTerm(query)
                    }
                    else -> {
                        // The query follows the place results as a recent-search entry.
                        Single.just(
                            resultsFromPlaces + RecentSearchItem(query)
                        )
                    }
                }
            }
    }

}
