/*
 * Finds the on-street zones that cover the visible map window. The window's two corners give a
 * centre point and a radius, and the repository is queried for on-demand and subscription zones
 * around that point. An oversized window gives an empty list without any query, while an empty
 * answer from the repository becomes an error.
 */
package app.data.factory

import com.bravabex.data.onstreet.OnStreetRepository
import com.bravabex.domain.onstreet.NoZoneInCurrentWindowException
import com.bravabex.domain.order.ProductType
import com.bravabex.ui.util.distance.Distance
import logging.Logger
import app.util.DistanceCalculator
import io.reactivex.rxjava3.core.Single
import ui.shape.LatLng2

class OnStreetZoneFinder(
        private val repository: OnStreetRepository
) {

    fun findZones(
            topRightCorner: LatLng2,
            bottomLeftCorner: LatLng2,
            selectedCityId: String?
    ): Single<List<OnStreetZoneOnMap>> {
        // The midpoint of the two corners is the centre of the query circle.
        val queryLocation = midpoint(topRightCorner, bottomLeftCorner)
        // Half the corner-to-corner diagonal is a circle that reaches both corners. For example,
        // corners 2000 apart give a radius of 1000.
        val queryRadius = DistanceCalculator
                .distanceBetween(topRightCorner.latitude, topRightCorner.longitude, bottomLeftCorner.latitude, bottomLeftCorner.longitude)
                .div(2.0)
        // A null city id means no city filter and becomes an empty set; "x" becomes {"x"}.
        val cityIds = selectedCityId
                ?.let { setOf(it) }
                ?: emptySet()

        // A diagonal of 4000 gives a radius of 2000, which is above MAX_RADIUS, so this branch
        // returns an empty list.
        if (queryRadius > MAX_RADIUS) {
            // The visible area is too large to query: return no zones instead.
            Logger.error("Map queriable radius is way too big to query the repository.")
            return Single.just(emptyList())
        }

        return repository.findZonesAround(queryLocation, queryRadius, cityIds, listOf(ProductType.ON_DEMAND, ProductType.SUBSCRIPTION))
                .flatMap {
                    when {
                        // Unlike the oversized case, an empty result here is signalled as
                        // NoZoneInCurrentWindowException.
                        it.isEmpty() -> Single.error<List<OnStreetZoneOnMap>>(NoZoneInCurrentWindowException())
                        else -> Single.just(it)
                    }
                }
    }

    companion object {
        /**
         * This is the largest radius that may be queried.
         */
        private val MAX_RADIUS = Distance(1500.0)
    }
}
