/*
 * Stores the zone, rate and vehicle of the latest on-street purchase through
 * OnStreetRepeatPurchaseRepository. Short-term and long-term (subscription) purchases have their
 * own entry points, and both call setLastPurchaseOnStreet.
 */
package onstreet.purchase

import com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate

class LastPurchaseRecorder(private val lastPurchaseRepository: OnStreetRepeatPurchaseRepository) {
    /**
     * Records the current purchased information for future use
     */
    fun recordSubscriptionPurchase(
        zone: OnStreetZone,
        rate: OnStreetSubscriptionZoneRate,
        vehicle: Car
    ) {
        // Kotlin picks the setLastPurchaseOnStreet overload at compile time from the static rate
        // type, here OnStreetSubscriptionZoneRate.
        lastPurchaseRepository.setLastPurchaseOnStreet(zone, rate, vehicle)
    }

    /**
     * Records the current purchased information for future use
     */
    fun recordPurchase(
        zone: OnStreetZone,
        rate: OnStreetZoneRate,
        vehicle: Car
    ) {
        // Same method name as the subscription path, but this rate is an OnStreetZoneRate.
        lastPurchaseRepository.setLastPurchaseOnStreet(zone, rate, vehicle)
    }
}
