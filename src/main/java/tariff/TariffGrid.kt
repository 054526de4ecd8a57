/*
 * Turns a loaded AssetTariffGrid into display data: the computation time formatted in the device's
 * default time zone, and a row list with a header followed by one formatted row per grid entry.
 */
package tariff

import app.asset.AssetTariffGrid
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.ZoneId
import ui.format.DateFormatters
import ui.format.DurationFormatter
import ui.format.PriceFormat

class TariffGrid(
    durationFormatter: DurationFormatter,
    priceFormatter: PriceFormat,
    grid: AssetTariffGrid
) {
    val computationTimeText: String =
        grid.computationTime.atZone(ZoneId.systemDefault()).format(DateFormatters.DATE_TIME_SHORT)

    /**
     * isOdd is true for even indexes, so the first data row (i = 0) is marked odd; the header is
     * not counted in the index.
     */
    val rows: List<DiffItem> = listOf(TariffHeaderItem) + grid.grid.mapIndexed { i, item ->
        TariffRowItem(
            durationFormatter = durationFormatter,
            priceFormatter = priceFormatter,
            duration = item.duration,
            price = item.price,
            isOdd = i % 2 == 0,
        )
    }
}
