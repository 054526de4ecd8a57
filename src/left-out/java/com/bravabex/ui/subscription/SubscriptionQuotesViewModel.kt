/*
 * Backs a paged list of quotes for one place. fetchQuotePage asks GetQuotesUseCase for a page
 * around placeData, turns each AssetQuoteProposals into a QuoteProposalItem and caches the result
 * in quotePages under its page number. Side effects on subscribe and on success drive emptyState,
 * selectedPosition and analytics. Callbacks handed to each item run through this class and end at
 * Listener. Assigning placeData clears the cache and signals loadingState, so pages have to be
 * fetched again after a location change.
 */
package com.bravabex.ui.subscription

import android.content.Context
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.AnalyticsParams
import com.bravabex.domain.asset.AssetSummary
import paging.Page
import paging.PageMapper
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.GetQuotesUseCase
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.presentation.badge.EmptyStateAction
import com.bravabex.presentation.badge.EmptyStateViewData
import errors.ErrorMapper as ErrorMessageMapper
import com.bravabex.presentation.common.formatters.DistanceFormatter
import com.bravabex.presentation.common.formatters.DurationFormatter
import com.bravabex.presentation.common.formatters.PriceFormatter
import com.bravabex.presentation.common.items.QuoteItem
import com.bravabex.ui.booking.quote.QuoteProposalItem
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.util.distance.Distance
import com.bravabex.ui.util.recycler.RecyclerItem
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider as RxSchedulers
import io.reactivex.rxjava3.core.Single

