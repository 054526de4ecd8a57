/*
 * Builds a paged list of subscription products for either a chosen place or the asset ids in the
 * initial search arguments. The paging layer calls providePage for each page number; results are
 * mapped to row items and kept in a per-page cache, so a page fetched once is served again without
 * a request. Changing the place, or the vehicle filter while the screen is resumed, clears that
 * cache and fires refreshSignal so the list reloads from the first page. Each row's clicks go
 * through private methods here to the optional listener, and product choices are also sent to
 * analytics.
 */
package com.bravabex.ui.subscription

import android.content.Context
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import binding.toObservable
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.util.recycler.LabelDecoration
import ui.commons.InfoActionItem
import errors.ErrorMapper
import ui.format.PriceFormat
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import paging.Page
import app.booking.proposal.getQuoteCountText
import app.booking.proposal.toFullPlaceData
import ui.product.AssetProductsViewModel
import schedulers.SchedulerProvider
import app.quote.SubscriptionProductsByAsset
import app.quote.SubscriptionProductsByLocation
import app.ui.base.BaseViewModel

/**
 * When initialSearchArgs is null there is no place and no asset ids, so every providePage call
 * returns an empty page until place is set.
 */
class SubscriptionProductsViewModel(
    private val initialSearchArgs: QuotesInitialSearchArgs?,
    private val getProducts: SubscriptionProductsByLocation,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val subsWithAssetsUseCase: SubscriptionProductsByAsset
) : BaseViewModel(),
    LifecycleObserver {

    /**
     * Every call to these is made through listener?., so nothing happens while no listener is
     * attached.
     */
    interface ViewCallbacks {
        fun showLoading()
        fun hideLoading()
        fun showCarParkProposals(
            summary: AssetSummary?,
            products: List<SubscriptionProduct>,
            filter: AssociatedVehicleType,
            anchor: View?
        )

        fun onProposalChosen(asset: AssetSummary, subscriptionProduct: SubscriptionProduct)
        fun openDirections(summary: AssetSummary)
        fun showOtherTariffs(asset: AssetSummary, subscriptionProducts: List<SubscriptionProduct>)
        fun showOverflowMenu(anchor: View)
    }

    /// COMPOSITE DATA + STATE
    var listener: ViewCallbacks? = null
    /**
     * Reset to 0 when a fetch starts and set to the response's totalElements on success; the title
     * label shows it as the result count.
     */
    var selectedIndex = 0

    // Loaded pages, keyed by page number
    private val cache = SparseArrayCompat<Page<DiffItem>>(10)

    // Vehicle filter subscription, active between ON_RESUME and ON_PAUSE
    private var vehicleDisposable: Disposable? = null

    /// VIEW PROPERTIES
    val locationName = ObservableField<String?>()
    /**
     * Its value is always Unit, so set() would not notify observers; resetPages calls notifyChange
     * directly to force the list to reload.
     */
    val refreshSignal = ObservableField(Unit)
    val emptyState = ObservableField<InfoActionItem?>(
        InfoActionItem(
            titleRes = R.string.booking_empty_state,
            imageRes = R.drawable.empty_state_search,
        )
    )

    /**
     * Defaults to CAR; providePage and showCarParkMoreInfo apply the same CAR fallback if get()
     * returns null.
     */
    val currentVehicle = ObservableField(initialSearchArgs?.vehicleType ?: AssociatedVehicleType.CAR)

    /**
     * Setting any value, even the same place, clears the cached pages and triggers a reload.
     */
    var place: FullPlaceData? = initialSearchArgs?.location?.toFullPlaceData()
        set(value) {
            field = value
            locationName.set(value?.name)
            resetPages()
        }

    /**
     * Built fresh on each read by joining the cached pages in ascending page-number order, the
     * order SparseArrayCompat keeps its keys in; with pages 0 and 1 of 20 items each, this gives
     * 40 items, page 0's first.
     */
    val loadedItems: List<DiffItem>
        get() = mutableListOf<DiffItem>().also { list ->
            for (item in cache.valueIterator().asSequence().toList()) {
                list.addAll(item.items)
            }
        }

    /**
     * One decoration that labels only position 0, with the count text for selectedIndex; other
     * positions get no label.
     */
    fun buildTitleItems(context: Context): List<LabelDecoration> {
        return listOf(
            LabelDecoration(
                context,
                getText = {
                    if (it == 0) selectedIndex.getQuoteCountText(context) else null
                }),
        )
    }

    /// HOOKS
    fun errorMessageFor(t: Throwable) = ErrorMapper.messageFor(t)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Each ON_RESUME replaces the previous subscription, which ON_PAUSE disposes of.
        // distinctUntilChanged only filters repeats within one subscription.
        vehicleDisposable?.dispose()
        // Each filter value that differs from the one before is tracked and clears the cached
        // pages, so the list is refetched for the new vehicle type.
        vehicleDisposable = currentVehicle.toObservable().distinctUntilChanged().subscribe {
            analytics.track(
                Analytics.SegmentEvents.SUBSCRIPTION_FILTER_SELECTED,
                EventProperties.vehicleTypeProperties(it)
            )
            resetPages()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Set to null so the next onResume has nothing left to dispose.
        vehicleDisposable?.dispose()
        vehicleDisposable = null
    }

    /**
     * Serves a cached page as-is, with no loading callbacks, state changes or analytics; only
     * uncached pages go to a use case.
     */
    fun providePage(page: Int, pageSize: Int): Single<Page<DiffItem>> {

        val pl = place
        val assetIds = initialSearchArgs?.assetIds
        // Without a place or asset ids there is nothing to search for
        if (pl == null && assetIds.isNullOrEmpty()) return Single.just(Page.empty())

        return if (cache.containsKey(page)) {
            Single.just(cache[page]!!)
        } else {

            val remote = when {
                // The asset-id search receives neither page nor pageSize, only the ids and the
                // vehicle type.
                pl == null && !assetIds.isNullOrEmpty() -> {
                    subsWithAssetsUseCase.searchByAssets(
                        assetId = assetIds,
                        vehicleType = currentVehicle.get() ?: AssociatedVehicleType.CAR
                    )
                }

                // When both a place and asset ids are present, the place search is used.
                pl != null -> {
                    getProducts.searchByLocation(
                        latitude = pl.latitude,
                        longitude = pl.longitude,
                        pageNumber = page,
                        elementsPerPage = pageSize,
                        ownerIds = initialSearchArgs?.ownerIds,
                        accessModes = initialSearchArgs?.accessModes,
                        type = pl.type,
                        vehicle = currentVehicle.get() ?: AssociatedVehicleType.CAR
                    )
                }

                else -> Single.just(Page.empty())

            }

            // The step order matters: empty state and count are cleared on subscribe, then the raw
            // page sets the count, the empty state and analytics before mapping. The result is
            // cached only on success, so a failed page is requested again next time. Errors are
            // tracked and still passed on to the caller.
            return remote
                .subscribeOn(SchedulerProvider.background())
                .doOnSubscribe {
                    emptyState.set(null)
                    selectedIndex = 0
                }
                .doOnSuccess { res ->
                    selectedIndex = res.totalElements
                    // An empty result shows an empty state with a retry action wired to
                    // onRetryClick.
                    if (res.isEmpty()) {
                        emptyState.set(
                            InfoActionItem(
                                titleRes = R.string.no_parking_found_near_you,
                                imageRes = R.drawable.empty_state_results,
                                actions = listOf(
                                    ActionViewModel(
                                        text = R.string.find_another_location,
                                        type = ActionViewModel.Type.SECONDARY,
                                        onClick = ::onRetryClick
                                    )
                                ),

                                )
                        )
                    }
                    analytics.track(
                        Analytics.SegmentEvents.QUOTES_DISPLAYED,
                        EventProperties.pageProperties(page, pageSize)
                    )
                }
                .doOnError { e ->
                    analytics.track(
                        Analytics.SegmentEvents.QUOTES_FETCH_ERROR,
                        EventProperties.exceptionCodeProperties(e)
                    )
                }
                .map { mapProposalPage(it) }
                .doOnSuccess { items ->
                    cache.put(page, items)
                    // hideLoading runs only after a fetch succeeds; cache hits and errors do not
                    // call it.
                    listener?.hideLoading()
                }

        }
    }

    fun onOverflowClick(view: View) {
        listener?.showOverflowMenu(view)
    }

    private fun mapProposalPage(page: Page<AssetSubscriptionProductProposals>): Page<DiffItem> {
        // Converts each asset's proposals into one row item with createProposalItem.
        return page.map { createProposalItem(it) }
    }

    private fun createProposalItem(proposals: AssetSubscriptionProductProposals): DiffItem {
        // Connects the row's four click actions to the private handlers below, each of which
        // passes the call on to the listener.
        return AssetProductsViewModel(
            assetAndProducts = proposals,
            priceFormatter = priceFormatter,
            showCarParkMoreInfo = ::showCarParkMoreInfo,
            chooseProduct = ::chooseProposal,
            onAssetDirections = ::showDirections,
            onOtherTariff = ::onOtherTariff,
        )
    }

    private fun onOtherTariff(
        asset: AssetSummary,
        subscriptionProducts: List<SubscriptionProduct>
    ) {
        listener?.showOtherTariffs(asset, subscriptionProducts)
    }

    /**
     * Passes the vehicle filter in effect at click time, falling back to CAR.
     */
    private fun showCarParkMoreInfo(proposals: AssetSubscriptionProductProposals, anchor: View) {
        listener?.showCarParkProposals(
            proposals.assetSummary,
            proposals.products,
            currentVehicle.get() ?: AssociatedVehicleType.CAR,
            anchor
        )
    }

    private fun showDirections(summary: AssetSummary) {
        listener?.openDirections(summary)
    }

    private fun chooseProposal(asset: AssetSummary, subscriptionProduct: SubscriptionProduct) {
        // The selection is tracked before the listener is told.
        analytics.track(
            Analytics.SegmentEvents.SUBSCRIPTION_PRODUCT_SELECTED,
            EventProperties.subscriptionProperties(asset, subscriptionProduct)
        )
        listener?.onProposalChosen(asset, subscriptionProduct)
    }


    /**
     * Called by the place setter and by each vehicle filter change; the paging caller refetches
     * after the signal.
     */
    private fun resetPages() {
        cache.clear()
        refreshSignal.notifyChange()
    }

    /**
     * The retry action only asks the view to show loading; it does not clear the cache or start a
     * fetch here.
     */
    private fun onRetryClick() {
        listener?.showLoading()
    }

}
