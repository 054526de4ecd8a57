/*
 * Keeps the shared dependencies for BookingSoldeVikViewModel and builds a new view model on each
 * call from per-screen arguments. Coordinates, when supplied, are turned into place data and
 * handed to the new view model.
 */
package app.booking.event

import app.quote.EventLocationQuoteFetcher
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.commons.Location
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import com.bravabex.ui.booking.event.BookingSoldeVikViewModel
import ui.format.DurationFormatter
import ui.format.PriceFormat

class BookingSoldeVikViewModelFactory(
        private val getQuotesForEvent: EventLocationQuoteFetcher,
        private val durationFormatter: DurationFormatter,
        private val priceFormatter: PriceFormat,
        private val abTestingCoordinator: ABTestingCoordinator) {

    fun createViewModel(eventId: Long,
                        eventLocation: Location?,
                        latitude: Float = 0.0f,
                        longitude: Float = 0.0f,
                        searchText: String?,
                        ): BookingSoldeVikViewModel {
        // Zero acts as "no coordinate": if either latitude or longitude is 0.0, setLocationData
        // receives null. So a point on the equator or prime meridian counts as missing. A null
        // searchText names the place "-".
        val placeData: Location? = if (latitude != 0.0f && longitude != 0.0f)
            Location(searchText ?: "-", longitude.toDouble(), latitude.toDouble(), PlaceType.TYPE_EVENT)
        else
            null


        return BookingSoldeVikViewModel(
                eventId,
                eventLocation,
                this.getQuotesForEvent,
                this.durationFormatter,
                this.priceFormatter,
                this.abTestingCoordinator).apply {
            this.setLocationData(placeData?.let { FullPlaceData(it.latitude, it.longitude, "", it.name, it.type) })
        }
    }
}
