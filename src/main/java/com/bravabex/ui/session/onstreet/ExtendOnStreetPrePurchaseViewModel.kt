/*
 * Prepares the purchase of extra time on a running on-street session, reusing the generic purchase
 * base with the session's car park and car. The display values are computed once from the session
 * and quote at construction, and the proposal summary's edit action goes back through the
 * listener. On ON_CREATE a card is chosen from the user's payment sources.
 */
package com.bravabex.ui.session.onstreet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.onstreet.OnStreetRateSummary
import app.onstreet.ZoneColorInfo
import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import com.bravabex.ui.onstreet.OnStreetProposalSummaryViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import org.threeten.bp.Duration
import payment.card.ObservePaymentSources
import schedulers.SchedulerProvider
import ui.format.DurationFormatter
import ui.format.PriceFormat

/**
 * Purchase of the extension of an on-street session, paid with the user's card.
 */
class ExtendOnStreetPrePurchaseViewModel(
    session: ParkingSession,
    quoteProposal: QuoteProposal,
    priceFormatter: PriceFormat,
    analytics: Analytics,
    durationFormatter: DurationFormatter,
    private val userCardsUseCase: ObservePaymentSources,
    loadFileUseCase: LegalUrlBuilder,
    durationForQuote: Duration?,
    abTestingCoordinator: ABTestingCoordinator
) : GenericPreparePurchaseViewModel(session.asset.summary, quoteProposal, null, session.car, priceFormatter, analytics,
    // The extension screen shows no terms box: the terms were accepted with the first ticket.
    needsTos = false) {

    interface PrePurchaseListener {
        fun navigateBack()
    }

    /**
     * Read at call time by the edit action, so a listener set after construction is still reached;
     * null drops the call.
     */
    private var listener: PrePurchaseListener? = null

    val title: String = session.asset.summary.assetName
    val price: String = priceFormatter.format(quoteProposal.price)
    val rateSummary = OnStreetRateSummary(session)
    val selectedDates = ZoneColorInfo(session)
    /**
     * EDIT mode; durationForQuote, possibly null, is handed on unchanged.
     */
    val proposalSummaryViewModel = OnStreetProposalSummaryViewModel(quoteProposal, { listener?.navigateBack() },
        durationFormatter, priceFormatter, OnStreetProposalSummaryViewModel.Mode.EDIT, durationForQuote)

    fun setListener(listener: PrePurchaseListener?) {
        this.listener = listener
    }

    /** The user's default card is offered until another one is picked. */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadCards() {
        // Favorite card first, else the first card; an empty list sets nothing, and once a source
        // is chosen later emissions leave it alone. Errors are only logged.
        disposables += userCardsUseCase.observe()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ cards ->
                if (paymentSource.get() == null) (cards.firstOrNull { it.isFavorite } ?: cards.firstOrNull())?.let(paymentSource::set)
            }, { timber.log.Timber.e(it) })
    }
}
