/*
 * Holds one tariff row's display texts, formatted once when the row is built, together with the
 * isOdd stripe flag that TariffGrid sets from the row's position in the grid.
 */
package tariff

import com.bravabex.domain.price.Price
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.Duration
import ui.format.DurationFormatter
import ui.format.PriceFormat

class TariffRowItem(
    durationFormatter: DurationFormatter,
    priceFormatter: PriceFormat,
    duration: Duration,
    price: Price?,
    val isOdd: Boolean,
) : DiffItem {

    val durationText = durationFormatter.formatDuration(duration)

    val priceText: String = price?.let {
        priceFormatter.format(it)
    } ?: "-" // no price

    override val dropDownLayoutRes = R.layout.view_tariff_row

    // data binding variable id
    override val dropDownBRId = 11
}
