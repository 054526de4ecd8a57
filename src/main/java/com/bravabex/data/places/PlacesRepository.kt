/*
 * Serves place suggestions from a remote search API and a local history table. Both sources are
 * mapped into PlaceSuggestion, and saving stamps a suggestion with the current time before it is
 * inserted. Every repository stream subscribes on the IO scheduler.
 */
package com.bravabex.data.places

import com.bravabex.data.places.api.PlacesApi
import com.bravabex.data.places.api.WSSuggestionPlace
import com.bravabex.data.places.dao.DBPlacesHistoryItem
import com.bravabex.data.places.dao.PlacesHistoryDao
import com.bravabex.domain.places.PlaceType
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import schedulers.SchedulerProvider
import app.suggestions.PlaceSuggestion

private fun List<DBPlacesHistoryItem>.toPlaceSuggestions(): List<PlaceSuggestion> =
    map { it.toPlaceSuggestion() }

/**
 * The timestamp is taken when mapping runs, so it records the moment of saving.
 */
private fun PlaceSuggestion.toDBItem(): DBPlacesHistoryItem = DBPlacesHistoryItem(
    name,
    address,
    type,
    latitude,
    longitude,
    System.currentTimeMillis()
)

private fun WSSuggestionPlace.toDomain(): PlaceSuggestion = PlaceSuggestion(
    name,
    type.safeValueOf(),
    address,
    latitude,
    longitude
)

private fun DBPlacesHistoryItem.toPlaceSuggestion(): PlaceSuggestion =
    PlaceSuggestion(title, type, address, latitude, longitude)

// Unknown type names fall back to TYPE_PLACES.
private fun String.safeValueOf(): PlaceType = try {
    // valueOf needs the exact constant name, so a name that differs only in case also falls back.
    PlaceType.valueOf(this)
} catch (e: Exception) {
    Timber.w(e)
    PlaceType.TYPE_PLACES
}

class PlacesRepository(
    private val placesApi: PlacesApi,
    private val placesHistoryDao: PlacesHistoryDao
) {

    /**
     * The DAO chooses which rows count as latest; this method only converts them.
     */
    fun getLatestItems(maxItems: Int = 10): Single<List<PlaceSuggestion>> =
        placesHistoryDao.getLatestPlaces(maxItems)
            .subscribeOn(SchedulerProvider.io)
            .map { it.toPlaceSuggestions() }

    /**
     * Filter types are sent as comma-joined enum names, so a single TYPE_PLACES filter sends
     * "TYPE_PLACES". A null latLng sends both coordinates as null.
     */
    fun getPlaces(query: String, latLng: Pair<Double, Double>?, filterTypes: List<PlaceType>? = null): Single<List<PlaceSuggestion>> =
        placesApi.getPlaces(query, latLng?.first, latLng?.second, filterTypes?.joinToString(",") { it.name })
            .subscribeOn(SchedulerProvider.io)
            .map { it.map { place -> place.toDomain() } }

    fun saveHistoryItem(item: PlaceSuggestion) =
        placesHistoryDao.insert(item.toDBItem()).subscribeOn(SchedulerProvider.io)
}
