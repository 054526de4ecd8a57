/*
 * Fetches the quote proposals for one on-street rate and vehicle plate by handing both straight to
 * the quote repository.
 */
package app.data.factory

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.AssetQuoteProposals
import io.reactivex.rxjava3.core.Single

class AssetQuoteLoader(
        private val repository: QuoteRepository
) {

    /**
     * Nothing is filtered or mapped here.
     */
    fun loadQuoteProposals(rateId: String, vehiclePlate: String): Single<AssetQuoteProposals> =
            repository.getProposalsForOnStreetRateAndCar(rateId, vehiclePlate)
}
