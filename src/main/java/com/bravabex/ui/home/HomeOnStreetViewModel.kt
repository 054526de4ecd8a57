/*
 * Supplies the on-street home card with the last on-street purchase to repeat and turns taps on it
 * into Navigator calls. As a lifecycle observer, it subscribes to the repeat-purchase stream on
 * each resume and clears that subscription on each pause, so updates arrive only while resumed.
 * Each emitted purchase is wrapped in a new HomeViewModel, which reports clicks back here as its
 * Listener.
 */
package com.bravabex.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.factory.RepeatPurchaseUseCase
import onstreet.purchase.PurchaseSelection
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class HomeOnStreetViewModel(
        private val viewLastOnStreetPurchase: RepeatPurchaseUseCase
) : BaseViewModel(), LifecycleEventObserver, HomeViewModel.Listener {

    private var navigator: Navigator? = null
    val purchaseItem = ObservableField<HomeViewModel?>()

    private fun onResume() {
        // No error consumer is passed to subscribe, so an error from this stream goes to RxJava's
        // global error handler.
        disposables().plusAssign(viewLastOnStreetPurchase.observeRepeatPurchase()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(this::showLastPurchase))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            // clear rather than dispose keeps the container usable, so the next ON_RESUME can add
            // a fresh subscription.
            Lifecycle.Event.ON_PAUSE -> disposables().clear()
            else -> {}
        }
    }

    private fun showLastPurchase(purchase: PurchaseSelection) {
        // Each emission replaces the previous wrapper, and set notifies views bound to
        // purchaseItem.
        purchaseItem.set(HomeViewModel(purchase, this))
    }

    fun onHelpClicked() {
        navigator?.onHelpClicked()
    }

    fun onViewAllClicked() {
        navigator?.onViewAllClicked()
    }

    override fun onActivePurchaseClicked(purchase: PurchaseSelection.ShortRateSelection) {
        navigator?.onActivePurchaseClicked(purchase)
    }

    override fun onPastPurchaseClicked(purchase: PurchaseSelection.LongRateSelection) {
        navigator?.onPastPurchaseClicked(purchase)
    }

    override fun onUpcomingPurchaseClicked(purchase: PurchaseSelection.OnlyAssetAndLocation) {
        navigator?.onUpcomingPurchaseClicked(purchase)
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {
        fun onActivePurchaseClicked(purchase: PurchaseSelection.ShortRateSelection)
        fun onPastPurchaseClicked(purchase: PurchaseSelection.LongRateSelection)
        fun onUpcomingPurchaseClicked(purchase: PurchaseSelection.OnlyAssetAndLocation)
        fun onHelpClicked()
        fun onViewAllClicked()
    }
}
