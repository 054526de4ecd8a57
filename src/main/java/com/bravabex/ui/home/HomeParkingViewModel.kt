/*
 * Loads nearby promo events for the parking home screen whenever its lifecycle starts and exposes
 * them as one EventItem plus a loading flag. Selecting an event inside that item dispatches on its
 * type to the Navigator: timed events open a web view, link events open details and local intent
 * events open locally. The remaining buttons forward directly to the Navigator, which may be null.
 */
package com.bravabex.ui.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.promo.LocalIntentEvent
import app.events.EventItem as Event
import app.events.LinkEventItem
import app.events.NearbyEventsUseCase
import app.events.TimedEventItem
import promoitem.EventItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class HomeParkingViewModel(
        private val getHomePromos: NearbyEventsUseCase
) : BaseViewModel(), LifecycleObserver {
    private var navigator: Navigator? = null
    val promoItem = ObservableField<EventItem?>()
    val loading = ObservableBoolean(false)

    private fun onSelectEvent(event: Event) {
        // An event of any other type matches no branch and does nothing.
        when (event) {
            is TimedEventItem -> navigator?.openPromoWebView(event)
            is LinkEventItem -> navigator?.openPromoDetails(event)
            is LocalIntentEvent -> navigator?.openLocalIntent(event)
        }
    }

    private fun hideLoading() {
        loading.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun fetchData() {
        // doOnTerminate clears loading on both success and error, but not when the subscription is
        // disposed before it ends. Errors are only logged.
        disposables().plusAssign(getHomePromos.getEvents()
                .doOnSubscribe { loading.set(true) }
                .doOnTerminate(this::hideLoading)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(this::showPromo, timber.log.Timber::e))
    }

    private fun showPromo(promos: List<Event>) {
        // toList copies the emitted list, so the item does not share it with the stream. The item
        // gets onSelectEvent to call for each chosen event.
        promoItem.set(EventItem(promos.toList(), ::onSelectEvent))
    }

    fun onPromoAdClicked() {
        navigator?.onPromoAdClicked()
    }

    fun onLearnMoreClicked() {
        navigator?.onLearnMoreClicked()
    }

    fun onPromoRetryClicked() {
        navigator?.onPromoRetryClicked()
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {
        fun onPromoAdClicked()
        fun onLearnMoreClicked()
        fun openPromoDetails(eventTree: LinkEventItem)
        fun openPromoWebView(event: TimedEventItem)
        fun openLocalIntent(event: LocalIntentEvent)
        fun onPromoRetryClicked()
    }
}
