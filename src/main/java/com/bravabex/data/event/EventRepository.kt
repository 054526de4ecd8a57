/*
 * Loads the events to display, serving the last successful list from a cache unless forced.
 * Otherwise it calls the API with location, recent searches and a feature flag. Raw API objects
 * are cached, so each read maps them to domain items again. Fetching a single event by id bypasses
 * the cache.
 */
package com.bravabex.data.event

import com.bravabex.data.cache.Cache
import com.bravabex.data.event.api.EventApi
import com.bravabex.data.event.api.WSEvent
import com.bravabex.domain.abtesting.ABTestingCoordinator
import app.events.EventItem
import io.reactivex.rxjava3.core.Single

class EventRepository(
    private val eventApi: EventApi,
    private val cache: Cache<Array<WSEvent>>,
    private val abTestingCoordinator: ABTestingCoordinator
) {

    companion object {
        private const val KEY = "EVENTS"
    }

    fun getEventsToDisplay(latlng: Pair<Double, Double>?, recentSearches: List<Pair<Double, Double>>, force: Boolean = false): Single<List<EventItem>> {
        if (!force) {
            // The cache uses one constant key, so location and searches are ignored whenever a
            // cached list exists.
            val cachedValue = cache.get(key = KEY)
            if (cachedValue != null) {
                return Single.just(cachedValue.map { it.toDomain() }.filterNotNull())
            }
        }
        // Each search becomes "lat:lng" joined by commas, so [(1.0,2.0),(3.0,4.0)] gives
        // "1.0:2.0,3.0:4.0". An empty list sends null.
        val recentSearchesStr = recentSearches.joinToString(",") { "${it.first}:${it.second}" }
        return eventApi.getEvents(
            latlng?.first,
            latlng?.second,
            recentSearchesStr.ifBlank { null },
            eventV3Feature = abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.EVENT_V3)
        )
            .doOnSuccess {
                // Stored before mapping and only on success, so a failed call leaves the previous
                // cache entry in place.
                cache.put(key = KEY, value = it.toTypedArray())
            }
            .map { it.map { it.toDomain() }.filterNotNull() }
    }

    fun getEventById(evendId: Long): Single<EventItem> {
        return eventApi
            .getEventById(evendId)
            .map { it.toDomain() }
    }
}
