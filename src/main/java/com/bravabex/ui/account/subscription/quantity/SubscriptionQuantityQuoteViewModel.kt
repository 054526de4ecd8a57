/*
 * Turns a chosen subscription quantity into a price state for the screen. setQuantity pushes
 * values into a BehaviorSubject that onCreate subscribes to; each value is posted, shows loading,
 * is debounced for 600 ms, then switch-mapped through fetchQuote. The result or error state lands
 * in stateData on the main thread. Validating a quoted state hands the proposal to the registered
 * listener. onCreate must run before any quote is produced, and it is also the retry action.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.ProductNoMoreAvailableException
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import qh.ErrorViewState
import rf.GetQuote
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import errors.ErrorMapper as ErrorMessages
import io.reactivex.rxjava3.functions.Function
import ui.format.PriceFormat as PriceFormatter
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class SubscriptionQuantityQuoteViewModel(
    originalSubscription: Subscription,
    private val getQuote: GetQuote,
    private val priceFormatter: PriceFormatter
) : BaseViewModel(), LifecycleObserver {

    private val subscription = originalSubscription
    private val quantityData = MutableLiveData<Int>()
    val quantityLiveData: LiveData<Int> = quantityData
    val minQuantity = originalSubscription.quantityInfo.min
    val maxQuantity = originalSubscription.quantityInfo.max
    val stateData = MutableLiveData<QuantityState>(QuantityState.LoadingState)
    private var listener: ProposalListener? = null
    private var quoteDisposable: Disposable? = null
    private val quantitySubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(originalSubscription.quantityInfo.quantity)

    interface ProposalListener {
        fun navigateToPurchase(quote: QuoteProposal, fromBooking: Boolean)
    }

    private fun onValidate(proposal: QuoteProposal) {
        // The fromBooking flag is true for every vehicle type except BIKE.
        val isTpFree = subscription.vehicleType != AssociatedVehicleType.BIKE
        this.listener?.navigateToPurchase(proposal, isTpFree)
    }

    /**
     * An unavailable product gets a fixed warning with no actions. Any other error takes its icon
     * and title from ErrorMessages and offers a retry that reruns onCreate.
     */
    private fun toErrorState(throwable: Throwable) = QuantityState.ErrorState(if (
        throwable is ProductNoMoreAvailableException) {
        ErrorViewState(
            title = R.string.quantity_product_no_more_available,
            icon = R.drawable.img_warning,
            subtitle = R.string.quantity_product_no_more_available_desc,
            actions = emptyList()
        )
    } else {
        ErrorViewState(
            icon = ErrorMessages.iconFor(throwable),
            title = ErrorMessages.titleFor(throwable),
            actions = listOf(ActionViewModel(R.string.common_retry, ::onCreate))
        )
    })

    /**
     * When the quantity equals the current one, no request is made. For example, if the current
     * quantity is 2 and 2 is chosen again, the current recurring price is shown at once.
     */
    private fun fetchQuote(quantity: Int): Single<QuantityState> = if (quantity == subscription.quantityInfo.quantity) {
        Single.just(
            QuantityState.CurrentPriceState(
                practice = subscription.recurringPrice,
                formatter = priceFormatter
            )
        )
    } else {
        getQuote.execute(subscription.id, quantity)
            .doOnSubscribe { stateData.postValue(QuantityState.LoadingState) }
            .map {
                QuantityState.QuotedState(
                    subscription = subscription,
                    vehiclePrice = it,
                    formatter = priceFormatter,
                    onValidate = ::onValidate
                )
            }
    }

    fun setQuantity(quantity: Int) {
        quantityData.postValue(quantity)
        quantitySubject.onNext(quantity)
    }

    private fun setState(state: QuantityState) {
        stateData.postValue(state)
    }

    private fun pushError(throwable: Throwable) = setState(toErrorState(throwable))

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The previous pipeline is removed and disposed before a new one is built, so a retry
        // never leaves two running. The BehaviorSubject replays the latest quantity, so the new
        // subscription quotes again immediately.
        quoteDisposable?.let { disposables.remove(it) }
        quoteDisposable = (quantitySubject
            .subscribeOn(SchedulerProvider.io())
            .doOnNext {
                quantityData.postValue(it)
                setState(QuantityState.LoadingState)
            }
            // Wait for the quantity to settle before asking for a new quote
            .debounce(600L, TimeUnit.MILLISECONDS, SchedulerProvider.computation())
            .switchMapSingle(QuantityQuoteMapper(this))
            .observeOn(SchedulerProvider.mainThread())
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(
                { setState(it) },
                ::pushError
            )
        )
        quoteDisposable?.let { disposables.plusAssign(it) }
    }

    fun setListener(listener: ProposalListener?) {
        this.listener = listener
    }

    /**
     * Feeds fetchQuote to switchMapSingle and turns a failed quote into an ErrorState value, so
     * one failure doesn't end the quantity stream.
     */
    private class QuantityQuoteMapper(
        private val viewModel: SubscriptionQuantityQuoteViewModel
    ) : Function<Int, SingleSource<QuantityState>> {

        override fun apply(quantity: Int): SingleSource<QuantityState> = quoteFor(quantity)

        fun quoteFor(quantity: Int): SingleSource<QuantityState> = viewModel.fetchQuote(quantity)
            .doOnError { timber.log.Timber.e(it) }
            .onErrorReturn { viewModel.toErrorState(it) }
    }
}
