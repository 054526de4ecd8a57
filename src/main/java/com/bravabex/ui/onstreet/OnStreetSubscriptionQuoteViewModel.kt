/*
 * Fetches the subscription quotes for a rate and car when the lifecycle owner is created, and
 * shows each quote as a selectable item. An item's first callback opens the purchase for that
 * quote and the car. Its second callback shows an error dialog with the quote's error message
 * resource. While loading, the empty-state item is cleared. A failure fills it with mapped texts
 * and a retry that calls onCreate again.
 */
package com.bravabex.ui.onstreet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.booking.proposal.errorMessageResId
import app.onstreet.OnStreetRateSummary
import app.onstreet.SelectableSubscriptionQuoteItem
import app.onstreet.ZoneColorInfo
import app.quote.SubscriptionQuoteFetcher
import app.ui.base.BaseViewModel
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.live.R
import com.bravabex.ui.car.PickableCarViewModel
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.format.PriceFormat

/**
 * The subscription periods offered for a resident rate and vehicle; an available one opens the
 * purchase, an unavailable one says why.
 */
class OnStreetSubscriptionQuoteViewModel(
    zone: OnStreetZone,
    private val rate: OnStreetSubscriptionZoneRate,
    private val getQuotes: SubscriptionQuoteFetcher,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider,
    private val car: Car
) : BaseViewModel(), LifecycleObserver {

    interface Listener {
        fun showErrorDialog(messageId: Int)
        fun openPurchase(quote: ParameterizedSubscriptionQuote, vehicle: Car)
    }

    /**
     * Held only through setListener; while it is null, item taps do nothing.
     */
    private var listener: Listener? = null

    val zoneSummary = ZoneColorInfo(zone)
    val rateSummary = OnStreetRateSummary(rate)
    /**
     * The car is shown in NO_EDIT mode, so its tap handler does nothing.
     */
    val pickableCar = PickableCarViewModel(car, {}, PickableCarViewModel.Mode.NO_EDIT)
    val loading = ObservableBoolean(false)
    /**
     * Replaced as a whole with one item per quote. An empty result gives an empty list and no
     * empty-state item.
     */
    val rates = ObservableField<List<DiffItem>>(emptyList())
    val emptyStateItem = ObservableField<InfoActionItem>()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Called on the lifecycle's ON_CREATE and by the retry action. Each call starts its own fetch,
     * and that fetch's result replaces rates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables += getQuotes.fetchProposals(rate, car)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                emptyStateItem.set(null)
                loading.set(true)
            }
            .doFinally { loading.set(false) }
            .subscribe({ quotes ->
                rates.set(quotes.map { quote ->
                    SelectableSubscriptionQuoteItem(quote, priceFormatter,
                        { listener?.openPurchase(it, car) },
                        { listener?.showErrorDialog(it.errorMessageResId()) })
                })
            }, { e ->
                emptyStateItem.set(InfoActionItem(
                    titleRes = ErrorMapper.titleRes(e),
                    imageRes = ErrorMapper.imageRes(e),
                    infoRes = ErrorMapper.messageRes(e),
                    actions = listOf(ActionViewModel(R.string.common_retry, { onCreate() }))
                ))
            })
    }
}
