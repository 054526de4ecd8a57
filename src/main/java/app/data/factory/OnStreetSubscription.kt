/*
 * Describes one subscription offer: its name, text, the zones it covers and its right rules.
 */
package app.data.factory

import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.RightRules

data class OnStreetSubscription(
        val rateName: String,
        val description: String,
        val zones: List<OnStreetSubscriptionZoneRate>,
        val rightRules: RightRules
)
