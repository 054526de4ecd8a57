package app.suggestions

import com.bravabex.data.commons.GeolocationRepository
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.LocationIsDisabledException
import com.bravabex.domain.places.LocationPermissionDisabledException
import com.bravabex.domain.places.PlaceType
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.Duration

/**
 * Builds a place entry for the device's own position.
 */
class CurrentLocationSource(
    private val locationRepository: GeolocationRepository,
    private val resourceProvider: ResourceProvider
) {

    // Falls back to the last known location unless location is disabled or not permitted.
    fun getCurrentPlace(): Single<FullPlaceData> =
        locationRepository.getLocation(duration = Duration.ofSeconds(10))
            .onErrorResumeNext {
                // Disabled or forbidden location is passed through as an error, because a stale
                // last-known position should not be shown then. Any other error uses the last
                // known position, and fails with the original error if none exists.
                when (it) {
                    is LocationIsDisabledException,
                    is LocationPermissionDisabledException -> Single.error(it)
                    else ->
                        locationRepository.getLastknownLocation()
                            ?.let { location -> Single.just(location) }
                            ?: Single.error(it)
                }
            }
            .map(::createCurrentPlace)



    /**
     * The address is left empty and the name comes from a string resource, so this entry is shown
     * as the current location rather than a geocoded place.
     */
    private fun createCurrentPlace(position: Pair<Double, Double>) = FullPlaceData(
        latitude = position.first,
        longitude = position.second,
        address = "",
        name = resourceProvider.getString(R.string.a10_reservation_mylocation),
        type = PlaceType.TYPE_UNKNOWN
    )
}
