/*
 * Holds the observable state of an event car park screen: a loading flag, an error item, the
 * proposals item, the chosen dates and the location name. Preselected proposals are applied in
 * init. On ON_CREATE, quotes are fetched on the IO scheduler only if proposals or available dates
 * are still missing. A successful fetch updates the dates and then rebuilds the proposals item
 * through applyProposals, which also stores the proposals for later directions requests. User
 * actions from that item are forwarded to a Navigator, and they are dropped while no navigator is
 * set.
 */
package com.bravabex.ui.booking.event.carpark

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import binding.map
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.UnknownAvailableDates
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.distance.Distance
import ui.commons.InfoActionItem
import errors.ErrorMapper
import ui.format.DurationFormatter
import ui.format.PriceFormat
import java.util.concurrent.atomic.AtomicReference
import org.threeten.bp.ZonedDateTime
import app.booking.proposal.AssetQuoteProposalsItem
import app.quote.EventAssetQuoteFetcher
import app.quote.ParameterizedQuoteAndWalkingTime as QuoteSelection
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class SoldeVikCarParkViewModel(
    private val eventId: Long,
    private val assetId: Long,
    preselectedStartTime: ZonedDateTime?,
    preselectedEndTime: ZonedDateTime?,
    preselectedAvailableDates: QuoteAvailableDates?,
    preselectedQuoteProposals: AssetQuoteProposals?,
    private val getQuotesForAssetOnEvent: EventAssetQuoteFetcher,
    private val durationFormatter: DurationFormatter,
    private val priceFormatter: PriceFormat,
    abTestingCoordinator: ABTestingCoordinator,
) : BaseViewModel(), LifecycleObserver {

    /**
     * This is read once at construction, so proposals built by this instance keep the flag value
     * from that moment.
     */
    private val feesInQuote =
        abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)

    val loading = ObservableBoolean()
    val errorState = ObservableField<InfoActionItem>()
    val proposals = ObservableField<AssetQuoteProposalsItem>()

    val availableDates = ObservableField(preselectedAvailableDates)
    /**
     * Both null and UnknownAvailableDates map to false. Only a concrete set of available dates
     * gives true.
     */
    val hasAvailableDates = availableDates.map { it != null && it !is UnknownAvailableDates }
    val startTime = ObservableField(preselectedStartTime)
    val endTime = ObservableField(preselectedEndTime)

    val locationName = ObservableField<String>()

    /**
     * Holds the last proposals applied. It is written only by applyProposals and read by
     * onDirectionsRequested.
     */
    private val quoteProposals = AtomicReference<AssetQuoteProposals>()

    interface Navigator {
        fun navigateToDates(
            startTime: ZonedDateTime,
            endTime: ZonedDateTime,
            availableDates: QuoteAvailableDates?,
        )

        fun navigateToUnavailableQuote()

        fun navigateToProposal(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistance: Distance?,
            view: View,
        )

        fun navigateToDirections(assetSummary: AssetSummary)

    }

    /**
     * The screen must assign this before user callbacks arrive. While it is null, every navigation
     * request is ignored.
     */
    var navigator: Navigator? = null

    fun onDirectionsRequested() {
        // Does nothing if no quote has been applied yet, because the reference stays null until
        // applyProposals runs from init or a successful load.
        quoteProposals.get()?.let { onAssetDirections(it.assetSummary) }
    }

    /**
     * Clearing the disposables cancels any load still running before a new one starts. The new
     * load reads the current startTime and endTime fields, while start and end are passed only to
     * the navigator.
     */
    fun onDatesChanged(start: ZonedDateTime, end: ZonedDateTime) {
        disposables.clear()
        loadQuotes()
        navigator?.navigateToDates(start, end, availableDates.get())
    }

    /**
     * This runs before onCreate, so preselected proposals are shown without a fetch.
     */
    init {
        preselectedQuoteProposals?.let { applyProposals(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // If proposals were preselected but preselectedAvailableDates was null, availableDates is
        // still null here, so a load still runs.
        if (proposals.get() == null || availableDates.get() == null) {
            loadQuotes()
        }
    }

    private fun loadQuotes() {
        // Each subscription is added to disposables, so onDatesChanged can cancel it with clear().
        disposables.plusAssign(getQuotesForAssetOnEvent
                .fetchForEvent(eventId, assetId, startTime.get(), endTime.get())
                .subscribeOn(SchedulerProvider.io())
                .doOnSubscribe {
                    // The screen state is reset before the request starts, so stale proposals and
                    // errors are not shown during loading.
                    loading.set(true)
                    errorState.set(null)
                    proposals.set(null)
                }
                .doFinally { loading.set(false) }
                .doOnError { timber.log.Timber.e(it) }
                .subscribe(::applyQuotesResult, ::onError)
        )
    }

    private fun onAssetDirections(assetSummary: AssetSummary) {
        navigator?.navigateToDirections(assetSummary)
    }

    /**
     * The retry action points at loadQuotes, so tapping it starts a new fetch that goes through
     * the same reset, success and error path.
     */
    private fun onError(it: Throwable) {
        errorState.set(
            InfoActionItem(
                titleRes = ErrorMapper.messageRes(it),
                actions = listOf(
                    ActionViewModel(
                        R.string.common_retry,
                        ::loadQuotes
                    )
                ),
            )
        )
    }

    /**
     * The result's dates and times replace the displayed ones before the proposals are applied, so
     * a later load or retry asks for this returned range.
     */
    private fun applyQuotesResult(result: QuoteSelection) {
        availableDates.set(result.availableDates)
        startTime.set(result.selectedStart)
        endTime.set(result.selectedEnd)
        applyProposals(result.quote)
    }

    /**
     * The reference is stored first, so a directions request made from the new item sees these
     * proposals. The item receives this view model's handlers for choosing a proposal, asking for
     * directions and tapping an unavailable quote.
     */
    private fun applyProposals(quoteProposals: AssetQuoteProposals) {
        this.quoteProposals.set(quoteProposals)
        locationName.set(quoteProposals.assetSummary.location.name)
        proposals.set(
            AssetQuoteProposalsItem(
                quoteProposals,
                priceFormatter,
                durationFormatter,
                null,
                chooseProposal = ::onProposalSelected,
                onAssetDirections = ::onAssetDirections,
                onUnvailableQuoteClicked = ::onQuoteUnvailableClicked,
                includeFees = feesInQuote,
            )
        )
    }

    private fun onQuoteUnvailableClicked() {
        navigator?.navigateToUnavailableQuote()
    }

    private fun onProposalSelected(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
        walkingDistance: Distance?,
        view: View,
    ) {
        navigator?.navigateToProposal(assetSummary, quoteProposal, walkingDistance, view)
    }

}
