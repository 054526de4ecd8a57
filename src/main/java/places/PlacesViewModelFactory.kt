/*
 * Creates a PlacesViewModel whose suggestion source depends on the isOnStreet flag: the
 * PlacesSuggestionSource when true, the CombinedSuggestionSource otherwise. The history saver, the
 * places data use case, the current-location source and analytics are passed to the view model in
 * both branches, so each view model gets the factory's own instances of them.
 */
package places

import app.suggestions.CombinedSuggestionSource
import app.suggestions.CurrentLocationSource
import app.suggestions.PlacesSuggestionSource
import app.suggestions.SaveHistoryUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.data.googleapi.GetGooglePlacesDataUseCase
import com.bravabex.ui.places.PlacesViewModel

class PlacesViewModelFactory(
    private val googlePlacesDataUseCase: GetGooglePlacesDataUseCase,
    private val save: SaveHistoryUseCase,
    private val analytics: Analytics,
    private val getBookingCompletionsUseCase: CombinedSuggestionSource,
    private val getOnStreetCompletionUseCase: PlacesSuggestionSource,
    private val getMyLocationPlace: CurrentLocationSource
) {

    fun createPlacesViewModel(isOnStreet: Boolean): PlacesViewModel {
        // Only the first constructor argument differs between the two branches; the remaining
        // arguments must keep the same order in both.
        return if (isOnStreet) {
            PlacesViewModel(
                getOnStreetCompletionUseCase,
                save, googlePlacesDataUseCase,
                getMyLocationPlace,
                analytics
            )
        } else {
            PlacesViewModel(
                getBookingCompletionsUseCase,
                save, googlePlacesDataUseCase,
                getMyLocationPlace,
                analytics
            )
        }
    }
}
