/*
 * Turns a subscription and a quote for a new quantity into the display values of a quantity
 * screen, or stands for its loading, error or unchanged states. QuotedState formats its prices and
 * dates once, at construction, and gives the domain quote back through onValidate when validate is
 * called.
 */
package com.bravabex.ui.account.subscription.quantity

import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import models.SubscriptionInvoice
import qh.ErrorViewState
import ui.format.DateFormatters
import ui.format.PriceFormat

/** What the quantity screen shows for the chosen quantity. */
sealed class QuantityState {
    object LoadingState : QuantityState()

    class ErrorState(val message: ErrorViewState) : QuantityState()

    /** The quantity the subscription already has: its current price, nothing to validate. */
    class CurrentPriceState(practice: RecurringPrice, formatter: PriceFormat) : QuantityState() {
        /**
         * The shown quantity is the current one, so the change is always zero; the names match the
         * fields QuotedState exposes.
         */
        val delta = 0
        val formattedDelta = "0"
        val price = formatter.formatRecurringPlain(practice)
        val text = ErrorViewState(icon = null, title = R.string.subscription_quantity_unchanged)
    }

    /** A quote for another quantity: the current and the new invoice, and what the change costs now. */
    class QuotedState(
        subscription: Subscription,
        private val vehiclePrice: QuoteProposal,
        formatter: PriceFormat,
        private val onValidate: (QuoteProposal) -> Unit
    ) : QuantityState() {
        /**
         * New minus current: a quote for 5 on a subscription of 3 gives 2, shown "+2"; 2 on 3
         * gives -1, shown "-1" by the number's own sign; and 0 shows "0".
         */
        val delta = vehiclePrice.quantity - subscription.quantityInfo.quantity
        val formattedDelta = if (delta > 0) "+$delta" else "$delta"
        val invoice = SubscriptionInvoice(formatter.formatRecurringPlain(subscription.recurringPrice), "")
        /**
         * Without a quoted subscription the new price is an empty string.
         */
        val price = SubscriptionInvoice(
            vehiclePrice.subscription?.let { formatter.formatRecurringPlain(it.recurringPrice) }.orEmpty(),
            DateFormatters.DAY_AND_MONTH_ABBREV.format(vehiclePrice.start)
        )
        val proposal = models.QuoteProposal(vehiclePrice.name.orEmpty(), formatter.format(vehiclePrice.price, round = false),
            vehiclePrice.tarification.isPaymentNeeded)

        // Fewer places cost nothing now: the lower price applies from the next invoice.
        val warning = delta < 0

        fun validate() = onValidate(vehiclePrice)
    }
}
