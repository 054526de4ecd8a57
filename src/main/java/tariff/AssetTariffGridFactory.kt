/*
 * Creates an AssetTariffGridViewModel for the given asset id, pairing it with the tariff loader,
 * duration and price formatters and analytics the factory holds; each call yields a new view
 * model.
 */
package tariff

import com.bravabex.analytics.Analytics
import com.bravabex.ui.asset.tariff.AssetTariffGridViewModel
import app.asset.TariffGridLoader
import ui.format.DurationFormatter
import ui.format.PriceFormat

class AssetTariffGridFactory(
    private val useCase: TariffGridLoader,
    private val durationFormatter: DurationFormatter,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
) {

    fun createViewModel(assetId: Long): AssetTariffGridViewModel =
        AssetTariffGridViewModel(
            useCase,
            assetId,
            durationFormatter,
            priceFormatter,
            analytics,
        )
}
