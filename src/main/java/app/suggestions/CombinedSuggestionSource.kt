/*
 * Turns a query into suggestions, searching the places repository first and the Google API term
 * search only when that yields nothing. A blank query skips both and lists the search term before
 * the latest items; otherwise flatMap inspects the places result. Non-empty results become
 * FullSuggestionItem entries followed by a RecentSearchItem for the query.
 */
package app.suggestions

import com.bravabex.data.commons.GeolocationRepository
import com.bravabex.data.googleapi.GoogleApiRepository
import com.bravabex.data.places.PlacesRepository
import io.reactivex.rxjava3.core.Single

class CombinedSuggestionSource(
    private val googleApiRepository: GoogleApiRepository,
    private val placesRepository: PlacesRepository,
    private val locationRepository: GeolocationRepository
) : SuggestionSource {

    override fun fetchSuggestions(
        query: String,
        userRequestedFallback: Boolean
    ): Single<List<SuggestionItem>> {
        val location = locationRepository.getLastknownLocation()
        // A blank query only shows the search term and the latest items.
        if (query.isBlank()) {
            return placesRepository.getLatestItems()
                .map(RecentAndResultsMapper(query)::combineRecentAndResults)
        }
        return when {
            // An empty list sends flatMap straight to the term search, so a fallback request never
            // reaches the places repository.
            userRequestedFallback -> {
                Single.just(emptyList<SuggestionItem>())
            }
            else -> {
                searchPlaces(query, location)
            }
        }.flatMap { searchResults ->
            // Nothing found in the places repository: search by term instead.
            if (searchResults.isEmpty()) {
                searchByTerm(query)
            } else {
                Single.just(searchResults + RecentSearchItem(query))
            }
        }
    }

    /**
     * Errors are logged and become an empty list, which also leads to the term search instead of
     * failing the stream.
     */
    private fun searchPlaces(
        query: String,
        location: Pair<Double, Double>?
    ): Single<List<SuggestionItem>> =
        placesRepository.getPlaces(query, location)
            .map(FullSuggestionMapper(query)::toFullSuggestions)
            .doOnError(SuggestionErrorLogger::logError)
            .onErrorReturnItem(emptyList())

    /**
     * Errors from this call are not caught here and reach the subscriber.
     */
    private fun searchByTerm(query: String): Single<List<GoogleSuggestionItem>> =
        googleApiRepository.findPlacesByTerm(query)

}
