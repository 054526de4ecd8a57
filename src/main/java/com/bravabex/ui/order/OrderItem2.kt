/*
 * Precomputes the display values of one row in a paged order list grouped by month, all taken from
 * the ProductOrder given at construction. Every field is computed once in the initializer.
 * select() passes the same order object back to the caller's callback. Sticky headers come from
 * the start month, and the date fields change form depending on whether the order is a
 * subscription.
 */
package com.bravabex.ui.order

import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SubscriptionOrder
import app.order.details.getStatusIconRes
import app.order.details.getStatusTextRes
import app.order.details.iconFor
import app.order.details.toOrderType
import app.order2.colorForStatus
import lazy.paging.StickyHeaderGroup
import ui.format.HtmlUtils
import ui.format.PriceFormat
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class OrderItem2(private val productOrder: ProductOrder, priceFormatter: PriceFormat, private val onOrderSelected: (ProductOrder) -> Unit) {
    val orderId = productOrder.id

    /**
     * Both header parts come from the start date. The yyyyMM key orders months correctly as plain
     * text, and the title spells out the month name and year, trimmed through HtmlUtils.
     */
    val period = StickyHeaderGroup(productOrder.start.format(yearMonthKeyFormatter),
            with(HtmlUtils) { productOrder.start.format(monthYearFormatter).trimmedOrEmpty() })

    /**
     * True for every status except ISSUED, including any status added later.
     */
    val notIssued = productOrder.status != OrderStatus.ISSUED

    /**
     * Null when the order has no assets; its name is then empty.
     */
    private val asset: AssetSummary? = productOrder.assets.firstOrNull()?.summary

    private val orderKey = Companion.orderKey(productOrder)

    val assetName: String = asset?.assetName.orEmpty()

    val start: String = formatDate(productOrder.start)

    val end: String = formatDate(productOrder.end)

    val productName: String = productOrder.productType.name

    val priceText = priceFormatter.format(productOrder.price)

    val months = productOrder.toOrderType()

    val statusTextRes = productOrder.status.getStatusTextRes()

    val statusColorRes = productOrder.status.colorForStatus()

    val statusIconRes = productOrder.status.getStatusIconRes()

    val count = productOrder.productType.iconFor()

    /**
     * Subscriptions show only the day, in the form weekday abbreviation, day number and month
     * abbreviation. Other orders append a dash and the short localized time.
     */
    private fun formatDate(date: ZonedDateTime): String {
        return if (productOrder is SubscriptionOrder)
            date.format(dayFormatter)
        else
            date.format(dayFormatter) + " - " + date.format(timeFormatter)
    }

    fun select() {
        onOrderSelected.invoke(productOrder)
    }

    companion object {

        /**
         * Pattern formatters take the default locale when the companion is initialized, so weekday
         * and month names do not follow a later locale change.
         */
        private val dayFormatter = DateTimeFormatter.ofPattern("EEE d MMM")

        private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

        private val yearMonthKeyFormatter = DateTimeFormatter.ofPattern("yyyyMM")

        private val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

        /**
         * Prefixes the id with order_ for use as a row key, here stored in the private orderKey
         * field.
         */
        fun orderKey(productOrder: ProductOrder): String {
            return "order_" + productOrder.id
        }
    }

}
