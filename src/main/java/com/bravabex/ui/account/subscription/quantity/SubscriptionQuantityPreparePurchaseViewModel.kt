/*
 * Prepares an order that changes a subscription's place count, on top of the generic
 * prepare-purchase model. Counts come from the subscription (current) and the quote (new total),
 * and their difference is the change shown. Payment sources are built from the quote's allowed
 * methods, plus one entry for keeping the current payment when its mode is allowed. A source is
 * preselected at construction. The screen reads three built-once models (details, quote summary,
 * payment state). validateInputs checks the screen's choices and reports the first failure through
 * listener.
 */
package com.bravabex.ui.account.subscription.quantity

import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import ui.format.PriceFormat as PriceFormatter
import ui.format.DateFormatters as UITimeFormatters
import subscriptions.PaymentState
import subscriptions.QuoteSummary
import subscriptions.SubscriptionDetails

/**
 * If the plate list is empty, or no plate differs from the subscription's own, the order falls
 * back to the subscription's current vehicle. The non-booking path from the quote screen passes no
 * plates.
 */
class SubscriptionQuantityPreparePurchaseViewModel(
    quote: QuoteProposal,
    licensePlates: List<String>,
    initialSubscription: Subscription,
    priceFormatter: PriceFormatter,
    analytics: Analytics
) : GenericPreparePurchaseViewModel(
    initialSubscription.asset.summary,
    quote,
    null,
    // The order carries one vehicle: the first chosen one the subscription doesn't have yet.
    licensePlates.map { Car("", it, "", "", null, false) }.firstOrNull { it.plateNumber != initialSubscription.vehicle.plateNumber }
        ?: initialSubscription.vehicle,
    priceFormatter,
    analytics,
    null,
    null
) {

    // Callbacks are made with ?., so a failure found while no listener is set just returns false
    // without any dialog.
    var listener: PreparePurchaseCallbacks? = null
    private var subscription = initialSubscription
    private val currentQuantity = subscription.quantityInfo.quantity
    private val maxQuantity = quote.quantity
    // Negative when the quote lowers the quantity: current 5 and quote 3 give -2, while current 3
    // and quote 5 give 2.
    private val addedQuantity = maxQuantity - currentQuantity
    // Each allowed method becomes a manual source, followed by at most one keep-same entry for the
    // active payment.
    private val availablePaymentSources: List<UserPaymentSource> =
        quote.tarification.allowedPaymentMethods.map { ManualPaymentSource(it) } +
            listOfNotNull(
                subscription.activePayment
                    ?.takeIf {
                        // Maps the active payment's type to a mode: SEPA to SDD_MANDATE, TOTAL_GR
                        // to TOTAL_GR, and any other type to CREDIT_CARD. The keep-same entry is
                        // added only when that mode is allowed.
                        when (it.type) {
                            PaymentSourceType.SEPA -> PaymentMode.SDD_MANDATE
                            PaymentSourceType.TOTAL_GR -> PaymentMode.TOTAL_GR
                            else -> PaymentMode.CREDIT_CARD
                        } in quote.tarification.allowedPaymentMethods
                    }
                    ?.let { KeepSamePaymentMethod(it) }
            )

    // This block must stay below availablePaymentSources, because initializers run in declaration
    // order and would otherwise read the list before it is set. first() throws when there is no
    // active payment and no allowed method. The active payment is preselected even when its mode
    // is not allowed.
    init {
        paymentSource.set(
            subscription.activePayment?.let {
                KeepSamePaymentMethod(it)
            } ?: availablePaymentSources.first()
        )
    }

    // totalCost is an empty string when the quote carries no subscription price.
    val subscriptionDetails = SubscriptionDetails(
        name = subscription.asset.summary.assetName,
        description = subscription.rateName,
        frequencyDescription = subscription.isAutoRenew,
        carCount = currentQuantity,
        addedVehicleCount = addedQuantity,
        totalVehicleCount = maxQuantity,
        totalCost = quote.subscription?.let { priceFormatter.formatRecurringPlain(it.recurringPrice) } ?: ""
    )

    // nbOfCars is clamped at 0, so a reduction shows no added cars rather than a negative count.
    val quoteSummary = quote.start.let {
        QuoteSummary(
            proposedStartDate = it.format(UITimeFormatters.DAY_AND_MONTH_ABBREV),
            proposedEndDate = quote.end.format(UITimeFormatters.DAY_MONTH_YEAR_ABBREV),
            nbOfCars = maxOf(addedQuantity, 0),
            placesPrice = quote.pricing.product,
            fees = quote.pricing.fees,
            totalPriceTaxIncluded = quote.price,
            priceFormatter = priceFormatter
        )
    }

    val paymentState = PaymentState(
        selectedPaymentSource = paymentSource,
        availablePaymentSources = availablePaymentSources,
        isPaymentRequired = quote.tarification.isPaymentNeeded
    )

    // Checks run in a fixed order and stop at the first failure, so only one dialog shows: payment
    // source, then retractation, then terms when needsTos is set. Unset checkbox values count as
    // false.
    override fun validateInputs(): Boolean {
        val isRetractionAccepted = paymentState.retractationLiveData.value ?: false
        val isTosAccepted = paymentState.tosLiveData.value ?: false

        return if (paymentState.isPaymentRequired) {
            when {
                paymentSource.get() !in availablePaymentSources -> {
                    listener?.showPaymentError(
                        R.string.payment_method_unauthorized_for_amount_explanation
                    )
                    false
                }

                !isRetractionAccepted -> {
                    listener?.showRetractionError()
                    false
                }

                needsTos && !isTosAccepted -> {
                    listener?.showTosMandatory()
                    false
                }

                else -> true
            }
        } else {
            true
        }
    }

    // Implemented by the prepare-purchase fragment, which shows each callback as a dialog.
    interface PreparePurchaseCallbacks {
        fun showPaymentError(resId: Int)
        fun showTosMandatory()
        fun showRetractionError()
    }
}
