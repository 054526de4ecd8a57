/*
 * Formats one order's start, end and title for display, choosing the date style once from the
 * order's subtype. Subscription orders show only the day, month and year, while every other listed
 * subtype shows the date and the time. The title is the order's own name when it has one;
 * otherwise it is the string for its type, taken from toOrderType.
 */
package app.order.details

import android.content.Context
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.NonManagedOrder
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SpecialOfferOrder
import com.bravabex.domain.order.SubscriptionOrder
import org.threeten.bp.format.DateTimeFormatter
import ui.format.DateFormatters
import ui.format.PriceFormat

/**
 * Formats properties of a [ProductOrder] such as its dates, price and title.
 */
class OrderSummaryFormatter(
    private val order: ProductOrder,
    priceFormatter: PriceFormat
) {

    private val timeFormatter: DateTimeFormatter =
        when(order) {
            is NonManagedOrder,
            is OnDemandOrder,
            is SpecialOfferOrder,
            is BookingOrder -> DateFormatters.DATE_TIME_MEDIUM
            is SubscriptionOrder -> DateFormatters.DAY_MONTH_YEAR
        }

    val formattedStart: String = order.start.format(timeFormatter)
    val formattedEnd: String = order.end.format(timeFormatter)
    private val formattedPrice: String = priceFormatter.format(order.price)

    fun orderTitle(context: Context): String {
        return order.name ?: context.getString(order.toOrderType())
    }
}
