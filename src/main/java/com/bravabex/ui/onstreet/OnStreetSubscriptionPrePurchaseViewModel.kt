/*
 * Holds the state for the screen that prepares purchase of an on-street subscription quote, on top
 * of the shared prepare-purchase view model. Each date picked in selectedDate is sent to
 * QuoteRescheduler on the io scheduler, and the returned proposal goes to updateProposal. onCreate
 * wires this up and runs when the view model is observing a lifecycle that reaches ON_CREATE.
 * isReadyToPurchase rejects restricted card types and a missing date before a purchase can go
 * ahead. The owning screen sets the listener while it can react to it and clears it with null
 * otherwise.
 */
package com.bravabex.ui.onstreet

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import observables.toObservable
import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import com.bravabex.ui.car.PickableCarViewModel
import ui.format.PeriodDisplay
import ui.format.PriceFormat
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import app.onstreet.OnStreetRateSummary
import app.onstreet.ZoneColorInfo
import org.threeten.bp.LocalDate
import app.quote.QuoteRescheduler
import schedulers.SchedulerProvider

/**
 * Pre-purchase screen for an on-street subscription quote. The parent's third argument (walking
 * distance) is passed as null.
 * Like the on-street parking purchase, its screen has no terms switch, so no acceptance is asked.
 */
class OnStreetSubscriptionPrePurchaseViewModel(onStreetZone: OnStreetZone,
                                               subscriptionZoneRate: OnStreetSubscriptionZoneRate,
                                               private val quote: ParameterizedSubscriptionQuote,
                                               vehicle: Car,
                                               priceFormatter: PriceFormat,
                                               analytics: Analytics,
                                               private val updateSubQuote: QuoteRescheduler,
                                               loadFileUseCase: LegalUrlBuilder,
                                               abTestingCoordinator: ABTestingCoordinator)
    : GenericPreparePurchaseViewModel(quote.asset,
                                      quote.quote,
                                      null,
                                      vehicle,
                                      priceFormatter,
                                      analytics,
                                      needsTos = false) {

    /**
     * Null while no screen is attached; the unsupported-payment callback is then skipped, but the
     * purchase is still refused.
     */
    private var listener: UnsupportedPaymentListener? = null
    val zone = ZoneColorInfo(onStreetZone)
    val rate = OnStreetRateSummary(subscriptionZoneRate)
    val carViewModel = PickableCarViewModel(vehicle, EmptyCarConsumer, PickableCarViewModel.Mode.NO_EDIT)
    val dates = quote.selectableStartDates
    val selectedDate = ObservableField<LocalDate>()
    val priceText = priceFormatter.format(quote.quote.price)
    private val product = ProductType.SUBSCRIPTION

    /**
     * Card types refused for this product, checked only when a payment is actually needed.
     */
    private val restrictedPaymentSourceTypes =
        setOf(PaymentSourceType.AMEX, PaymentSourceType.TOTAL_GR)

    /**
     * The card check runs before the date check, so with an AMEX card and paymentIsNeeded true the
     * listener fires and false is returned, and no date error is set. If paymentIsNeeded is false,
     * the same AMEX card passes this step. A payment source that is not a
     * UserRegisteredPaymentSource casts to null, so the comparison with true fails and the check
     * is skipped.
     */
    override fun isReadyToPurchase(): Boolean {
        if ((this.paymentSource.get() as? UserRegisteredPaymentSource)?.cardType
                ?.let { restrictedPaymentSourceTypes.contains(it) } == true && paymentIsNeeded.get()) {
            this.listener?.onUnsupportedPayment()
            return false
        }
        // No date picked: the error string is stored in selectedIndex for the view, and the
        // purchase is held back.
        if (selectedDate.get() == null) {
            selectedIndex.set(R.string.onstreet_sub_please_select_date)
            return false
        }

        return true
    }

    /**
     * Builds the duration label by putting the formatted quote period into the duration_sub_quote
     * string.
     */
    fun durationText(context: Context) = context.getString(
            R.string.duration_sub_quote,
            PeriodDisplay.formatPeriod(quote.duration, context)
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // flatMapSingle does not cancel an earlier request when the date changes again, so
        // proposals are applied in the order their reschedules finish.
        disposables += selectedDate.toObservable()
                .subscribeOn(SchedulerProvider.io())
                .flatMapSingle { updateSubQuote.reschedule(quote.quote, it, quote.duration) }
                .subscribe { newProposal ->
                    updateProposal(newProposal)
                }

        // A second subscription on the same field, so the error is cleared for each date change
        // without waiting for the reschedule.
        disposables += selectedDate.toObservable()
            .subscribe {
                resetSelectedIndex()
            }
    }

    fun setListener(listener: UnsupportedPaymentListener?) {
        this.listener = listener
    }

    /**
     * Implemented by the screen host to show that the chosen card cannot pay for this product.
     */
    interface UnsupportedPaymentListener {

        fun onUnsupportedPayment()
    }

    /**
     * Passed to PickableCarViewModel in NO_EDIT mode, so the vehicle shown cannot be changed from
     * this screen.
     */
    private object EmptyCarConsumer : (Car) -> Unit {
        override fun invoke(car: Car) {
            // picked cars are ignored here
        }
    }
}
