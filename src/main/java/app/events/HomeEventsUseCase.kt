/*
 * Builds the home event list from events near up to three recent places, with local events placed
 * ahead of the repository's results.
 */
package app.events

import app.commons.PairFactory
import com.bravabex.data.event.EventRepository
import com.bravabex.data.places.PlacesRepository
import io.reactivex.rxjava3.core.Single

class HomeEventsUseCase(
    private val eventRepository: EventRepository,
    private val localEvents: LocalEventsProvider,
    private val placesRepository: PlacesRepository,
) {

    fun loadHomeEvents(refresh: Boolean): Single<List<EventItem>> {
        // A failure loading places becomes an empty list, so event loading still runs. Each
        // place's coordinates become a latitude/longitude pair.
        return placesRepository.getLatestItems(maxItems = 3)
            .onErrorReturnItem(emptyList())
            .flatMap { suggestions ->
                val events = suggestions.map { PairFactory.create(it.latitude, it.longitude) }
                // No current location is passed, and refresh is forwarded as given. Errors from
                // this call are not caught here.
                eventRepository.getEventsToDisplay(null, events, refresh)
            }
            .map { response ->
                localEvents.buildCovidEvents(location = null) + response
            }
    }
}
