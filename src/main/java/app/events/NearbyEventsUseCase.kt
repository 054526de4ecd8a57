/*
 * Produces at most one event for the nearby view. It loads up to three recent places, asks the
 * event repository for events near the last known location and those places, then puts local
 * events in front and keeps the first. A failed forced-refresh load is logged and retried once
 * without refresh. If the retry also fails, the repository part becomes an empty list. Because
 * local events come first, the local event is the one kept whenever the remote flag produces it.
 */
package app.events

import app.commons.PairFactory
import com.bravabex.data.commons.GeolocationRepository
import com.bravabex.data.event.EventRepository
import com.bravabex.data.places.PlacesRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class NearbyEventsUseCase(
    private val eventRepository: EventRepository,
    private val geolocProvider: GeolocationRepository,
    private val localEventSource: LocalEventsProvider,
    private val placesRepository: PlacesRepository
) {

    fun getEvents(): Maybe<List<EventItem>> =
        placesRepository.getLatestItems(maxItems = 3).onErrorReturnItem(emptyList())
        .flatMap { suggestions ->
            val events = suggestions.map { PairFactory.create(it.latitude, it.longitude) }
            eventRepository.getEventsToDisplay(geolocProvider.getLastknownLocation(), events, true)
                .doOnError(EventsErrorLogger)
                .onErrorResumeNext(FallbackEventsMapper(events))
                .onErrorReturnItem(emptyList())

        }
            .flatMapMaybe { resultFromRepository ->
                val eventResponse =
                    localEventSource.buildCovidEvents(geolocProvider.getLastknownLocation()) + resultFromRepository
                // Only the first event is kept
                if (eventResponse.isEmpty()) Maybe.empty()
                else Maybe.just(eventResponse.take(1))
            }


    /**
     * Logs each failure of the forced-refresh load to Timber before the fallback runs.
     */
    private  object EventsErrorLogger: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t)
        }

    }

    // On error, loads the events again without forcing a refresh
    private inner class FallbackEventsMapper(private  val events: List<Pair<Double, Double>>): Function<Throwable, SingleSource<out List<EventItem>>>{
        override fun apply(t: Throwable): SingleSource<out List<EventItem>> = fallbackToLastKnownLocation(t)

        /**
         * The throwable is not used. The second call passes refresh as false, and if it fails,
         * onErrorReturnItem in getEvents turns that failure into an empty list.
         */
        private fun fallbackToLastKnownLocation(t: Throwable): SingleSource<out List<EventItem>> {
            return eventRepository.getEventsToDisplay(
                    geolocProvider.getLastknownLocation(),
                    events,
                    false
                )
        }
    }


    companion object
}
