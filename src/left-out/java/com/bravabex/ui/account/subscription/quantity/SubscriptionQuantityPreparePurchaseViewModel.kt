package com.bravabex.ui.account.subscription.quantity

import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import formatting.PriceFormatter
import formatting.UITimeFormatters
import subscriptions.PaymentState
import subscriptions.QuoteSummary
import subscriptions.SubscriptionDetails

class SubscriptionQuantityPreparePurchaseViewModel(
    quote: QuoteProposal,
    licensePlates: List<String>,
    initialSubscription: Subscription,
    priceFormatter: PriceFormatter,
    analytics: Analytics
) : GenericPreparePurchaseViewModel(
    initialSubscription.plan.asset,
    quote,
    null,
    licensePlates.map { Car("", it, "", "", null, false) },
    priceFormatter,
    analytics,
    null,
    null,
    voucherCode = null
) {

    // Null while no screen is attached; validation failures are then silently dropped.
    var listener: PreparePurchaseCallbacks? = null
    private var subscription = initialSubscription
    private val currentQuantity = subscription.quantity.count
    private val maxQuantity = quote.quantity
    // Vehicles being added, e.g. quote for 5 with 3 today gives 2; negative when reducing, which
    // the summary clamps to 0.
    private val addedQuantity = maxQuantity - currentQuantity
    private val availablePaymentSources: List<UserPaymentSource> =
        quote.paymentMethods.eligibleSources(subscription.activePayment)

    // Keeps the subscription's current payment method when it has one; otherwise the first
    // eligible source, which throws if the quote offers none.
    init {
        paymentSource.set(
            subscription.activePayment?.let {
                KeepSamePaymentMethod(it)
            } ?: availablePaymentSources.first()
        )
    }

    val subscriptionDetails = SubscriptionDetails(
        name = subscription.plan.asset.name,
        description = subscription.description,
        frequencyDescription = subscription.isRenewable,
        carCount = subscription.period.endDate,
        addedVehicleCount = addedQuantity,
        totalVehicleCount = maxQuantity,
        totalCost = quote.subscriptionQuoteDetails?.let { priceFormatter.format(it.pricing.total) } ?: ""
    )

    // nbOfCars never goes below 0, so a quantity reduction shows no cars to pay for.
    val quoteSummary = quote.startDate.let {
        QuoteSummary(
            proposedStartDate = it.format(UITimeFormatters.DAY_AND_MONTH_ABBREV),
            proposedEndDate = quote.endDate.format(UITimeFormatters.DAY_MONTH_YEAR_ABBREV),
            nbOfCars = maxOf(addedQuantity, 0),
            pricePerCar = quote.unitPricing.pricePerCar,
            priceTaxExcluded = quote.unitPricing.priceTaxExcluded,
            totalPriceTaxIncluded = quote.totalPrice,
            priceFormatter = priceFormatter
        )
    }

    val paymentState = PaymentState(
        selectedPaymentSource = paymentSource,
        availablePaymentSources = availablePaymentSources,
        paymentInformation = quote.paymentInformation
    )

    // Checks run in order and only the first failure is shown; when no payment is required nothing
    // is checked at all.
    override fun validateForm(): Boolean {
        val isRetractionAccepted = paymentState.retractionAccepted.value ?: false
        val isTosAccepted = paymentState.tosAccepted.value ?: false

        return if (paymentState.isPaymentRequired) {
            when {
                // A kept payment method must also appear among the sources eligible for this
                // amount.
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

                isTosRequired && !isTosAccepted -> {
                    listener?.showTosMandatory()
                    false
                }

                else -> true
            }
        } else {
            true
        }
    }

    interface PreparePurchaseCallbacks {
        fun showPaymentError(resId: Int)
        fun showTosMandatory()
        fun showRetractionError()
    }
}
