/*
 * Fetches an asset's tariff grid by id, passing the request straight to QuoteRepository.
 */
package app.asset

import com.bravabex.data.quote.QuoteRepository
import io.reactivex.rxjava3.core.Single

class TariffGridLoader(
    private val quoteRepository: QuoteRepository
) {

    fun loadTariffGrid(
        assetId: Long
    ): Single<AssetTariffGrid> {
        return quoteRepository.getTariffGrid(assetId)
    }
}
