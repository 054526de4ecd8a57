/*
 * Represents one row of the subscription payment timeline as a DiffItem. The constructor turns an
 * index, a price and a date range into display strings once. The row layout and binding id default
 * to the timeline item layout.
 */
package subscription2

import com.bravabex.domain.price.Price
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.DateFormatters
import ui.format.OrdinalFormatter
import ui.format.PriceFormat
import org.threeten.bp.LocalDate

class SubscriptionTimelineItem(
            index: Int,
            price: Price,
            from: LocalDate,
            to: LocalDate,
            priceFormatter: PriceFormat,
            override val dropDownLayoutRes: Int = R.layout.view_subscription_payment_timeline_item,
            override val dropDownBRId: Int = 11) : DiffItem {

    /**
     * All four strings are computed at construction from the constructor arguments, so showing
     * different values needs a new item.
     */
    val indexLabel: String = OrdinalFormatter.formatOrdinal(index)
    val fromDateText: String = DateFormatters.DAY_AND_MONTH_ABBREV.format(from)
    val toDateText: String = DateFormatters.DAY_AND_MONTH_ABBREV.format(to)
    val priceText = priceFormatter.format(price)

    override fun areItemsTheSame(other: DiffItem): Boolean {
        return super.areItemsTheSame(other)
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return super.areContentsTheSame(other)
    }
}
