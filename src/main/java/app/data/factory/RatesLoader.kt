/*
 * Fetches a zone's rates and subscriptions for a given car from the on-street repository.
 */
package app.data.factory

import com.bravabex.data.onstreet.OnStreetRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Single

class RatesLoader(private val onStreetRepository: OnStreetRepository) {

    fun loadRates(zoneId: String, car: Car): Single<OnStreetRates> {
        return onStreetRepository.getRates(zoneId, car)
    }
}
