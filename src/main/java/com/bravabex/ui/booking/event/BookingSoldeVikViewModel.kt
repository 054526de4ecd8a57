package com.bravabex.ui.booking.event

import android.content.Context
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.commons.Location
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.EventNotBookableException
import com.bravabex.domain.quote.EventNotBookableNowException
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.NoSoldeVikFoundException
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.UnknownAvailableDates
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.util.recycler.LabelDecoration
import ui.commons.InfoActionItem
import errors.toErrorMessageRes
import eventbooking.formatResultCount
import ui.format.DurationFormatter
import ui.format.PriceFormat
import io.reactivex.rxjava3.core.Single
import observables.map
import org.threeten.bp.ZonedDateTime
import paging.Page
import paging.mapItems
import app.booking.proposal.AssetQuoteProposalsItem
import app.quote.EventLocationQuoteFetcher
import app.ui.base.BaseViewModel

class BookingSoldeVikViewModel(
    private val eventId: Long,
    private val eventLocation: Location?,
    private val getQuotesForEvent: EventLocationQuoteFetcher,
    private val durationFormatter: DurationFormatter,
    private val priceFormatter: PriceFormat,
    private val abTestingCoordinator: ABTestingCoordinator
) : BaseViewModel(), LifecycleObserver {

    /**
     * Read once at construction, so a change to the feature flag applies only to view models
     * created afterwards.
     */
    private val feesInQuote = abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)

    val availableDates = ObservableField<QuoteAvailableDates>()
    val startDate = ObservableField<ZonedDateTime>()
    val endDate = ObservableField<ZonedDateTime>()

    // Dates can only be picked when the available range is neither unknown nor fixed
    val datesBookable: ObservableField<Boolean> = availableDates.map {
        // A null value counts as not bookable, so the date picker stays disabled until the first
        // quote response sets the available dates.
        it != null &&
                it !is UnknownAvailableDates &&
                it !is FixedRangeAvailableDates
    }

    val noLocation = eventLocation == null
    val quotesLoaded = ObservableBoolean(false)
    val placeName = ObservableField<String>()
    val emptyState = ObservableField<InfoActionItem>()
    val loadingState = ObservableField(Unit)

    /**
     * Pages are cached by page index, so a page that was already fetched is served again without
     * calling the fetcher until the cache is cleared.
     */
    private val pages = SparseArrayCompat<Page<DiffItem>>(12)

    /**
     * After a load, this holds the total result count from the last response, not a page index;
     * the header label shows it.
     */
    var currentPage = 0
        private set

    private var selectedPlace: FullPlaceData? = null

    var navigator: Navigator? = null

    /**
     * Clearing the cache without notifying loadingState would leave the list bound to stale pages;
     * the notification lets observers start loading again.
     */
    private fun resetState() {
        pages.clear()
        loadingState.notifyChange()
    }

    private fun createQuoteItem(
        it: AssetQuoteProposals
    ): DiffItem {
        return AssetQuoteProposalsItem(
            it,
            priceFormatter,
            durationFormatter,
            ::showCarParkMoreInfo,
            ::chooseProposal,
            ::showAssetsDirections,
            ::onQuoteUnvailableClicked,
            feesInQuote
        )
    }

    fun getQuoteItems(): List<DiffItem> {
        // SparseArrayCompat iterates in ascending key order, so items come out in page order even
        // when pages finish loading out of order.
        return pages.valueIterator().asSequence().toList()
            .flatMap {
                it.items
            }
    }

    fun createHeaderItems(context: Context): List<RecyclerView.ItemDecoration> {
        return listOf(
            LabelDecoration(context,
                headerTextProvider = { i: Int ->
                    if (i == 0) formatResultCount(currentPage, context) else null
                }
            )
        )
    }

    fun getPlaceData(): FullPlaceData? {
        // A fixed event location takes precedence over a place the user picked; the empty string
        // fills a FullPlaceData field that has no event-side value.
        return eventLocation?.let { FullPlaceData(it.latitude, it.longitude, "", it.name, PlaceType.TYPE_EVENT) }
            ?: selectedPlace
    }

    fun getErrorMessageRes(t: Throwable): Int {
        return when {
            t is NoSoldeVikFoundException -> R.string.error_no_event_found
            t is EventNotBookableException || t is EventNotBookableNowException ->
                R.string.error_event_not_bookable
            else -> t.toErrorMessageRes()
        }
    }

    fun onDatesSelected(start: ZonedDateTime, end: ZonedDateTime) {
        // Cached pages were fetched for the previous dates, so they are dropped before the
        // navigator starts a new search.
        pages.clear()
        loadingState.notifyChange()

        navigator?.onDatesSelected(start, end)
    }

    fun onViewClicked(view: View) {
        navigator?.onViewClicked(view)
    }

    private fun chooseProposal(
        asset: AssetSummary,
        proposal: QuoteProposal,
        distance: Distance?,
        view: View
    ) {
        navigator?.chooseProposal(asset, proposal, distance, view)
    }

    private fun onQuoteUnvailableClicked() {
        navigator?.onQuoteUnavailableClicked()
    }

    private fun showAssetsDirections(assetSummary: AssetSummary) {
        navigator?.showAssetsDirections(assetSummary)
    }

    private fun showCarParkMoreInfo(proposals: AssetQuoteProposals, view: View) {
        navigator?.showCarParkMoreInfo(proposals, view)
    }

    fun providePage(page: Int, pageSize: Int): Single<Page<DiffItem>> {
        // With no event location and no picked place there is nothing to search around, so an
        // empty page is returned and no fetch is made.
        if (selectedPlace == null && eventLocation == null) {
            emptyState.set(
                InfoActionItem(
                    titleRes = R.string.booking_empty_state,
                    imageRes = R.drawable.empty_state_search,
                    isTitleHtml = true
                )
            )
            return Single.just(Page.empty())
        }

        // Cleared before the cache lookup so the empty state from an earlier call without a
        // location does not stay on screen.
        emptyState.set(null)

        val cachedPage = pages[page]
        if (cachedPage != null) {
            return Single.just(cachedPage)
        }

        return getQuotesForEvent.getQuotes(
            eventId,
            page,
            pageSize,
            startDate.get(),
            endDate.get(),
            selectedPlace,
            eventLocation
        )
            .doOnSubscribe {
                // Reset on subscribe so the header does not show the previous search's count while
                // the new page loads.
                currentPage = 0
            }
            .doOnSuccess {
                availableDates.set(it.availableDates)
                startDate.set(it.selectedStart)
                endDate.set(it.selectedEnd)
                quotesLoaded.set(true)
                // The response dates replace the requested ones, so later pages are fetched with
                // the dates the server chose.
                currentPage = it.page.totalCount
            }
            .doOnError {
                navigator?.onError(it)
            }
            .map { result ->
                result.page.mapItems {
                    createQuoteItem(it)
                }
            }
            .doOnSuccess {
                // Only mapped pages are cached; a failed fetch caches nothing, so the same page is
                // requested again next time.
                pages.put(page, it)

                navigator?.onPageLoaded()
            }
    }

    /**
     * Passing null clears the picked place; when there is also no event location, the next
     * providePage call returns the empty state.
     */
    fun setLocationData(placeData: FullPlaceData?) {
        selectedPlace = placeData
        placeName.set(placeData?.name)
        resetState()
    }

    interface Navigator {
        fun showAssetsDirections(assetSummary: AssetSummary)

        fun chooseProposal(asset: AssetSummary, proposal: QuoteProposal, distance: Distance?, view: View)

        fun onDatesSelected(startDate: ZonedDateTime?, endDate: ZonedDateTime?)

        fun onQuoteUnavailableClicked()

        fun showCarParkMoreInfo(proposals: AssetQuoteProposals, view: View)

        fun onViewClicked(view: View)

        fun onPageLoaded()

        fun onError(throwable: Throwable)
    }
}
