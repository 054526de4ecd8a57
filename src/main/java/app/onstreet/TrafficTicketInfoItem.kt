/*
 * Backs a data-bound traffic ticket row. Through DiffItem it supplies its layout and binding
 * variable, and it exposes formatted price text and a touch handler for the view to call.
 */
package app.onstreet

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.price.Price
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.PriceFormat

class TrafficTicketInfoItem(
        private val price: Price?,
        private val description: String?,
        private val onTrafficTicketTouch: (String) -> Unit,
        private val priceFormatter: PriceFormat,
        private val resourceProvider: ResourceProvider,
        private val layout: Int = R.layout.view_traffic_ticket_info,
        // data binding variable id
        private val variable: Int = 11,
) : DiffItem {

    override val dropDownLayoutRes: Int
        get() = layout

    override val dropDownBRId: Int
        get() = variable

    /**
     * This is computed once at construction, which is valid because price is a val.
     */
    private val hasPrice: Boolean = price != null

    fun hasPrice(): Boolean = hasPrice
    /**
     * The text depends on which values are present. With both price and description it uses the
     * see-more string, with a price alone it uses the plain price string, and with no price it is
     * empty even when a description exists.
     */
    fun formatPriceText(): String {
        return if (price != null && description != null) {
            val priceText = priceFormatter.format(price)
            resourceProvider.getString(R.string.onstreet_traffic_ticket_and_see_more).format(priceText)
        } else if (price != null) {
            val priceText = priceFormatter.format(price)
            resourceProvider.getString(R.string.onstreet_traffic_ticket_with_price).format(priceText)
        } else {
            ""
        }
    }

    /**
     * The description goes to the callback only when it exists, so a null description makes the
     * touch do nothing.
     */
    fun triggerTouch() {
        description?.let {
            onTrafficTicketTouch(it)
        }
    }
}
