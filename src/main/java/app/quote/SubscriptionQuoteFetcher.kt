/*
 * Requests subscription quotes for an on-street zone rate and a car by forwarding the rate's
 * rates, the vehicle and an optional start date to the repository; a null startDate is passed
 * through.
 */
package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDate

class SubscriptionQuoteFetcher(private val quoteRepository: QuoteRepository) {

    fun fetchProposals(
        rate: OnStreetSubscriptionZoneRate,
        vehicle: Car,
        startDate: LocalDate? = null
    ): Single<List<ParameterizedSubscriptionQuote>> = quoteRepository
        .getProposalsForOnStreetSubAndCar(rate.rates, vehicle, startDate)
}
