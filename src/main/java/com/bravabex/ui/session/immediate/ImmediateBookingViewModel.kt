/*
 * Loads the quote proposals and the car for one session each time the lifecycle owner resumes,
 * doing the work on the io scheduler and delivering results on the main thread. Each quote becomes
 * a list item, and the list replaces what the observable fields held before, so a bound layout
 * updates itself. An optional listener is told the item count and which proposal the user picked.
 * On error, hasProposals drops to false and the exception is logged.
 */
package com.bravabex.ui.session.immediate

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import ui.format.PriceFormat
import app.booking.proposal.QuoteProposalItem
import schedulers.SchedulerProvider
import account.quote.QuoteWithSessionUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

/**
 * Modèle de vue pour la réservation instantanée
 */
class ImmediateBookingViewModel(
    private val sessionId: Long,
    private val getImmediateBookings: QuoteWithSessionUseCase,
    private val priceFormatter: PriceFormat
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts false and stays false until a load returns at least one quote; an error resets it to
     * false.
     */
    val hasProposals = ObservableBoolean(false)
    /**
     * True only for exactly one item: one quote gives true, three quotes give false.
     */
    val singleProposal = ObservableBoolean(false)
    val proposals = ObservableArrayList<QuoteProposalItem>()
    /**
     * While null, the count and booking events are dropped.
     */
    var listener: ProposalListener? = null

    /**
     * Fires on every ON_RESUME once the model is registered as an observer, so each resume starts
     * a new load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetchProposals() {
        // l'abonnement est rattaché aux abonnements libérés avec le modèle
        disposables.plusAssign(getImmediateBookings.getProposalsWithCar(sessionId)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(SchedulerProvider.mainThread())
                .doOnError { hasProposals.set(false) }
                .subscribe(
                    { (assetProposals, car) -> updateProposals(assetProposals, car) },
                    ::logError
                )
        )
    }

    private fun logError(exception: Throwable) {
        timber.log.Timber.e(exception)
    }

    /**
     * Each item's selection callback captures the asset summary and car from this same response,
     * so a booking always pairs a quote with the data it came with.
     */
    private fun updateProposals(assetProposals: AssetQuoteProposals, car: Car) {
        val items = assetProposals.quotes.map { proposal ->
            QuoteProposalItem(
                quoteProposal = proposal,
                includeFees = true,
                priceFormatter = priceFormatter,
                onProposalSelected = { selectedProposal, _ ->
                    openBooking(selectedProposal, assetProposals.assetSummary, car)
                }
            )
        }
        // Clearing before adding makes a reload replace the list rather than append duplicates.
        proposals.clear()
        proposals.addAll(items)
        val size = items.size
        hasProposals.set(size > 0)
        singleProposal.set(size == 1)
        // The listener is called after both flags are set, so it sees them already updated.
        listener?.onProposalCount(size)
    }

    private fun openBooking(proposal: QuoteProposal, summary: AssetSummary, car: Car) {
        listener?.onBookProposal(summary, proposal, car)
    }

    interface ProposalListener {

        fun onProposalCount(count: Int)

        fun onBookProposal(summary: AssetSummary, proposal: QuoteProposal, car: Car)
    }
}
