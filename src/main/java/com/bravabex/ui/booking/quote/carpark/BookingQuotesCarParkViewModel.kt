/*
 * Drives a car park quote screen for one asset. It holds the chosen start and end times, fetches
 * quote proposals for that window and publishes the loading, error and result state through
 * observable fields for data binding. On lifecycle create it either shows proposals passed in or
 * starts a fetch, and refresh and the retry action repeat the fetch. Taps on a proposal,
 * directions or an unavailable quote go to an optional ViewListener, set through setViewListener.
 */
package com.bravabex.ui.booking.quote.carpark

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.distance.Distance
import app.util.roundUpToMinuteStep
import errors.ErrorMapper
import ui.format.DurationFormatter
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import logging.Logger
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.booking.proposal.AssetQuoteProposalsItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.quote.AssetQuoteFetcher
import app.ui.base.BaseViewModel

/**
 * Start and end may be null; the init block fills in defaults.
 */
class BookingQuotesCarParkViewModel(
    private val assetSummary: AssetSummary,
    start: LocalDateTime?,
    end: LocalDateTime?,
    private val initialProposals: AssetQuoteProposals?,
    private val getQuotesForAssetWithDates: AssetQuoteFetcher,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val abTestingCoordinator: ABTestingCoordinator
) : BaseViewModel(), LifecycleObserver {

    interface ViewListener {
        fun onRefresh()
        fun onProposalChosen(
            assetSummary: AssetSummary,
            proposal: QuoteProposal,
            startDistance: Distance?,
            itemView: View
        )

        fun onDirections(assetSummary: AssetSummary)
        fun onQuoteUnavailable()
    }

    /**
     * Every forward uses a safe call, so events that arrive while no listener is set are dropped.
     */
    private var viewListener: ViewListener? = null

    // expose start/end dates
    val startDate: ObservableField<LocalDateTime>
    val endDate: ObservableField<LocalDateTime>

    // date bounds
    val slotDuration: Duration = Duration.of(15, ChronoUnit.MINUTES)
    val defaultDuration: Duration = Duration.ofHours(1L)
    val defaultStart = ObservableField(nextSlotStart())
    /**
     * Calls nextSlotStart a second time, so the two defaults come from separate reads of the
     * clock; the end bound is six months after that slot.
     */
    val defaultEnd = ObservableField(nextSlotStart().plusMonths(6))

    // data to display
    val loading = ObservableBoolean(false)
    val quoteState = ObservableField<AssetQuoteProposalsItem>()
    val hasProposals = ObservableField(true)
    val error = ObservableField<InfoActionItem?>()
    val locationName: ObservableField<String> = ObservableField()
    private val detailText = ObservableField<String>()
    /**
     * Read once at construction, so a flag change doesn't reach an existing view model; it is
     * handed to each AssetQuoteProposalsItem.
     */
    private val feesInQuoteEnabled =
        abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)

    init {
        // Without a start, the default is one hour from now, passed through roundUpToMinuteStep
        // with a 15 minute step.
        val actualStart = start ?: LocalDateTime.now().plusHours(1).roundUpToMinuteStep(15)
        startDate = ObservableField(actualStart)
        // The default end is six hours after the start actually used, so a given start of 10:00
        // with no end yields 16:00.
        endDate = ObservableField(end ?: actualStart.plusHours(6))
    }

    fun setViewListener(listener: ViewListener?) {
        viewListener = listener
    }

    private fun nextSlotStart(): LocalDateTime =
        LocalDateTime.now().roundUpToMinuteStep(15)

    private fun loadQuotes() {
        // Disposing the earlier fetch keeps a slow older response from overwriting the state of a
        // retry or refresh.
        disposables.clear()
        // Both dates must hold values here; a null in either throws before the fetch starts.
        disposables += getQuotesForAssetWithDates.fetchForAsset(assetSummary.assetId, startDate.get()!!, endDate.get()!!)
            .subscribeOn(SchedulerProvider.io())
            .doOnSubscribe {
                // Clearing the old result and error leaves only the loading state visible while
                // the fetch runs.
                quoteState.set(null)
                error.set(null)
                loading.set(true)
            }
            .doFinally {
                // Runs on success, error or disposal, so loading never stays set after the stream
                // ends.
                loading.set(false)
            }
            .doOnError { Logger.error(it) }
            .subscribe(::onSuccess, ::onError)
    }

    private fun onError(e: Throwable) {
        // The message comes from ErrorMapper, and the single retry action reruns loadQuotes, which
        // clears this error on subscribe.
        error.set(InfoActionItem(
            titleRes = ErrorMapper.messageFor(e),
            actions = listOf(ActionViewModel(
                text = R.string.common_retry,
                onClick = ::loadQuotes
            ))
        ))
    }

    private fun onSuccess(proposals: AssetQuoteProposals) {
        quoteState.set(
            AssetQuoteProposalsItem(
                proposals, priceFormatter, durationFormatter, null,
                ::onChooseProposal,
                ::onAssetDirections,
                ::onQuoteUnvailableClicked,
                feesInQuoteEnabled
            )
        )
        // An empty quote list sets this to false.
        hasProposals.set(proposals.quotes.isNotEmpty())
        locationName.set(proposals.assetSummary.location.name)
        detailText.set(proposals.assetSummary.ownerName)
    }

    fun refresh() {
        // The listener is told first, and the fetch runs even if no listener is set.
        viewListener?.onRefresh()
        loadQuotes()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Proposals passed in skip the fetch and are shown as if a fetch had just succeeded.
        if (initialProposals == null) {
            loadQuotes()
        } else {
            onSuccess(initialProposals)
        }
    }

    private fun onAssetDirections(assetSummary: AssetSummary) {
        viewListener?.onDirections(assetSummary)
    }

    private fun onChooseProposal(
        assetSummary: AssetSummary,
        proposal: QuoteProposal,
        startDistance: Distance?,
        itemView: View
    ) {
        viewListener?.onProposalChosen(assetSummary, proposal, startDistance, itemView)
    }

    private fun onQuoteUnvailableClicked() {
        viewListener?.onQuoteUnavailable()
    }

    @Suppress("unused")
    fun onDirectionsClicked() {
        // Uses the constructor's asset summary, whereas onAssetDirections forwards the summary
        // supplied by the item.
        viewListener?.onDirections(assetSummary)
    }
}
