/*
 * Forwards a chosen suggestion to the places repository's saveHistoryItem, returning whatever it
 * returns.
 */
package app.suggestions

import com.bravabex.data.places.PlacesRepository

class SaveHistoryUseCase(private val placesRepository: PlacesRepository) {
    fun saveHistory(place: PlaceSuggestion) = placesRepository.saveHistoryItem(place)
}
