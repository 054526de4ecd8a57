/*
 * Backs a quote search list: it loads pages of quotes from one of three sources (a nearby place,
 * fixed asset ids or a landmark), turns each page into list items and caches them by page number
 * so `items` can flatten every loaded page in order. The search window is seeded in init from the
 * initial args or the current time, and a ticker refreshes the default window every minute.
 * Setting fullPlace or calling refresh empties the cache so the next providePage calls fetch
 * again. Item clicks come back through private handlers that forward to the listener, with
 * analytics tracked on selection, page load and fetch failure.
 */
package com.bravabex.ui.booking.quote

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.booking.proposal.AssetQuoteProposalsItem
import app.booking.proposal.getQuoteCountText
import app.booking.proposal.toFullPlaceData
import app.quote.AssetsQuotePager
import app.quote.LandmarkQuotePager
import app.quote.NearbyQuoteSearch
import app.util.roundUpToMinuteStep
import app.ui.base.BaseViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.util.distance.Distance
import com.bravabex.ui.util.recycler.LabelDecoration
import errors.getUiErrorCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import handsfree.IsHandsFreeActivatedUseCase
import java.util.concurrent.TimeUnit
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import paging.Page
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.format.DurationFormatter
import ui.format.PriceFormat
import io.reactivex.rxjava3.kotlin.plusAssign
class BookingQuotesViewModel(
    private val initialSearchArgs : QuotesInitialSearchArgs?,
    private val getQuotes: NearbyQuoteSearch,
    private val getQuotesForFixedAssets: AssetsQuotePager,
    private val getQuotesForLandmark: LandmarkQuotePager,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val analytics: Analytics,
    private val handsFreeActivated: IsHandsFreeActivatedUseCase,
    abTestingCoordinator: ABTestingCoordinator
) : BaseViewModel(), LifecycleObserver {

    /**
     * Implemented by the host screen; every call goes through a null-safe listener, so events are
     * dropped while no listener is set.
     */
    interface Callbacks {
        fun onDetached()
        fun onQuotesLoaded()
        fun navigateToDirections(asset: AssetSummary)
        fun showDirectionsFallback(asset: AssetSummary)
        fun showCarParkInfo(proposals: AssetQuoteProposals, view: View)
        fun showMoreInfo(view: View)
        fun showError()
        fun clearQuotes()
        fun openProposal(summary: AssetSummary, proposal: QuoteProposal, distance: Distance?, view: View)
    }

    var listener: Callbacks? = null

    /**
     * Read once at construction and passed to every car park item as includeFees.
     */
    private val feesInQuote =
        abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)

    private var tickerStarted = false
    val fifteenMinutes = Duration.ofMinutes(15)
    val oneHour = Duration.ofHours(1)
    /**
     * Reset to 0 when a fetch starts and overwritten by the page count of the latest fetched page;
     * the label decoration reads it.
     */
    var pageCount = 0

    val locationName = ObservableField<String>(initialSearchArgs?.location?.name)
    val defaultStartTime = ObservableField<LocalDateTime>()
    val defaultEndTime = ObservableField<LocalDateTime>()
    val startTime = ObservableField<LocalDateTime>()
    val endTime = ObservableField<LocalDateTime>()
    /**
     * The value stays Unit; it serves only as a change signal through notifyChange in resetState.
     */
    val resultEvent = ObservableField<Unit>(Unit)

    val emptyState = ObservableField<InfoActionItem>(
        InfoActionItem(
            titleRes = R.string.booking_empty_state,
            imageRes = R.drawable.empty_state_search
        )
    )

    /**
     * Changing the place also clears the page cache, so pages cached for the old place are never
     * served for the new one.
     */
    var fullPlace: FullPlaceData? = initialSearchArgs?.location?.toFullPlaceData()
        set(value) {
            field = value
            locationName.set(value?.name)
            resetState()
        }

    init {
        // Default window shown to the user: now rounded up to 15 minutes, with start 15 minutes
        // ahead and end 6 months ahead.
        defaultStartTime.set(shiftedNow().plusMinutes(15L))
        defaultEndTime.set(shiftedNow().plusMonths(6L))
        // Cases: both start and end given, only start given, or neither. For example, if the given
        // start rounds to 10:15, the start-only branch sets an end of 17:30.
        if (initialSearchArgs?.start != null && initialSearchArgs.end != null) {
            startTime.set(initialSearchArgs.start.roundUpToMinuteStep(15L))
            endTime.set(initialSearchArgs.end.roundUpToMinuteStep(15L))
        } else if (initialSearchArgs?.start != null && initialSearchArgs.end == null) {
            startTime.set(initialSearchArgs.start.roundUpToMinuteStep(15L))
            endTime.set(initialSearchArgs.start.roundUpToMinuteStep(15L).plusHours(7L).plusMinutes(15L))
        } else {
            // With no start given, the window is built from shiftedNow(): if that gives 10:15,
            // start is 11:30 and end is 17:30.
            startTime.set(shiftedNow().plusHours(1L).plusMinutes(15L))
            endTime.set(shiftedNow().plusHours(7L).plusMinutes(15L))
        }

    }

    /**
     * Keyed by page number; a SparseArrayCompat keeps its keys sorted, so iteration runs in page
     * order.
     */
    private val pageCache = SparseArrayCompat<Page<DiffItem>>(10)

    /**
     * Rebuilt on each read by concatenating the items of every cached page, lowest page number
     * first.
     */
    val items: List<DiffItem>
        get() = pageCache.valueIterator().asSequence().toList().flatMap(Page<DiffItem>::items)

    /**
     * Tracks the selection before handing off to the listener.
     */
    private fun chooseProposal(asset: AssetSummary, proposal: QuoteProposal, distance: Distance?, view: View) {
        analytics.track(SegmentEvents.QUOTE_SELECTED, EventProperties.quoteProperties(asset, proposal))
        listener?.openProposal(asset, proposal, distance, view)
    }

    private fun shiftedNow(): LocalDateTime {
        // current time aligned to a 15 minute step
        return LocalDateTime.now().roundUpToMinuteStep(15L)
    }

    /**
     * The label lambda gives the quote count text only for argument 0 and null for every other
     * argument.
     */
    fun buildRecyclerItems(context: Context) : List<LabelDecoration> {
        return listOf(
            LabelDecoration(context) {
                when(it) {
                    0 -> pageCount.getQuoteCountText(context)
                    else -> null
                }
            }
        )
    }

    /**
     * notifyChange fires even though resultEvent's value never changes, so observers learn that
     * the cached pages are gone.
     */
    private fun resetState() {
        pageCache.clear()
        resultEvent.notifyChange()
    }

    private fun onQuoteUnvailableClicked() {
        listener?.onDetached()
    }

    private fun showCarParkMoreInfo(proposals: AssetQuoteProposals, view: View) {
        listener?.showCarParkInfo(proposals, view)
    }

    /**
     * Each call adds a new subscription to disposables.
     */
    private fun showDirections(asset: AssetSummary) {
        // The hands-free result is delivered on the main thread and is held in disposables, so it
        // is dropped when the view model is cleared.
        disposables.plusAssign(handsFreeActivated.observeActivated()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { useHandsFree ->
                    if (useHandsFree) {
                        listener?.navigateToDirections(asset)
                    } else {
                        listener?.showDirectionsFallback(asset)
                    }
                }
        )
    }

    /**
     * Wires the item's click callbacks to this view model's private handlers.
     */
    private fun createCarParkItem(proposals: AssetQuoteProposals): DiffItem {
        return AssetQuoteProposalsItem(
            assetQuoteProposalAndWalkingDistance = proposals,
            priceFormatter = priceFormatter,
            durationFormatter = durationFormatter,
            showCarParkMoreInfo = ::showCarParkMoreInfo,
            chooseProposal = ::chooseProposal,
            onAssetDirections = ::showDirections,
            onUnvailableQuoteClicked = ::onQuoteUnvailableClicked,
            includeFees = feesInQuote
        )
    }

    fun getErrorCode(t: Throwable): Int = getUiErrorCode(t)

    /**
     * The listener clears its shown quotes before the cache is emptied.
     */
    fun refresh() {
        listener?.clearQuotes()
        resetState()
    }

    fun onMoreInfoClicked(view: View) {
        listener?.showMoreInfo(view)
    }

        /**
         * Order matters: with no source at all an empty page is returned; a cached page is
         * returned next; otherwise one source is fetched. A non-null fullPlace takes priority over
         * asset ids, and asset ids take priority over a landmark. init always sets startTime and
         * endTime, which the !! calls rely on.
         */
        fun providePage(page: Int, pageSize: Int): Single<Page<DiffItem>> {
            val place = fullPlace
            return when {
                // This empty page is returned directly and never cached, and pageCount and
                // emptyState are left unchanged.
                place == null && initialSearchArgs?.assetIds.isNullOrEmpty() && initialSearchArgs?.landmarkId == null ->
                    Single.just(Page.empty<DiffItem>())
                // A cache hit skips every side effect below, so pageCount, emptyState, analytics
                // and onQuotesLoaded are not touched.
                pageCache.containsKey(page) -> Single.just(pageCache.get(page)!!)
                else -> when {
                    // A false isNullOrEmpty proves initialSearchArgs is non-null, which allows the
                    // direct property access below.
                    place == null && !initialSearchArgs?.assetIds.isNullOrEmpty() ->
                        getQuotesForFixedAssets.fetchForAssets(
                            assets = initialSearchArgs.assetIds,
                            start = startTime.get()!!,
                            end = endTime.get()!!,
                            pageNumber = page,
                            elementsPerPage = pageSize,
                            productTypes = initialSearchArgs.types
                        )
                    place == null && initialSearchArgs?.landmarkId != null -> getQuotesForLandmark.fetchForLandmark(
                        landmarkId = initialSearchArgs.landmarkId,
                        start = startTime.get()!!,
                        end = endTime.get()!!,
                        pageNumber = page,
                        elementsPerPage = pageSize,
                        productTypes = initialSearchArgs.types
                    )
                    // Owner ids, types and access modes come from the initial args and may be null
                    // when no args were given.
                    place != null -> getQuotes.searchNearby(
                        longitude = place.longitude,
                        latitude = place.latitude,
                        start = startTime.get()!!,
                        end = endTime.get()!!,
                        pageNumber = page,
                        elementsPerPage = pageSize,
                        ownerIds = initialSearchArgs?.ownerIds,
                        productTypes = initialSearchArgs?.types,
                        accessModes = initialSearchArgs?.accessModes,
                        type = place.type
                    )
                    else -> Single.just(Page.empty<AssetQuoteProposals>())
                }.subscribeOn(SchedulerProvider.computation())
                    .doOnSubscribe {
                        // Hides any earlier empty state and resets the count before each network
                        // fetch.
                        emptyState.set(null)
                        pageCount = 0
                    }
                    .doOnSuccess {
                        // An empty result swaps in the no-results state, whose single action calls
                        // onRetryClick.
                        pageCount = it.pageCount()
                        if (it.isEmpty()) emptyState.set(
                            InfoActionItem(
                                titleRes = R.string.no_parking_found_near_you,
                                imageRes = R.drawable.empty_state_results,
                                actions = listOf(
                                    ActionViewModel(
                                        text = R.string.find_another_location,
                                        onClick = ::onRetryClick,
                                        type = ActionViewModel.Type.SECONDARY
                                    )
                                )
                            )
                        )
                        // Tracked once per fetched page with its page number and size.
                        analytics.track(SegmentEvents.QUOTES_DISPLAYED,
                            EventProperties.pageProperties(page, pageSize))
                    }
                    .doOnError {
                        // doOnError only records the error; it still reaches the subscriber, and
                        // the page is not cached, so a later request fetches again.
                        analytics.track(SegmentEvents.QUOTES_FETCH_ERROR, EventProperties.exceptionCodeProperties(it))
                    }
                    .map(this::mapPageItems)
                    .doOnSuccess {
                        // The page is cached before the listener is notified, so reading items
                        // from onQuotesLoaded already includes it.
                        pageCache.put(page, it)
                        listener?.onQuotesLoaded()
                    }
            }
        }


    fun onRetryClick() {
        listener?.showError()
    }

    /**
     * Converts each proposal group in the page into one list item.
     */
    private fun mapPageItems(page: Page<AssetQuoteProposals>): Page<DiffItem> {
        return page.map { createCarParkItem(it) }
    }

    // Started once; refreshes the default times every minute
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initTicker() {
        // Repeated ON_CREATE events must not start a second ticker.
        if(tickerStarted) return
        tickerStarted = true

        // The first tick comes after one minute, so the defaults set in init stay in place until
        // then.
        val disposable =
            Observable.interval(1, TimeUnit.MINUTES, SchedulerProvider.computation()).subscribe {
                shiftedNow().let {
                    defaultStartTime.set(it.plusMinutes(15L))
                    defaultEndTime.set(it.plusMonths(6L))
                }
            }

        // The ticker is disposed together with the view model's other subscriptions.
        disposables.plusAssign(disposable)
    }
}
