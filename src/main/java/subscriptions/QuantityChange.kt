/*
 * Holds the types of the quantity change flow: the navigation arguments of the quote and purchase
 * steps, the factories that build their view models, and the models the purchase step binds to.
 * The quote step's subscription is passed on to the purchase step's arguments, together with the
 * chosen quote and plates. PaymentState, QuoteSummary and SubscriptionDetails take values from
 * their callers and expose them, formatted or as resources, under the names the layouts use.
 */
package subscriptions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.price.Price
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityPreparePurchaseViewModel
import com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityQuoteViewModel
import rf.GetQuote
import ui.format.PriceFormat

/** Arguments of the quantity quote: the subscription to change. */
data class SubscriptionQuantityQuoteArgs(val subscription: Subscription) : NavArgs {
    /**
     * bundleOf stores the subscription under the same key that fromBundle reads with
     * getParcelable.
     */
    fun toBundle(): Bundle = bundleOf("subscription" to subscription)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionQuantityQuoteArgs {
            bundle.classLoader = SubscriptionQuantityQuoteArgs::class.java.classLoader
            // A missing subscription fails here with a NullPointerException from !!, without a
            // named message.
            return SubscriptionQuantityQuoteArgs(bundle.getParcelable("subscription")!!)
        }
    }
}

/** Arguments of the purchase step: the quote, the plates chosen for it (none for a bike) and the subscription. */
class SubscriptionQuantityPreparePurchaseArgs(
    val quote: QuoteProposal,
    val eligibleLicensePlates: Array<String>,
    val subscription: Subscription
) : NavArgs {
    /**
     * bundleOf writes the Array<String> as a string array, which fromBundle reads with
     * getStringArray. An empty array, as for a bike, stays an empty array rather than becoming
     * null.
     */
    fun toBundle(): Bundle = bundleOf("quote" to quote, "eligibleLicensePlates" to eligibleLicensePlates, "subscription" to subscription)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionQuantityPreparePurchaseArgs {
            bundle.classLoader = SubscriptionQuantityPreparePurchaseArgs::class.java.classLoader
            // All three values are required, and a missing one throws from its !!.
            return SubscriptionQuantityPreparePurchaseArgs(bundle.getParcelable("quote")!!,
                bundle.getStringArray("eligibleLicensePlates")!!, bundle.getParcelable("subscription")!!)
        }
    }
}

/**
 * Each create call builds a new quote view model for the given subscription, sharing the use case
 * and the formatter.
 */
class SubscriptionQuantityQuoteViewModelFactory(private val getQuote: GetQuote, private val priceFormatter: PriceFormat) {
    fun create(subscription: Subscription) = SubscriptionQuantityQuoteViewModel(subscription, getQuote, priceFormatter)
}

/**
 * create takes the plates as a List while the purchase arguments carry an Array, so the caller
 * converts between them.
 */
class SubscriptionQuantityPreparePurchaseViewModelFactory(private val priceFormatter: PriceFormat, private val analytics: Analytics) {
    fun create(quote: QuoteProposal, licensePlates: List<String>, subscription: Subscription) =
        SubscriptionQuantityPreparePurchaseViewModel(quote, licensePlates, subscription, priceFormatter, analytics)
}

/** The payment part of the purchase step: the chosen and the eligible sources, and the two boxes to tick. */
class PaymentState(
    selectedPaymentSource: ObservableField<UserPaymentSource>,
    availablePaymentSources: List<UserPaymentSource>,
    val isPaymentRequired: Boolean
) {
    /**
     * This is the caller's own ObservableField, not a copy, so a selection made through either
     * reference is seen by both.
     */
    val paymentSource = selectedPaymentSource
    val paymentSources = availablePaymentSources
    /**
     * Both boxes start unticked, as false.
     */
    val retractationLiveData = MutableLiveData(false)
    val tosLiveData = MutableLiveData(false)
    /**
     * String resource ids of the two box labels, the same for every instance.
     */
    val retractationText = R.string.subscription_quantity_retractation
    val tosText = R.string.subscription_quantity_tos
    /** An error (string resource) to show under the boxes. */
    val quantityState = MutableLiveData<Int>()
    /** A text (string resource) under the payment source. */
    val resourceIdLiveData = ObservableField<Int>()
}

/**
 * The quote of the purchase step: the period charged now, the places added, their price, the fees
 * (null when offered) and the total.
 */
class QuoteSummary(
    proposedStartDate: String,
    proposedEndDate: String,
    nbOfCars: Int,
    placesPrice: Price,
    fees: Price?,
    totalPriceTaxIncluded: Price,
    priceFormatter: PriceFormat
) {
    val fromDate = proposedStartDate
    val toDate = proposedEndDate
    val quantityDelta = nbOfCars
    /**
     * All three prices are formatted once, at construction, with round = false, so the fields hold
     * display strings rather than Price values.
     */
    val placesPrice = priceFormatter.format(placesPrice, round = false)
    /**
     * A missing fee becomes null here, and so does a zero or negative one. For example, an amount
     * of 0 gives null, which isLoading then reports as true.
     */
    val fees = fees?.takeIf { it.amount > 0 }?.let { priceFormatter.format(it, round = false) }
    val total = priceFormatter.format(totalPriceTaxIncluded, round = false)

    /**
     * Ready only when places are added: a delta of 1 or more is ready, and a delta of 0 or below
     * is not.
     */
    fun isQuoteReady() = quantityDelta > 0

    /** The tip that fees are offered shows only when they are. */
    val isLoading get() = fees == null
}

/** The summary of the purchase step: the car park, the product, today's and the new quantity, the new monthly price. */
class SubscriptionDetails(
    private val name: String,
    private val description: String,
    val frequencyDescription: Boolean,
    private val carCount: Int,
    private val addedVehicleCount: Int,
    private val totalVehicleCount: Int,
    private val totalCost: String
) {
    /**
     * Each accessor returns a constructor value unchanged, except detailValue, which turns the car
     * count into text.
     */
    fun quoteCarPark() = name
    fun productType() = description
    /**
     * Always the current-quantity label, whatever the subscription.
     */
    fun detailLabelRes() = R.string.subscription_quantity_current
    fun detailValue() = carCount.toString()
    fun delta() = addedVehicleCount
    /**
     * A positive count gets an explicit plus: 2 gives "+2". A count of 0 gives "0", and -1 keeps
     * its own sign as "-1".
     */
    fun deltaText() = if (addedVehicleCount > 0) "+$addedVehicleCount" else "$addedVehicleCount"
    fun totalQuantity() = totalVehicleCount
    fun monthlyPrice() = totalCost
}
