/*
 * Exposes one asset's subscription quotes to data binding through observable fields. On ON_CREATE
 * it shows the proposals it was given, or fetches them for the asset and vehicle type. A fetch
 * resets the fields, drives isLoading, and on failure publishes an error item whose retry action
 * fetches again. Each product becomes an item whose selection is forwarded with the asset summary
 * to the nullable listener.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.toMessageRes
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import ui.product.SubscriptionProductItem
import schedulers.SchedulerProvider
import app.quote.SubscriptionProductFetcher
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class SubscriptionQuoteCarParkViewModel(
    private val assetSummary: AssetSummary,
    private val vehicleType: AssociatedVehicleType,
    private val initialProposals: List<SubscriptionProduct>?,
    private val getSubProductForAsset: SubscriptionProductFetcher,
    private val priceFormatter: PriceFormat) : BaseViewModel(), LifecycleObserver {

    var listener: Listener? = null

    val isLoading = ObservableBoolean()
    val error = ObservableField<InfoActionItem?>()
    /**
     * Set to null while a fetch starts, while hasProducts keeps its last value until new products
     * arrive.
     */
    val products = ObservableField<List<SubscriptionProductItem>?>()
    val hasProducts = ObservableBoolean()

    /**
     * An empty but non-null list still counts as given: it is shown, hasProducts becomes false and
     * no fetch is made.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Use the proposals handed over by navigation, otherwise fetch them
        initialProposals?.let(::showProducts) ?: reloadQuotes()
    }

    fun requestDirections() {
        listener?.onDirectionsRequested(assetSummary)
    }

    private fun reloadQuotes() {
        // Clearing first disposes any fetch still running, so a retry leaves a single
        // subscription.
        disposables.clear()
        disposables.plusAssign(getSubProductForAsset.fetchSubscriptionProduct(assetSummary.assetId,
                vehicleType)
                .subscribeOn(SchedulerProvider.mainThread())
                .doOnSubscribe {
                    // Runs at subscription time on the scheduler given to subscribeOn, so the old
                    // list and error disappear before loading shows.
                    products.set(null)
                    error.set(null)
                    isLoading.set(true)
                }
                .doFinally { isLoading.set(false) }
                .doOnError { timber.log.Timber.e(it) }
                .subscribe(::onSuccess, ::onError)
        )
    }

    /**
     * doFinally resets isLoading after success, after failure, or on disposal.
     */
    private fun onSuccess(proposals: AssetSubscriptionProductProposals) {
        showProducts(proposals.products)
    }

    private fun showProducts(products: List<SubscriptionProduct>) {
        // The parameter shadows the field, hence this.products for the observable.
        this.products.set(products.map { product ->
            SubscriptionProductItem(product, priceFormatter, ::onChooseProposal)
        })
        hasProducts.set(products.isNotEmpty())
    }

    private fun onChooseProposal(product: SubscriptionProduct) {
        listener?.onQuoteSelected(assetSummary, product)
    }

    /**
     * The throwable, already logged by doOnError, becomes a message resource. Retry calls
     * reloadQuotes, whose doOnSubscribe clears this error again.
     */
    private fun onError(throwable: Throwable) {
        error.set(InfoActionItem(
            throwable.toMessageRes(),
            actions = listOf(ActionViewModel(R.string.common_retry, ::reloadQuotes))
        ))
    }

    interface Listener {
        fun onQuoteSelected(assetSummary: AssetSummary, product: SubscriptionProduct)
        fun onDirectionsRequested(assetSummary: AssetSummary)
    }
}
