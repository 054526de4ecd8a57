/*
 * Fetches a zone's pollution days for a given car by delegating directly to the on-street
 * repository.
 */
package app.data.factory

import com.bravabex.data.onstreet.OnStreetRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Single

class PollutionDaysLoader(private val onStreetRepository: OnStreetRepository) {

    fun loadPollutionDays(zoneId: String, car: Car): Single<OnStreetPollutionDays> {
        return onStreetRepository.getPollutionDays(zoneId, car)
    }
}
