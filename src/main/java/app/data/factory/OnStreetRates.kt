/*
 * Groups one on-street zone with its on-demand rates and its subscription offers.
 */
package app.data.factory

import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate

data class OnStreetRates(
        val zone: OnStreetZone,
        val rates: List<OnStreetZoneRate>,
        val subscriptions: List<OnStreetSubscription>
)
