/*
 * Formats an order's total, subtotal, discount and fees once, at construction, with the given
 * formatter. Each property is fixed after that. The tracking method records an analytics event
 * only when it is called with false.
 */
package app.order.details

import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import ui.format.PriceFormat

/**
 * Takes a [ProductOrder] and extracts formatted price details for display.
 */
class OrderPriceDetails(
    private val order: ProductOrder,
    priceFormatter: PriceFormat,
    private val analytics: Analytics
) {
    val formattedTotal: String = priceFormatter.format(order.price)
    val formattedSubtotal: String = priceFormatter.format(order.pricingDetails.product)
    val formattedDiscount: String? = order.pricingDetails.discount?.let(priceFormatter::format)
    /**
     * A fee of exactly 0.0 gives null rather than a formatted zero; any other fee is negated
     * before it is formatted.
     */
    val formattedSurcharge: String? = order.pricingDetails.fees
        ?.takeUnless { it.amount == 0.0 }
        ?.negate()
        ?.let(priceFormatter::format)
    val taxText: String = "" // PricingDetails carries no tax text
    val appliedRightName: String? = order.pricingDetails.appliedRight?.rightName

    fun trackTotalDetailsDisplay(displayed: Boolean) {
        if (!displayed) {
            analytics.track(Analytics.SegmentEvents.ORDER_TOTAL_DETAILS_DISPLAY)
        }
    }
}