class SubscriptionQuotesViewModel(
        private val initialSearchArgs: QuotesInitialSearchArgs?,
        private val getQuotes: GetQuotesUseCase,
        private val priceFormatter: PriceFormatter,
        private val durationFormatter: DurationFormatter,
        private val analytics: Analytics,
        private val distanceFormatter: DistanceFormatter
) : BaseViewModel(), LifecycleObserver {

    /**
     * Every user action is forwarded here, so while this is null all callbacks silently do
     * nothing.
     */
    var listener: Listener? = null

    // Loaded pages keyed by the requested page number
    private val quotePages = SparseArrayCompat<Page<QuoteItem>>(10)

    /**
     * Reset to 0 when a fetch starts and set to the page's totalElements on success;
     * createRecyclerItems passes it to the header formatter.
     */
    var selectedPosition: Int = 0

    val placeName = ObservableField<String>()

    /**
     * Holds only Unit, so it works purely as a change signal through notifyChange.
     */
    val loadingState = ObservableField(Unit)

    /**
     * Starts as the initial search placeholder and is cleared as soon as any fetch subscribes.
     */
    val emptyState = ObservableField(
            EmptyStateViewData(
                    titleResId = R.string.booking_empty_state,
                    imageResId = R.drawable.empty_state_search,
                    isInitialState = true
            )
    )

    /**
     * A property initializer does not run the custom setter, so the starting value leaves
     * placeName unset and does not call resetState.
     */
    var placeData: FullPlaceData? = initialSearchArgs?.location
            ?.let { PlaceMapper.toFullPlaceData(it) }
            set(value) {
                field = value
                placeName.set(value?.name)
                // Cached pages belong to the old place, so any new value, including null, drops
                // them.
                resetState()
            }

    private fun resetState() {
        quotePages.clear()
        loadingState.notifyChange()
    }

    private fun onQuoteUnvailableClicked() {
        listener?.onQuoteUnavailable()
    }

    fun onRetryClick() {
        listener?.onRetryRequested()
    }

    fun onViewClicked(view: View) {
        listener?.onMapRequested(view)
    }
    
    /**
     * With no place it returns an empty page without calling the use case, touching emptyState or
     * tracking analytics.
     */
    fun fetchQuotePage(page: Int, elementsPerPage: Int): Single<Page<QuoteItem>> {
        // Copied to a local because the mutable property cannot be smart-cast after the null
        // check.
        val placeData = placeData
        if (placeData == null) {
            return Single.just(Page.empty())
        } else {
            return getQuotes.execute(
                    placeData.latitude, placeData.longitude,
                    page, elementsPerPage,
                    initialSearchArgs?.filters,
                    initialSearchArgs?.options,
                    placeData.placeId
            ).subscribeOn(RxSchedulers.scheduler())
                    .doOnSubscribe {
                        // Clears any placeholder while the request is in flight.
                        emptyState.set(null)
                        selectedPosition = 0
                    }
                    .doOnSuccess {
                        // Uses the domain page before mapping; for example, totalElements of 42
                        // makes the header format 42 even when this page holds only a few items.
                        selectedPosition = it.totalElements
                        // Only an empty result sets a placeholder; otherwise emptyState stays null
                        // from subscribe time. Its action calls onRetryClick, which hands the
                        // retry to the listener.
                        if (it.isEmpty()) {
                            emptyState.set(EmptyStateViewData(
                                    titleResId = R.string.no_parking_found_near_you,
                                    imageResId = R.drawable.empty_state_results,
                                    actions = listOf(
                                            EmptyStateAction(
                                                    textResId = R.string.find_another_location,
                                                    clickListener = ::onRetryClick,
                                                    layoutResId = R.layout.action_error
                                            )
                                    )
                            ))
                        }

                        // Logged once per successful page with the requested page number and size,
                        // whether or not the page is empty.
                        analytics.track(
                                Analytics.SegmentEvents.QUOTES_DISPLAYED,
                                AnalyticsParams.quotesDisplayed(
                                        page,
                                        elementsPerPage
                                )
                        )
                    }
                    .doOnError { error ->
                        analytics.track(
                                Analytics.SegmentEvents.QUOTES_FETCH_ERROR,
                                AnalyticsParams.quotesFetchError(error)
                        )
                    }
                    .map { result ->
                        mapQuoteProposals(result)
                    }
                    .doOnSuccess { result ->
                        quotePages.put(page, result)
                        // This step runs after the mapped page is stored, so getLoadedQuotes
                        // already includes it when the listener reacts. A failed fetch caches
                        // nothing and does not notify.
                        listener?.onQuotesShown()
                    }
        }
    }

    /**
     * Item conversion goes through buildQuoteItem, so every item gets this view model's callbacks.
     */
    private fun mapQuoteProposals(page: Page<AssetQuoteProposals>): Page<QuoteItem> = PageMapper.mapItems(page, this::buildQuoteItem)

    /**
     * Binds this instance's handlers as the item's callbacks; each one ends at the listener.
     */
    private fun buildQuoteItem(item: AssetQuoteProposals): QuoteItem = QuoteProposalItem(
            item,
            priceFormatter,
            durationFormatter,
            distanceFormatter,
            this::showCarParkMoreInfo,
            this::chooseProposal,
            this::showDirections,
            this::onQuoteUnvailableClicked,
            false
    )

    /**
     * Tracks the selection before forwarding it, so the event is recorded even with no listener.
     */
    private fun chooseProposal(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            proposalView: View
    ) {
        analytics.track(
                Analytics.SegmentEvents.QUOTE_SELECTED,
                AnalyticsParams.quoteSelected(
                        assetSummary,
                        quoteProposal
                )
        )
        listener?.onProposalChosen(assetSummary, quoteProposal, walkingDistanceInMeters, proposalView)
    }

    private fun showCarParkMoreInfo(assetAndQuoteProposalsWithWalkingDistance: AssetQuoteProposals, originatorView: View) {
        listener?.onCarParkMoreInfoRequested(assetAndQuoteProposalsWithWalkingDistance, originatorView)
    }

    private fun showDirections(assetSummary: AssetSummary) {
        listener?.onDirectionsRequested(assetSummary)
    }

    /**
     * SparseArrayCompat iterates in ascending key order, so items come out in page order whatever
     * order pages arrived in. Fetching the same page again replaces its entry instead of adding
     * duplicates.
     */
    fun getLoadedQuotes(): List<QuoteItem> = quotePages.valueIterator()
            .asSequence()
            .toList()
            .flatMap { it.items }

    /**
     * Returns one RecyclerItem whose position 0 supplies the formatted header and every other
     * position gets null.
     */
    fun createRecyclerItems(context: Context) = listOf(RecyclerItem(context) { pos ->
        when (pos) {
            0 -> PlaceMapper.formatHeader(selectedPosition, context)
            else -> null
        }
    })

    /**
     * Turns a fetch error into a string resource id for display.
     */
    fun getErrorMessage(Single: Throwable): Int = ErrorMessageMapper.getMessageResId(Single)

    /**
     * Implemented by the host screen; each method receives an action forwarded from the view model
     * or its items.
     */
    interface Listener {

        fun onRetryRequested()

        fun onMapRequested(view: View)

        fun onProposalChosen(
                summary: AssetSummary,
                quoteProposal: QuoteProposal,
                walkingDistanceInMeters: Distance?,
                proposalView: View
        )

        fun onCarParkMoreInfoRequested(
                proposals: AssetQuoteProposals,
                view: View
        )

        fun onQuotesShown()

        fun onQuoteUnavailable()

        fun onDirectionsRequested(summary: AssetSummary)
    }
}
